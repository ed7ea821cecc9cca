/*
 * Goes back one page with default options, called once the submit delay ends.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.navigateBack

val genSubmitNavigateBack = fun() {
	navigateBack(null)
}

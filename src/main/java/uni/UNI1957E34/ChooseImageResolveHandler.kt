/*
 * Forwards a chosen-image result unchanged to the promise's resolve callback.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSJSONObject

class ChooseImageResolveHandler (private val resolve: (rst: UTSJSONObject) -> Unit) : (UTSJSONObject) -> Unit {
	override fun invoke(rst: UTSJSONObject) {
		resolve(rst)
	}
}

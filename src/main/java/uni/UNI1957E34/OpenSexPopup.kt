/*
 * Captures the showSexPopup ref in a callback that passes that same ref to genOpenSexPopupFn.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

fun genOpenSexPopup (showSexPopup: Ref<Boolean>) = fun() {
	genOpenSexPopupFn(showSexPopup)
}

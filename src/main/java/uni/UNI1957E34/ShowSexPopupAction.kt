/*
 * Function object that hands the sex popup's visibility ref to gen_showSexPopup_fn to open it.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class ShowSexPopupAction(private val sexShow: Ref<Boolean>): Function0<Unit> {
    override fun invoke() {
        gen_showSexPopup_fn(sexShow)
    }
}

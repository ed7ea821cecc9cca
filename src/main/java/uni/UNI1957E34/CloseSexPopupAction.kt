/*
 * Function object that hands the sex popup's visibility ref to gen_closeSexPopup_fn to close it.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class CloseSexPopupAction(private val sexShow: Ref<Boolean>): Function0<Unit> {
    override fun invoke() {
        gen_closeSexPopup_fn(sexShow)
    }
}

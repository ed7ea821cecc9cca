/*
 * Function object that opens the date popup by passing its visibility ref to gen_showDatePopup_fn.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class ShowDatePopupAction(private val datePopup: Ref<Boolean>): Function0<Unit> {
    override fun invoke() {
        gen_showDatePopup_fn(datePopup)
    }
}

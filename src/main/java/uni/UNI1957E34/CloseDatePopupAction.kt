/*
 * Function object that closes the date popup by passing its visibility ref to
 * gen_closeDatePopup_fn.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class CloseDatePopupAction(private val datePopup: Ref<Boolean>): Function0<Unit> {
    override fun invoke() {
        gen_closeDatePopup_fn(datePopup)
    }
}

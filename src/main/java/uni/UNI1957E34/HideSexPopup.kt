/*
 * A callback that closes the sex popup by clearing its shared boolean ref.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

internal class HideSexPopup(private val show_sex_popup: Ref<Boolean>) : Function0<Unit> {

    override fun invoke() {
        // Any render that reads this ref reacts to the change.
        show_sex_popup.value = false
    }
}

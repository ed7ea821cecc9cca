/*
 * Writes each input event's current value into the confirmPassword ref, so the bound field tracks
 * what the user types.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.trySetRefValue

internal class ConfirmPasswordInput(private val confirmPassword: Ref<String>): (UniInputEvent) -> Unit {
    override fun invoke(event: UniInputEvent) {
        trySetRefValue(this.confirmPassword, event.detail.value)
    }
}

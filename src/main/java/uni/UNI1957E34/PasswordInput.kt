/*
 * Writes each input event's current value into the password ref, keeping the bound field's value
 * in step with typing.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.trySetRefValue

internal class PasswordInput(private val password: Ref<String>): (UniInputEvent) -> Unit {
    override fun invoke(event: UniInputEvent) {
        trySetRefValue(this.password, event.detail.value)
    }
}

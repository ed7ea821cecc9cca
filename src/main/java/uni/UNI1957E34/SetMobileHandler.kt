/*
 * Writes each input event's value into the user's mobile field, replacing the previous value.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.unref

internal class SetMobileHandler(
    private val user: userInfoType
) : Function1<UniInputEvent, Unit> {
    override fun invoke(e: UniInputEvent) {
        unref(user).mobile = e.detail.value
    }
}

/*
 * Writes each input event's value into the user's weight field on every input.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.unref

internal class SetWeightHandler(
    private val user: userInfoType
) : Function1<UniInputEvent, Unit> {
    override fun invoke(e: UniInputEvent) {
        // unref unwraps a ref or else returns the user object itself.
        unref(user).weight = e.detail.value
    }
}

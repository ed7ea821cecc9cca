/*
 * Writes each input event's value into the user's height field, overwriting the prior value.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.unref

internal class SetHeightHandler(
    private val user: userInfoType
) : Function1<UniInputEvent, Unit> {
    override fun invoke(e: UniInputEvent) {
        // unref unwraps a ref or else returns the user object itself.
        unref(user).height = e.detail.value
    }
}

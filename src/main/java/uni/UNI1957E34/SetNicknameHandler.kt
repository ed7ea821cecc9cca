/*
 * Writes each input event's value into the user's nickname field, replacing the previous value.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.unref

internal class SetNicknameHandler(
    private val user: userInfoType
) : Function1<UniInputEvent, Unit> {
    override fun invoke(e: UniInputEvent) {
        unref(user).nickname = e.detail.value;
    }
}

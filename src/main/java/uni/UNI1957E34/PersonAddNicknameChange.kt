/*
 * Input handler that copies each typed value straight into the bound user's nickname.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.runtime.UniInputEvent

class PersonAddNicknameChange(
    private val user: UserInfo1
) : Function1<UniInputEvent, Unit> {
    override fun invoke(event: UniInputEvent) {
        user.nickname = event.detail.value
    }
}

/*
 * Wraps a user object and a picker callback as a one-argument function that hands both, plus the
 * chosen birthday, to gen_confirmBirthday_fn.
 */
package uni.UNI1957E34

class ConfirmBirthdayRef : Function1<String, Unit> {
    constructor(user: userInfoType, changeIsShowPicker: () -> Unit){
        this.user = user
        this.changeIsShowPicker = changeIsShowPicker
    }
    private var user: userInfoType
    private var changeIsShowPicker: () -> Unit
    override fun invoke(birthday: String): Unit {
        gen_confirmBirthday_fn(user, changeIsShowPicker, birthday)
    }
}

package uni.UNI1957E34

/**
 * Forwards the chosen value with the user and close callback.
 */
class DataConfirmAction(private val user: UserInfo1, private val closeDatePopup: () -> Unit): Function1<String, Unit> {
    override fun invoke(value: String) {
        return gen_dataConfirm_fn(user, closeDatePopup, value)
    }
}

/*
 * Callable wrapper that starts avatar selection for the held user through gen_selectImage_fn.
 */
package uni.UNI1957E34

class SelectImageAction(private val user: UserInfo1): Function0<Unit> {
    override fun invoke() {
        gen_selectImage_fn(user)
    }
}

/*
 * Callable wrapper that passes the held user to gen_editChildren_fn when invoked.
 */
package uni.UNI1957E34

class EditChildrenAction(private val user: UserInfo1): Function0<Unit> {
    override fun invoke() {
        gen_editChildren_fn(user)
    }
}

/*
 * Switches the login mode to "account" through the injected setLoginType callback, taking no
 * arguments.
 */
package uni.UNI1957E34

internal class SetLoginTypeAccount(private val setLoginType: (typeStr: String) -> Unit): () -> Unit {
    override fun invoke() {
        setLoginType("account")
    }
}

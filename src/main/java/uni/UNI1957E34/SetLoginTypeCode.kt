/*
 * Switches the login mode to "code" through the injected setLoginType callback, taking no
 * arguments.
 */
package uni.UNI1957E34

internal class SetLoginTypeCode(private val setLoginType: (typeStr: String) -> Unit): () -> Unit {
    override fun invoke() {
        setLoginType("code")
    }
}

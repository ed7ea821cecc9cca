/*
 * Returns the current token from state each time it is called.
 */
package uni.UNI1957E34

internal object TokenProvider : () -> String {
    override fun invoke(): String {
        return state.token
    }
}

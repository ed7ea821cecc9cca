/*
 * Adapts a no-argument function reference into a plain callback.
 */
package uni.UNI1957E34

import kotlin.reflect.KFunction

internal class LogoutHandler(
    private val onlogout: KFunction<Unit>
) : Function0<Unit> {
    override fun invoke() {
        (onlogout as () -> Unit)()
    }
}

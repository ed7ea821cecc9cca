/*
 * Wraps the onlogoff function reference as a callback with no arguments.
 */
package uni.UNI1957E34

import kotlin.reflect.KFunction

internal class OnLogoffInvoker(private val onlogoff: KFunction<Unit>) : Function0<Unit> {

    override fun invoke() {
        (onlogoff as () -> Unit)()
    }
}

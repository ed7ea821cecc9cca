/*
 * Wraps the goback function reference as a callback with no arguments.
 */
package uni.UNI1957E34

import kotlin.reflect.KFunction

internal class GobackInvoker(private val goback: KFunction<Unit>) : Function0<Unit> {

    override fun invoke() {
        (goback as () -> Unit)()
    }
}

/*
 * Adapts a no-argument function reference into a plain Function0 callback.
 */
package uni.UNI1957E34

import kotlin.reflect.KFunction

internal class GetInfoInvoker(private val getInfo: KFunction<Unit>) : Function0<Unit> {

    override fun invoke() {
        (getInfo as () -> Unit)()
    }
}

package uni.app

import kotlin.reflect.KFunction

/**
 * setBleNotity must take no arguments, or the cast inside throws at runtime.
 */
internal class SetBleNotityTimeout(private val setBleNotity: KFunction<Unit>) : () -> Unit {
    override operator fun invoke() {
        // KFunction has no invoke operator; call it as a no-argument function
        (setBleNotity as () -> Unit)();
    }
}

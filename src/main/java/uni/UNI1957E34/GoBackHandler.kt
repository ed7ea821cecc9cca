package uni.UNI1957E34

import kotlin.reflect.KFunction

/**
 * Wraps a function reference so it can be used as a plain no-argument callback.
 */
internal class GoBackHandler(
    private val goback: KFunction<Unit>
) : Function0<Unit> {
    override fun invoke() {
        // The reference is a no-argument function, so it can be called as one.
        (goback as () -> Unit)()
    }
}

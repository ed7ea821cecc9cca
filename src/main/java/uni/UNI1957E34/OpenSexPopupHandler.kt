/*
 * Exposes a function reference as a zero-argument callback by casting and calling it.
 */
package uni.UNI1957E34

import kotlin.reflect.KFunction

internal class OpenSexPopupHandler(
    private val openSexPopup: KFunction<Unit>
) : Function0<Unit> {
    override fun invoke() {
        (openSexPopup as () -> Unit)()
    }
}

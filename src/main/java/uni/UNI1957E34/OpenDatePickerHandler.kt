/*
 * Adapts a stored function reference into a callback that calls it with no arguments.
 */
package uni.UNI1957E34

import kotlin.reflect.KFunction

internal class OpenDatePickerHandler(
    private val openDatePciker: KFunction<Unit>
) : Function0<Unit> {
    override fun invoke() {
        (openDatePciker as () -> Unit)();
    }
}

/*
 * Supplies the app configuration as a map whose only entry sets custom to true.
 */
package uni.UNI1957E34

import io.dcloud.uts.Map
import io.dcloud.uts.utsMapOf

internal object AppConfigProvider : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> {
        return utsMapOf("custom" to true)
    }
}

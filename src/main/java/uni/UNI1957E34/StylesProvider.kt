/*
 * Returns the app's style table, read from GenApp.styles on every call.
 */
package uni.UNI1957E34

import io.dcloud.uts.Map

internal object StylesProvider : () -> Map<String, Map<String, Map<String, Any>>> {
    override fun invoke(): Map<String, Map<String, Map<String, Any>>> {
        return GenApp.styles
    }
}

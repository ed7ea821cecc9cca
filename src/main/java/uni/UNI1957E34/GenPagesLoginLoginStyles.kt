/*
 * Builds a normalized CSS style map on demand: invoke passes the styles from
 * GenPagesLoginLogin.getStyles0 and the app-wide GenApp.styles to normalizeCssStyles and returns
 * the nested map it produces.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uts.Map
import io.dcloud.uts.utsArrayOf
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object GenPagesLoginLoginStyles : Lambda<Map<String, Map<String, Map<String, Any>>>>(0), Function0<Map<String, Map<String, Map<String, Any>>>> {
    override fun invoke(): Map<String, Map<String, Map<String, Any>>> {
        return normalizeCssStyles(utsArrayOf(
                GenPagesLoginLogin.getStyles0()
            ), utsArrayOf(
                GenApp.styles
            ))
    }
}

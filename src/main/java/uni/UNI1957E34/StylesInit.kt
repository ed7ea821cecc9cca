/*
 * Builds the page's final style map by normalizing the rules in styles0 against GenApp.styles.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uts.Map
import io.dcloud.uts.utsArrayOf

internal object StylesInit : () -> Map<String, Map<String, Map<String, Any>>> {
    override fun invoke(): Map<String, Map<String, Map<String, Any>>> {
        // Both arguments are one-element arrays: the page rules first, then the app rules.
        return normalizeCssStyles(utsArrayOf(GenPagesPersonalPersonal.styles0), utsArrayOf(GenApp.styles))
    }
}

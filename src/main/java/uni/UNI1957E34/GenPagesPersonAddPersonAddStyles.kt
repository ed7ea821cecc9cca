/*
 * Merges the page's styles0 with GenApp's styles into one map through normalizeCssStyles.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uts.Map
import io.dcloud.uts.utsArrayOf

val GenPagesPersonAddPersonAddStyles: () -> Map<String, Map<String, Map<String, Any>>> = fun(): Map<String, Map<String, Map<String, Any>>> {
    return normalizeCssStyles(utsArrayOf(GenPagesPersonAddPersonAdd.styles0), utsArrayOf(GenApp.styles))
}

package uni.UNI1957E34

import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uts.Map
import io.dcloud.uts.utsArrayOf

/**
 * Merges this page's styles with the app-wide styles into one normalized map, built once on first
 * access.
 */
val GenPagesShareShareStyles: Map<String, Map<String, Map<String, Any>>> by lazy {
    normalizeCssStyles(utsArrayOf(
        GenPagesShareShare.getStyles0()
    ), utsArrayOf(
        GenApp.styles
    ))
}

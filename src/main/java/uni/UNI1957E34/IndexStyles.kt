/*
 * Merges the page's two style groups into one normalized style map, which is built on first access
 * and then reused.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uts.Map
import io.dcloud.uts.utsArrayOf

val IndexStyles: Map<String, Map<String, Map<String, Any>>> by lazy {
    normalizeCssStyles(
        utsArrayOf(
            GenPagesTabPageIndexIndex.Companion.getStyles0(),
            GenPagesTabPageIndexIndex.Companion.getStyles1()
        )
    )
}

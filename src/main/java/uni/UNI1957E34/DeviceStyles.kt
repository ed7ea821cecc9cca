/*
 * Each call normalizes a one-element list holding GenPagesTabPageDeviceDevice.getStyles0() and
 * returns the resulting nested style map.
 */
package uni.UNI1957E34

import io.dcloud.uts.Map
import io.dcloud.uts.utsArrayOf
import io.dcloud.uniapp.vue.normalizeCssStyles

internal object DeviceStyles: () -> Map<String, Map<String, Map<String, Any>>> {
    override fun invoke(): Map<String, Map<String, Map<String, Any>>> {
        return normalizeCssStyles(utsArrayOf(
            GenPagesTabPageDeviceDevice.getStyles0()
        ))
    }
}

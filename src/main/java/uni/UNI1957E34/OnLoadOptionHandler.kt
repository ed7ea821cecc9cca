/*
 * Logs the page load options and selects tab 1 when isReport is the string "true".
 */
package uni.UNI1957E34

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uts.console

internal class OnLoadOptionHandler(private val setSelectedIndex: (Number) -> Unit) : ((OnLoadOptions) -> Unit) {
    override fun invoke(option: OnLoadOptions) {
        console.log("这里应该触发吧", option)
        // Any other value or a missing key leaves the selection unchanged.
        if (option["isReport"] == "true") {
            this.setSelectedIndex(1)
        }
    }
}

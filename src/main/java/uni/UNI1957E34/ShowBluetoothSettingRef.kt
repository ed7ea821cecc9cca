/*
 * When invoked, shows an icon-less toast telling the user Bluetooth is off and to retry after
 * enabling it.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.showToast
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal object ShowBluetoothSettingRef: () -> Unit {
    override fun invoke() {
        showToast(ShowToastOptions(
            title = "蓝牙未打开，请打开后重试",
            icon = "none"
        ))
    }
}

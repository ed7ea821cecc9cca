/*
 * Connects to a BLE device through ble.connect with a 6000 timeout argument. On success it stores
 * the device as current, saves it under "device", sets the MTU and scans services. On failure it
 * shows a toast and clears connectName. flag true marks a user-started connect, and only then are
 * a loading dialog and a 15000 ms timeout toast shown. The callback closes the popup in both
 * outcomes.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import uni.app.ConnectStateLogger
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.androidBle.BleLib
import uts.sdk.modules.androidBle.Device
import uts.sdk.modules.androidBle.MyApiResult

class DeviceConnectDevice(private val ble: BleLib, private val popup: Ref<Boolean>, private val connectMac: Ref<String>, private val connectName: Ref<String>, private val setBleNotity: () -> Unit) : (Device, Boolean) -> Unit {
    override fun invoke(device: Device, flag: Boolean) {
        // Stays 0 when flag is false, so clearTimeout in the callback then receives 0.
        var timeoutId: Number = 0
        //非主动点击连接，不给予加载
        if (flag) {
            showLoading(ShowLoadingOptions(
                title = "连接中..."
            ))
            // This timer only shows a toast; it does not stop ble.connect. If the callback runs
            // first, it clears the timer.
            timeoutId = setTimeout(fun() {
                showToast(ShowToastOptions(
                    title = "连接超时",
                    icon = "none"
                ))
            }, 15000)
        }
        console.log("走到连接之前")
        ble.connect(
            device.address,
            false,
            6000,
            fun(res: MyApiResult) {
                console.log("走到连接", res)
                // The connect has answered, so the 15 s timeout toast is no longer due.
                clearTimeout(timeoutId)
                if (flag) {
                    hideLoading()
                }
                popup.value = false
                // A res.type of 0 is treated as success; every other type takes the failure
                // branch.
                if (numberEquals(res.type, 0)) {
                    connectMac.value = device.address
                    connectName.value = device.name ?: ""
                    // Saved under the same key that DeviceAutoConnect reads, so the next automatic
                    // reconnect targets this device.
                    setStorageSync("device", device)
                    // Notifications are subscribed only inside the scanServices callback,
                    // 1 s after the services are known, so the characteristic can be looked up.
                    ble.setMtu(512, DeviceSetup.mtuChanged)
                    ble.scanServices(ConnectStateLogger(res, setBleNotity))
                } else {
                    showToast(ShowToastOptions(
                        title = "连接失败，请重新连接",
                        icon = "none"
                    ))
                    // An empty connectName is what DeviceRender treats as not connected, so the
                    // clickable "连接" text shows again.
                    connectName.value = ""
                    console.log("connectStates失败", res)
                }
            }
        )
    }
}

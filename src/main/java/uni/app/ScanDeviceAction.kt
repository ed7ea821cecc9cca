/*
 * Runs a three-second BLE scan. Found devices are passed one at a time to the optional callback,
 * and all of them are moved into deviceList when the scan-finished result, type 10006, arrives.
 * With force set, the popup and a loading indicator are shown and isScaning is raised. Any other
 * result type clears connectName and shows its message as a toast.
 */
package uni.app

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uts.UTSArray
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.utsArrayOf
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.androidBle.BleLib
import uts.sdk.modules.androidBle.BleScanResult
import uts.sdk.modules.androidBle.Device
import uts.sdk.modules.androidBle.MyApiResult

internal class ScanDeviceAction(private val deviceList: UTSArray<Device>, private val popup: Ref<Boolean>, private val isScaning: Ref<Boolean>, private val ble: BleLib, private val connectName: Ref<String>) : (Boolean, ((Device) -> Unit)?) -> Unit {
    override operator fun invoke(force: Boolean, callback: ((Device) -> Unit)?) {
        // Empties the shared array in place, so every holder of the same array sees it cleared.
        deviceList.length = 0;
        if (force) {
            popup.value = true
            showLoading(ShowLoadingOptions(
                title = "扫描中..."
            ))
            isScaning.value = true
        }
        console.log("扫描开始")
        var list = utsArrayOf<Device>()
        // 扫描结束时把本次结果一次性放入设备列表
        ble.startScanBleDevice(
            3_000,
            fun(res: MyApiResult) {
                console.log("扫描结果", res)
                // A type 0 result carries a BleScanResult for one found device.
                if (numberEquals(res.type, 0)) {
                    var obj = res.data as BleScanResult
                    var device = obj.device
                    list.push(device)

                    console.log("匹配", list)
                    if (callback != null) {
                        callback(device)
                    }
                } else if (numberEquals(res.type, 10006)) {
                    isScaning.value = false
                    // toRaw unwraps the reactive proxy before the collected devices are spread
                    // into deviceList.
                    deviceList.push(*toRaw(list).toTypedArray())

                    if (force) {
                        hideLoading()
                    }

                    console.log("扫描结束", deviceList, list)
                } else {
                    connectName.value = ""
                    showToast(ShowToastOptions(
                        title = res.message,
                        icon = "none"
                    ))
                }
            }
        )
    }
}

/*
 * Reconnects without user action to the device saved under the storage key "device". It sets
 * connectName to "连接中...", rebuilds a Device from the stored value, then calls connectDevice with
 * flag false.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.getStorageInfoSync
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.console
import uts.sdk.modules.androidBle.Device

class DeviceAutoConnect(private val connectName: Ref<String>, private val connectDevice: (Device, Boolean) -> Unit) : () -> Unit {
    // 按缓存的设备信息自动连接
    override fun invoke() {
        console.log("自动连接设备之前")
        if (getStorageInfoSync().keys.includes("device")) {
            console.log("自动连接设备..")
            var stored = getStorageSync("device")
            if (stored != null) {
                connectName.value = "连接中..."
                // Stringify then parse turns the untyped stored value into a typed Device. A null
                // result skips the connect, and connectName keeps "连接中...".
                var device = JSON.parse<Device>(JSON.stringify(stored))
                if (device != null) {
                    connectDevice(device, false)
                }
            }
        }
    }
}

package uni.app

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import uts.sdk.modules.androidBle.BleLib
import uts.sdk.modules.androidBle.Device

/**
 * Only force and callback vary per call. The list, refs and ble are captured once at construction.
 */
internal class ScanDeviceAction(private val deviceList: UTSArray<Device>, private val popup: Ref<Boolean>, private val isScaning: Ref<Boolean>, private val ble: BleLib, private val connectName: Ref<String>) : (Boolean, (Device) -> Unit) -> Unit {
    override operator fun invoke(force: Boolean, callback: (device: Device) -> Unit) {
        gen_scanDevice_fn(deviceList, popup, isScaning, ble, connectName, force, callback);
    }
}

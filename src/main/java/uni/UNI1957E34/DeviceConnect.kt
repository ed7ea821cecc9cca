/*
 * Starts a user-chosen connect by passing flag true to connectDevice.
 */
package uni.UNI1957E34

import uts.sdk.modules.androidBle.Device

class DeviceConnect(private val connectDevice: (Device, Boolean) -> Unit) : (Device) -> Unit {
    override fun invoke(device: Device) {
        connectDevice(device, true)
    }
}

package uni.UNI1957E34

import uts.sdk.modules.androidBle.Device

/**
 * Captures four functions once and runs the permission, Bluetooth and scan steps on every
 * zero-argument invocation.
 */
internal class ToDeviceRef(
    private val checkPermission: () -> Boolean,
    private val getBluetooth: () -> Boolean,
    private val scanDevice: (Boolean, ((Device) -> Unit)?) -> Unit,
    private val showBluetoothSetting: () -> Unit
) : () -> Unit {
    // Scanning runs only when both permissions pass and Bluetooth is enabled.
    override fun invoke() {
        if (checkPermission()) {
            if (getBluetooth()) {
                scanDevice(true, null)
            } else {
                showBluetoothSetting()
            }
        }
    }
}

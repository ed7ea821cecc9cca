/*
 * Restarts scanning: it stops any running BLE scan, then runs a forced scanDevice with no
 * per-device callback.
 */
package uni.app

import uts.sdk.modules.androidBle.BleLib
import uts.sdk.modules.androidBle.Device

internal class ReScanAction(private val ble: BleLib, private val scanDevice: (Boolean, ((Device) -> Unit)?) -> Unit) : () -> Unit {
    override operator fun invoke() {
        ble.stopScanBle()
        scanDevice(true, null)
    }
}

package uni.app

import uts.sdk.modules.androidBle.BleLib

/**
 * Binds ble so the status can be read with no arguments.
 */
internal class BluetoothStatusGetter(private val ble: BleLib) : () -> Boolean {
    override operator fun invoke(): Boolean {
        return gen_getBluetooth_fn(ble);
    }
}

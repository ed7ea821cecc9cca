/*
 * Callback that reports whether Bluetooth is enabled by asking the wrapped BleLib.
 */
package uni.app

import uts.sdk.modules.androidBle.BleLib

internal class BluetoothStatusGetter(private val ble: BleLib) : () -> Boolean {
    override operator fun invoke(): Boolean {
        // 判断是否开启蓝牙
        return ble.isEnabled()
    }
}

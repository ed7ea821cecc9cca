/*
 * Callback that returns the MAC address of the current connection from BleLib.
 */
package uni.app

import uts.sdk.modules.androidBle.BleLib

internal class ConnectMacGetter(private val ble: BleLib) : () -> String {
    override operator fun invoke(): String {
        return ble.getConnectMac()
    }
}

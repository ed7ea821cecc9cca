package uni.UNI1957E34

import kotlin.reflect.KFunction

/**
 * Captures four functions once and forwards them, in constructor order, on every zero-argument
 * invocation.
 */
internal class ToDeviceRef(
    private val checkPermission: KFunction<Boolean>,
    private val getBluetooth: KFunction<Boolean>,
    private val scanDevice: KFunction<Unit>,
    private val showBluetoothSetting: KFunction<Unit>
) : () -> Unit {
    override fun invoke() {
        return `GenPagesTabPageDeviceDevice$Companion$setup$1`.`invoke$gen_toDevice_fn`(checkPermission, getBluetooth, scanDevice, showBluetoothSetting)
    }
}

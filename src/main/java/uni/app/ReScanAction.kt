package uni.app

import kotlin.reflect.KFunction
import uts.sdk.modules.androidBle.BleLib

/**
 * Binds ble and scanDevice so a rescan needs no arguments.
 */
internal class ReScanAction(private val ble: BleLib, private val scanDevice: KFunction<Unit>) : () -> Unit {
    override operator fun invoke() {
        gen_reScan_fn(ble, scanDevice);
    }
}

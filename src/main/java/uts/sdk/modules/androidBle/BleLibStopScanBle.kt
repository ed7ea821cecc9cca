/*
 * Deferred action that stops the LE scan registered with the helper's scan callback. Its argument
 * is ignored.
 */
package uts.sdk.modules.androidBle

import kotlin.jvm.internal.Ref

internal class BleLibStopScanBle (val that: Ref.ObjectRef<BleLib>): (Any?) -> Unit {
	override fun invoke(param1: Any?): Unit {
		that.element.adapter.getBluetoothLeScanner().stopScan(that.element.bleHelper!!.leScanCallback)
	}
}

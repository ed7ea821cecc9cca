/*
 * Deferred action that starts an LE scan on the shared BleLib's adapter, using the filters and
 * settings held in refs and the helper's scan callback.
 */
package uts.sdk.modules.androidBle

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import kotlin.jvm.internal.Ref

internal class BleLibScanBleStartScan (val that: Ref.ObjectRef<BleLib>, val filters: Ref.ObjectRef<ArrayList<ScanFilter>>, val settings: Ref.ObjectRef<ScanSettings>): (Any?) -> Unit {
	override fun invoke(param1: Any?): Unit {
		// The refs are read only when this runs. A null bleHelper throws here.
		that.element.adapter.getBluetoothLeScanner().startScan(filters.element, settings.element, that.element.bleHelper!!.leScanCallback)
	}
}

/*
 * Scan listener that forwards each scan result unchanged to a function callback.
 */
package uts.sdk.modules.androidBle

open class BleLibScanBleScanListener (private val callback: (res: MyApiResult) -> Unit): OnBleScanListener {
	override fun onScanCall(scan: MyApiResult): Unit {
		callback(scan)
	}
}

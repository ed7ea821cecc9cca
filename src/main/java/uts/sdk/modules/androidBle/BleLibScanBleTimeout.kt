/*
 * Scan-timeout task that stops scanning on the shared BleLib, then reports code 10006 to the
 * callback.
 */
package uts.sdk.modules.androidBle

import kotlin.jvm.internal.Ref

internal class BleLibScanBleTimeout (val that: Ref.ObjectRef<BleLib>, val callback: (res: MyApiResult) -> Unit): () -> Unit {
	override fun invoke(): Unit {
		that.element.stopScanBle()
		callback(bleResult(10006, "connect end", ""))
	}
}

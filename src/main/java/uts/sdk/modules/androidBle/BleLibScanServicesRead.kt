/*
 * Deferred action that asks the shared BleLib's helper to read services. Its argument is ignored.
 */
package uts.sdk.modules.androidBle

import kotlin.jvm.internal.Ref

internal class BleLibScanServicesRead (val that: Ref.ObjectRef<BleLib>): (Any?) -> Unit {
	override fun invoke(param1: Any?): Unit {
		that.element.bleHelper!!.readServices()
	}
}

/*
 * Deferred action that sends the referenced byte array to the given service and characteristic
 * through the shared BleLib's helper.
 */
package uts.sdk.modules.androidBle

import kotlin.jvm.internal.Ref

internal class BleLibWriteDataToBle (val that: Ref.ObjectRef<BleLib>, val service: String, val chars: String, val bytes: Ref.ObjectRef<ByteArray>): (Any?) -> Unit {
	override fun invoke(param1: Any?): Unit {
		// The bytes are read from the ref at send time.
		that.element.bleHelper!!.sendData(service, chars, bytes.element)
	}
}

/*
 * Deferred action that converts a hex string to bytes with ByteUtil, then sends them to the given
 * service and characteristic through the helper.
 */
package uts.sdk.modules.androidBle

import com.cymedex.ble.ByteUtil
import kotlin.jvm.internal.Ref

internal class BleLibWriteStringDataToBle (val that: Ref.ObjectRef<BleLib>, val service: String, val chars: String, val data: String): (Any?) -> Unit {
	override fun invoke(param1: Any?): Unit {
		that.element.bleHelper!!.sendData(service, chars, ByteUtil.parseHexStr2Byte(data))
	}
}

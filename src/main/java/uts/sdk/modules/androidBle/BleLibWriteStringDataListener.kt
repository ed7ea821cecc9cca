/*
 * Write listener that forwards each string-write result unchanged to a function callback.
 */
package uts.sdk.modules.androidBle

open class BleLibWriteStringDataListener (private val callback: (res: MyApiResult) -> Unit): OnBleWriteDataListener {
	override fun onWriteData(res: MyApiResult): Unit {
		callback(res)
	}
}

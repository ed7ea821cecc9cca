/*
 * MTU listener that forwards each MTU result unchanged to a function callback.
 */
package uts.sdk.modules.androidBle

open class BleLibSetMtuListener (private val callback: (res: MyApiResult) -> Unit): OnMtuSetListener {
	override fun onMtu(res: MyApiResult): Unit {
		callback(res)
	}
}

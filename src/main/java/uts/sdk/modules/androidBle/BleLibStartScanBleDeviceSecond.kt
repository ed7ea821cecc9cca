/*
 * Permission-result handler for scanning. On grant it runs scanBle with the ref's duration. On
 * denial it reports code 10001 via onBleScanListener instead of the callback.
 */
package uts.sdk.modules.androidBle

import kotlin.jvm.internal.Ref

internal class BleLibStartScanBleDeviceSecond (val that: Ref.ObjectRef<BleLib>, val time: Ref.ObjectRef<Number>, val callback: (res: MyApiResult) -> Unit): (Boolean) -> Unit {
	override fun invoke(res: Boolean): Unit {
		if (res){
			that.element.scanBle(time.element, callback)
		}else {
			that.element.onBleScanListener!!.onScanCall(bleResult(10001, "无蓝牙权限", ""))
		}
	}
}

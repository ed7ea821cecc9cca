/*
 * Permission-result callback that ignores both arguments and always passes true to the wrapped
 * callback.
 */
package uts.sdk.modules.androidBle

import io.dcloud.uts.UTSArray

internal class BleLibRequestPermisonGranted (private val callback: (res: Boolean) -> Unit): (Boolean, UTSArray<String>) -> Unit {
	override fun invoke(p1: Boolean, p2: UTSArray<String>): Unit {
		callback(true)
	}
}

/*
 * Auto-connect timeout that clears the retry interval and marks it -1, closes Bluetooth through
 * the helper, and reports code 10002 if connectCallback is set.
 */
package uts.sdk.modules.androidBle

import io.dcloud.uts.clearInterval
import kotlin.jvm.internal.Ref

internal class BleLibStartAutoConnectTimeout (val that: Ref.ObjectRef<BleLib>): () -> Unit {
	override fun invoke(): Unit {
		clearInterval(that.element.connectIntervalId)
		that.element.connectIntervalId = -1
		that.element.bleHelper!!.closeBt()
		if (that.element.connectCallback != null) {
			(that.element.connectCallback!!)(bleResult(10002, "自动重连超时", 0))
		}
	}
}

/*
 * Result handler for an auto-connect attempt. It clears the retry interval and the overall
 * timeout, marks the timeout cleared with -1, and reports success to connectCallback only when the
 * result type is 0.
 */
package uts.sdk.modules.androidBle

import io.dcloud.uts.clearInterval
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.numberEquals
import kotlin.jvm.internal.Ref

internal class BleLibStartAutoConnectResult (val that: Ref.ObjectRef<BleLib>): (MyApiResult) -> Unit {
	override fun invoke(res: MyApiResult): Unit {
		clearInterval(that.element.connectIntervalId)
		clearTimeout(that.element.autoConnectTimeoutId)
		that.element.autoConnectTimeoutId = -1
		// For any other type, nothing is reported from here.
		if (numberEquals(res.type, 0)){
			(that.element.connectCallback!!)(bleResult(0, "connect success", 1))
		}
	}
}

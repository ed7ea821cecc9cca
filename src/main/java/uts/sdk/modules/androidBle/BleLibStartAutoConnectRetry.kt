/*
 * Retry tick for auto-connect that reconnects to the remembered MAC only when the shared BleLib is
 * neither connected nor connecting.
 */
package uts.sdk.modules.androidBle

import kotlin.jvm.internal.Ref

internal class BleLibStartAutoConnectRetry (val that: Ref.ObjectRef<BleLib>, val retryInterval: Number): () -> Unit {
	override fun invoke(): Unit {
		if (that.element.isConnected() == false){
			// Skipping while a connect is pending keeps ticks from stacking attempts.
			if (that.element.isConnecting() == false){
				that.element.connect(that.element.beginToConnectMac!!, false, retryInterval, BleLibStartAutoConnectResult(that))
			}
		}
	}
}

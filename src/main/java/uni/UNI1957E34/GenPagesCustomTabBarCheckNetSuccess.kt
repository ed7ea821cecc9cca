/*
 * Handles a successful network-type query. On wifi it runs the stored upload function and passes
 * it a retry callback that calls genCheckNetFn again afterwards. On any other network type it
 * calls genCheckNetFn again right away.
 */
package uni.UNI1957E34

import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniGetNetworkType.GetNetworkTypeSuccess

class GenPagesCustomTabBarCheckNetSuccess: (GetNetworkTypeSuccess) -> Unit {
	private val upLoadSoundFiles: KFunction<Unit>;
	constructor(upLoadSoundFiles: KFunction<Unit>) {
		this.upLoadSoundFiles = upLoadSoundFiles;
	}
	override fun invoke(res: GetNetworkTypeSuccess) {
		if (res.networkType == "wifi") {
			// the function reference takes the callback run after the upload finishes
			@Suppress("UNCHECKED_CAST")
			(this.upLoadSoundFiles as (() -> Unit) -> Unit)(GenPagesCustomTabBarCheckNetWifiRetry(this.upLoadSoundFiles))
		} else {
			genCheckNetFn(this.upLoadSoundFiles)
		}
	}
}

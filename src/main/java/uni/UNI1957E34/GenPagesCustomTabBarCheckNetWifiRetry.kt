/*
 * Completion callback given to the upload function on wifi. When run, it calls genCheckNetFn again
 * with the same upload function.
 */
package uni.UNI1957E34

import kotlin.reflect.KFunction

class GenPagesCustomTabBarCheckNetWifiRetry: () -> Unit {
	private val upLoadSoundFiles: KFunction<Unit>;
	constructor(upLoadSoundFiles: KFunction<Unit>) {
		this.upLoadSoundFiles = upLoadSoundFiles;
	}
	override fun invoke() {
		return genCheckNetFn(upLoadSoundFiles)
	}
}

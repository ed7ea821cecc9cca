/*
 * Handles a failed network-type query. It logs the error and calls genCheckNetFn again with the
 * same upload function reference.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.UniError
import io.dcloud.uts.console
import kotlin.reflect.KFunction

class GenPagesCustomTabBarCheckNetError: (UniError) -> Unit {
	private val upLoadSoundFiles: KFunction<Unit>;
	constructor(upLoadSoundFiles: KFunction<Unit>) {
		this.upLoadSoundFiles = upLoadSoundFiles;
	}
	override fun invoke(err: UniError) {
		console.log("获取网络类型出错", err)
		genCheckNetFn(this.upLoadSoundFiles)
	}
}

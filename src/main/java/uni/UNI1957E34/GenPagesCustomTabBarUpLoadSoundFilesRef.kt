/*
 * Adapter that turns genUpLoadSoundFilesFn into a one-argument function. It keeps fileIsWrite and
 * upLoadingFile and passes them along with the caller's completion callback on each call.
 */
package uni.UNI1957E34

import kotlin.reflect.KFunction

class GenPagesCustomTabBarUpLoadSoundFilesRef: (() -> Unit) -> Unit {
	private val fileIsWrite: KFunction<Unit>;
	private val upLoadingFile: KFunction<Unit>;
	constructor(fileIsWrite: KFunction<Unit>, upLoadingFile: KFunction<Unit>) {
		this.fileIsWrite = fileIsWrite;
		this.upLoadingFile = upLoadingFile;
	}
	override fun invoke(callBack: () -> Unit) {
		return genUpLoadSoundFilesFn(this.fileIsWrite, this.upLoadingFile, callBack)
	}
}

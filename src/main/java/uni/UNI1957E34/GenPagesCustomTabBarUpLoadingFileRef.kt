/*
 * Adapter that binds the uploadingFiles and errorFiles holders to genUpLoadingFileFn, so the
 * caller passes only the completion callback. The holders themselves are passed, so the function
 * sees whatever lists they hold at call time.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.Ref

class GenPagesCustomTabBarUpLoadingFileRef: (() -> Unit) -> Unit {
	private val uploadingFiles: Ref.ObjectRef<UTSArray<String>>;
	private val errorFiles: Ref.ObjectRef<UTSArray<errFile>>;
	constructor(uploadingFiles: Ref.ObjectRef<UTSArray<String>>, errorFiles: Ref.ObjectRef<UTSArray<errFile>>) {
		this.uploadingFiles = uploadingFiles;
		this.errorFiles = errorFiles;
	}
	override fun invoke(callBack: () -> Unit) {
		return genUpLoadingFileFn(this.uploadingFiles, this.errorFiles, callBack)
	}
}

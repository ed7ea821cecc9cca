/*
 * Handles a directory listing. For each file name it joins baseDir, item, a slash and the name,
 * then passes the path to fileIsWrite. baseDir is read from its shared holder each time.
 */
package uni.UNI1957E34

import io.dcloud.uts.replace
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniFileSystemManager.ReadDirSuccessResult

class GenPagesCustomTabBarUploadDirFiles: (ReadDirSuccessResult) -> Unit {
	private val baseDir: Ref.ObjectRef<String>;
	private val item: String;
	private val fileIsWrite: KFunction<Unit>;
	constructor(baseDir: Ref.ObjectRef<String>, item: String, fileIsWrite: KFunction<Unit>) {
		this.baseDir = baseDir;
		this.item = item;
		this.fileIsWrite = fileIsWrite;
	}
	override fun invoke(res: ReadDirSuccessResult) {
		for (file: String in res.files) {
			// Example: baseDir "/a/", item "rec/" and file "x.mp3" give "/a/rec//x.mp3", and the
			// replace below turns that into "/a/rec/x.mp3".
			var filePath = this.baseDir.element + this.item + "/" + file;
			// the function reference takes the full path of the file to check
			@Suppress("UNCHECKED_CAST")
			(this.fileIsWrite as (String) -> Unit)(filePath.replace("//", "/"))
		}
	}
}

/*
 * Filter predicate that drops each errFile entry whose path equals the shared current file, which
 * it reads on each call.
 */
package uni.UNI1957E34

import kotlin.jvm.internal.Ref

class GenPagesCustomTabBarNotCurrentItem: (errFile) -> Boolean {
	override fun invoke(file: errFile): Boolean = file.path != this.currentFile.element;
	private val currentFile: Ref.ObjectRef<String>;
	constructor(currentFile: Ref.ObjectRef<String>) {
		this.currentFile = currentFile;
	}
}

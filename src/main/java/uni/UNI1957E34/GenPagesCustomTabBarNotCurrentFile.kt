/*
 * Filter predicate that keeps every string except the shared current file, which it reads fresh on
 * each call.
 */
package uni.UNI1957E34

import kotlin.jvm.internal.Ref

class GenPagesCustomTabBarNotCurrentFile: (String) -> Boolean {
	override fun invoke(file: String): Boolean = file != this.currentFile.element;
	private val currentFile: Ref.ObjectRef<String>;
	constructor(currentFile: Ref.ObjectRef<String>) {
		this.currentFile = currentFile;
	}
}

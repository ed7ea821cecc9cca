/*
 * Visitor over errFile entries. It adds one to no on the entry whose path equals the shared
 * current file and stores that entry in hadItem. If several entries match, hadItem keeps the last
 * one.
 */
package uni.UNI1957E34

import io.dcloud.uts.plus
import kotlin.jvm.internal.Ref

class GenPagesCustomTabBarIncrementMatchingItem: (errFile) -> Unit {
	private val currentFile: Ref.ObjectRef<String>;
	private val hadItem: Ref.ObjectRef<errFile>;
	override fun invoke(item: errFile) {
		if (this.currentFile.element == item.path) {
			item.no = item.no + 1
			this.hadItem.element = item
		}
	}
	constructor(currentFile: Ref.ObjectRef<String>, hadItem: Ref.ObjectRef<errFile>) {
		this.currentFile = currentFile;
		this.hadItem = hadItem;
	}
}

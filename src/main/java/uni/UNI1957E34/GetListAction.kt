/*
 * Callable that reloads relations by passing the same held list array to gen_getList_fn.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSArray

class GetListAction : Function0<Unit> {
	var list: UTSArray<SharingRelation>;
	constructor(list: UTSArray<SharingRelation>) {
		this.list = list;
	}
	override operator fun invoke() {
		gen_getList_fn(this.list);
	}
}

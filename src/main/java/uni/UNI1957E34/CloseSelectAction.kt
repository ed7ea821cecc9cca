/*
 * Callable that passes the select-list visibility ref to gen_closeSelect_fn on each invoke, so the
 * flag's current value is used.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class CloseSelectAction : Function0<Unit> {
	var showSelectFlag: Ref<Boolean>;
	constructor(showSelectFlag: Ref<Boolean>) {
		this.showSelectFlag = showSelectFlag;
	}
	override operator fun invoke() {
		gen_closeSelect_fn(this.showSelectFlag);
	}
}

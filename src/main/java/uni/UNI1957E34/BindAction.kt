/*
 * Wraps the bind step as a no-argument callable. It holds the user id and selected label refs plus
 * the close and reload callbacks, and passes all four to gen_bind_fn each time it is invoked.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class BindAction : Function0<Unit> {
	var userId: Ref<Number>;
	var selectedLabel: Ref<String>;
	var closePopup: () -> Unit;
	var getList: () -> Unit;
	constructor(userId: Ref<Number>, selectedLabel: Ref<String>, closePopup: () -> Unit, getList: () -> Unit) {
		this.userId = userId;
		this.selectedLabel = selectedLabel;
		this.closePopup = closePopup;
		this.getList = getList;
	}
	override operator fun invoke() {
		gen_bind_fn(this.userId, this.selectedLabel, this.closePopup, this.getList);
	}
}

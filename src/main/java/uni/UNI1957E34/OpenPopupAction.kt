/*
 * Callable that hands the popup visibility ref to gen_openPopup_fn on every call.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class OpenPopupAction : Function0<Unit> {
	var popup: Ref<Boolean>;
	constructor(popup: Ref<Boolean>) {
		this.popup = popup;
	}
	override operator fun invoke() {
		gen_openPopup_fn(this.popup);
	}
}

/*
 * Deferred close of the popup. It captures the popup visibility, user id, nickname and bind-form
 * flag refs and hands them to gen_closePopup_fn on each invoke. Because it holds the refs rather
 * than their values, each call works on their current contents.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class ClosePopupAction : Function0<Unit> {
	var popup: Ref<Boolean>;
	var userId: Ref<Number>;
	var nickname: Ref<String>;
	var showBindFlag: Ref<Boolean>;
	constructor(popup: Ref<Boolean>, userId: Ref<Number>, nickname: Ref<String>, showBindFlag: Ref<Boolean>) {
		this.popup = popup;
		this.userId = userId;
		this.nickname = nickname;
		this.showBindFlag = showBindFlag;
	}
	override operator fun invoke() {
		gen_closePopup_fn(this.popup, this.userId, this.nickname, this.showBindFlag);
	}
}

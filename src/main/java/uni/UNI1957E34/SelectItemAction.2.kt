package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class SelectItemAction : Function1<String, Unit> {
	var selectedValue: Ref<String>;
	var closeSelect: () -> Unit;
	constructor(selectedValue: Ref<String>, closeSelect: () -> Unit) {
		this.selectedValue = selectedValue;
		this.closeSelect = closeSelect;
	}
	/**
	 * Forwards the picked value together with closeSelect, so a single call both records the value
	 * and closes the picker.
	 */
	override operator fun invoke(value: String) {
		gen_selectItem_fn(this.selectedValue, this.closeSelect, value);
	}
}

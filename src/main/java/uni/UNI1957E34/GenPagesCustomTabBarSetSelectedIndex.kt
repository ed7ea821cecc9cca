/*
 * Switches the selected tab. If the index is already selected, nothing changes. Otherwise it sets
 * the tab's init flag, stores the index, and for index 2 also sets deviceFirstShow.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.numberEquals

class GenPagesCustomTabBarSetSelectedIndex: (Number) -> Unit {
	private val selectedIndex: Ref<Number>;
	private val tabList: UTSArray<ListItem1>;
	private val deviceFirstShow: Ref<Boolean>;
	constructor(selectedIndex: Ref<Number>, tabList: UTSArray<ListItem1>, deviceFirstShow: Ref<Boolean>) {
		this.selectedIndex = selectedIndex;
		this.tabList = tabList;
		this.deviceFirstShow = deviceFirstShow;
	}
	override fun invoke(index: Number) {
		// Returning early means selecting 2 while 2 is already shown leaves deviceFirstShow
		// untouched.
		if (numberEquals(this.selectedIndex.value, index)) {
			return
		}
		if (!(this.tabList)[index].init) {
			(this.tabList)[index].init = true
		}
		this.selectedIndex.value = index
		if (numberEquals(index, 2)) {
			this.deviceFirstShow.value = true
		}
	}
}

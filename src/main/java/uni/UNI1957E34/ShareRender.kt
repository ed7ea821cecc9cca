/*
 * Builds the friends-management page tree: a navbar, a header image, a title with a tip row, a
 * scrolling list with one row per sharing relation, a bottom add button and a dialog-mask popup.
 * The constructor takes every ref and callback the page needs. The list rows receive only unbind,
 * the add button receives openPopup, and the popup's default slot renderer receives the rest. Each
 * invoke builds a fresh tree from current values, so reading popup.value here ties the dialog's
 * show prop to that ref.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

class ShareRender : Function0<VNode> {
	/**
	 * renderList renders one row per element in array order. An empty array yields no rows,
	 * leaving only the 178rpx spacer that follows them.
	 */
	var list: UTSArray<SharingRelation>;
	var openPopup: () -> Unit;
	/**
	 * Only its value is read here, as the dialog-mask show prop; it changes through the callbacks,
	 * not through this class.
	 */
	var popup: Ref<Boolean>;
	/**
	 * Given to the row renderer for every list entry, so each row is built with the same unbind
	 * callback.
	 */
	var unbind: (SharingRelation) -> Unit;
	var showBindFlag: Ref<Boolean>;
	var phoneNumber: Ref<String>;
	var showBind: () -> Unit;
	var nickname: Ref<String>;
	var showSelect: () -> Unit;
	var selectedLabel: Ref<String>;
	var showSelectFlag: Ref<Boolean>;
	/**
	 * Forwarded to the popup content together with selectedValue and selectItem; this class never
	 * reads it itself.
	 */
	var selectList: UTSArray<SelectItem>;
	var bind: () -> Unit;
	var closePopup: () -> Unit;
	var selectedValue: Ref<String>;
	var selectItem: (value: String) -> Unit;
	constructor(list: UTSArray<SharingRelation>, openPopup: () -> Unit, popup: Ref<Boolean>, unbind: (SharingRelation) -> Unit, showBindFlag: Ref<Boolean>, phoneNumber: Ref<String>, showBind: () -> Unit, nickname: Ref<String>, showSelect: () -> Unit, selectedLabel: Ref<String>, showSelectFlag: Ref<Boolean>, selectList: UTSArray<SelectItem>, bind: () -> Unit, closePopup: () -> Unit, selectedValue: Ref<String>, selectItem: (value: String) -> Unit) {
		this.list = list;
		this.openPopup = openPopup;
		this.popup = popup;
		this.unbind = unbind;
		this.showBindFlag = showBindFlag;
		this.phoneNumber = phoneNumber;
		this.showBind = showBind;
		this.nickname = nickname;
		this.showSelect = showSelect;
		this.selectedLabel = selectedLabel;
		this.showSelectFlag = showSelectFlag;
		this.selectList = selectList;
		this.bind = bind;
		this.closePopup = closePopup;
		this.selectedValue = selectedValue;
		this.selectItem = selectItem;
	}
	/**
	 * Resolves the navbar and dialog-mask components first, then builds the page. The root's
	 * children render from top to bottom in the order they are listed.
	 */
	override operator fun invoke(): VNode {
		val _component_navbar = resolveEasyComponent("navbar", GenComponentsNavbarNavbarClass);
		val _component_dialog_mask = resolveEasyComponent("dialog-mask", GenComponentsDialogMaskDialogMaskClass);
		// The numeric arguments are Vue patch hints. 128 marks the keyed list fragment, and 4
		// marks nodes whose only dynamic part is style. 8 together with ["show"] limits dialog
		// prop updates to show, and slot flag "_" 1 marks the default slot as stable. The add
		// button's glyph is drawn at 60rpx with the iconfont class.
		return createElementVNode("view", utsMapOf("class" to "main page_bg"), utsArrayOf(
			createVNode(_component_navbar),
			createElementVNode("image", utsMapOf("class" to "top_bg_img", "src" to "/static/image/tabbar/my/my_top_bg.jpg")),
			createElementVNode("view", utsMapOf("class" to "main_content"), utsArrayOf(
				createElementVNode("text", utsMapOf("class" to "title"), "亲友管理"),
				createElementVNode("view", utsMapOf("class" to "_normal_tips _flex"), utsArrayOf(
					createElementVNode("view", utsMapOf("class" to "left")),
					createElementVNode("text", utsMapOf("class" to "right"), "已添加管理")
				)),
				createElementVNode("scroll-view", utsMapOf("class" to "list_box _flex"), utsArrayOf(
					createElementVNode(Fragment, null, RenderHelpers.renderList(this.list, RelationItemRender(this.unbind)), 128),
					createElementVNode("view", utsMapOf("style" to normalizeStyle(utsMapOf("height" to "178rpx", "width" to "670rpx"))), null, 4)
				))
			)),
			createElementVNode("view", utsMapOf("class" to "btm_btn flex_c"), utsArrayOf(
				createElementVNode("image", utsMapOf("class" to "fixed_btm", "src" to "/static/image/tabbar/index/index_btm.png")),
				createElementVNode("view", utsMapOf("class" to "btn flex_c", "onClick" to this.openPopup), utsArrayOf(
					createElementVNode("text", utsMapOf("class" to "iconfont _fff", "style" to normalizeStyle(utsMapOf("font-size" to "60rpx"))), "\ue641", 4)
				))
			)),
			createVNode(_component_dialog_mask, utsMapOf("show" to this.popup.value), utsMapOf("default" to withSlotCtx(PopupContentRender(this.showBindFlag, this.phoneNumber, this.showBind, this.nickname, this.showSelect, this.selectedLabel, this.showSelectFlag, this.selectList, this.bind, this.closePopup, this.selectedValue, this.selectItem)), "_" to 1), 8, utsArrayOf(
				"show"
			))
		));
	}
}

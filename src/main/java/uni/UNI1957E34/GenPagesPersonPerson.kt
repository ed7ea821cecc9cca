/*
 * Shows a page that lists people fetched from childrenListApi. Each person is a swipe cell:
 * tapping it opens the edit page, and its left action deletes the person. The static setup creates
 * one reactive childrenList and the closures that change it. It registers onShow so the list is
 * fetched again whenever the page becomes visible, then returns a render function that reads
 * childrenList. Row events pass the item and its render index to the handlers; open and close flip
 * isOpen, which shows or hides the row's right-hand icon. Editing hands the row over through
 * storage key "editUser" before navigating, and deleting asks for confirmation, calls
 * delChildrenApi, then removes the row by id after a delay.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.hideModal as uni_hideModal
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions as _nP
import io.dcloud.uniapp.vue.padStyleMapOf as _pS
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uniapp.vue.toTypedArray
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf as _uM
import uts.sdk.modules.DCloudUniModal.HideModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * The class adds no members of its own; the constructor only forwards the instance and renderer to
 * Page, and all state and behaviour live in the companion's setup.
 */
open class GenPagesPersonPerson : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {}
	companion object {
		/**
		 * setup runs once per page instance, so every local function below closes over that
		 * instance's childrenList, and the render function and event handlers all share that one
		 * array.
		 */
		var setup: (__props: GenPagesPersonPerson) -> Any? = fun(__props: GenPagesPersonPerson): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesPersonPerson
			val _cache = __ins.renderCache
			// childrenList is a val, so it can never be reassigned; every update (length, splice,
			// isOpen) must mutate it in place so that the render function re-runs.
			val childrenList = reactive(UTSArray<UserInfo>())
			// Fetches the list and rebuilds the rows. If two calls overlap, each response replaces
			// the whole contents, so whichever resolves last decides what is shown.
			fun gen_getChildrenList_fn() {
				childrenListApi().then(fun(res: UTSJSONObject){
					// "data" must be an array of objects. Any other shape makes this cast throw
					// before childrenList is touched.
					val list: UTSArray<UTSJSONObject> = res.get("data") as UTSArray<UTSJSONObject>;
					val newList = UTSArray<UserInfo>();
					// The list is emptied before the rows are rebuilt. Because of the splice
					// below, childrenList ends up holding exactly the new rows either way.
					childrenList.length = 0;
					// Every field except birthdate is cast to a non-null type. A row missing, say,
					// "nickname" therefore throws inside this loop; by then childrenList has
					// already been emptied and the splice never runs, so the page shows no rows.
					for (obj in list) {
						val id = obj.getNumber("id") as Number;
						val avatar = obj.getString("avatar") as String;
						val nickname = obj.getString("nickname") as String;
						val real_name = obj.getString("real_name") as String;
						val gender = obj.getString("gender") as String;
						// birthdate is the only field with a fallback: when it is null or absent,
						// a fixed default string is used instead, so such rows still load.
						var birthdate = if (obj.getString("birthdate") == null) {
							"2025-08-12"
						} else {
							obj.getString("birthdate") as String;
						};
						val height = obj.getNumber("height") as Number;
						val weight = obj.getNumber("weight") as Number;
						val user_id = obj.getNumber("user_id") as Number;
						val del = obj.getNumber("del") as Number;
						val userInfo: UserInfo = UserInfo(id, avatar, nickname, real_name, gender, birthdate, height, weight, user_id, del, false);
						newList.push(userInfo);
					}
					// Splice replaces the whole contents of the existing reactive array in one
					// call rather than assigning a new array, because the render function and
					// renderList keep a reference to childrenList itself. toRaw passes plain entries,
					// not a reactive wrapper.
					childrenList.splice(0, childrenList.length, *toRaw(newList).toTypedArray())
				}).`catch`(fun(err: Any?){
					// When childrenListApi rejects, the only effect is this log line, and
					// childrenList keeps the rows it already had.
					console.error("获取人员列表失败:", err);
				})
			}
			// Function references are taken so that onShow and the render closures call these same
			// local functions.
			val getChildrenList = ::gen_getChildrenList_fn
			fun gen_gotoAdd_fn(isEdit: Boolean) {
				// isEdit is joined into the URL as text, so the query reads "isEdit=false" here.
				// This path writes nothing to storage first.
				uni_navigateTo(NavigateToOptions(url = "/pages/personAdd/personAdd?isEdit=" + isEdit))
			}
			val gotoAdd = ::gen_gotoAdd_fn
			fun gen_gotoEdit_fn(isEdit: Boolean, info: UserInfo) {
				// The storage write comes before navigation so that "editUser" already holds this
				// row when the personAdd page loads. The whole UserInfo is stored, including its
				// current isOpen value.
				uni_setStorageSync("editUser", info);
				uni_navigateTo(NavigateToOptions(url = "/pages/personAdd/personAdd?isEdit=" + isEdit))
			}
			val gotoEdit = ::gen_gotoEdit_fn
			fun gen_open_fn(info: UserInfo, index: Number) {
				// The row is addressed by its position in childrenList, so the index must still match
				// the row that fired the event.
				childrenList[index].isOpen = true
			}
			val open = ::gen_open_fn
			fun gen_close_fn(info: UserInfo, index: Number) {
				// This mirrors open: setting isOpen back to false makes vShow display the row's
				// right-hand icon again.
				childrenList[index].isOpen = false
			}
			val close = ::gen_close_fn
			fun gen_delChildren_fn(info: UserInfo, index: Number) {
				// Only a confirmed dialog leads to a request; cancelling does nothing, and the row
				// and the list are untouched.
				uni_showModal(ShowModalOptions(content = "是否删除[" + info.nickname + "]？", success = fun(res: UniShowModalResult){
					if (res.confirm) {
						uni_hideModal(HideModalOptions())
						// The request body is an object with a single id property, taken from the
						// row that was tapped.
						delChildrenApi(object: UTSJSONObject() {
							var id = info.id;
						}).then(fun(res: UTSJSONObject){
							uni_showToast(ShowToastOptions(title = "删除成功", icon = "success"));
							setTimeout(fun(){
								// Removal waits 1000 ms so the success toast is seen before the
								// row disappears. The row is looked up by id then, as other
								// deletes or a reload may have moved it. On failure the list is
								// left as it is.
								val current = childrenList.findIndex(fun(u: UserInfo): Boolean { return u.id == info.id })
								// findIndex returns -1 when no row has that id, for example when a
								// reload during the delay already dropped it. Without this guard,
								// splice(-1, 1) would remove the last row instead.
								if (current >= 0) {
									childrenList.splice(current, 1)
								}
							}, 1000);
						}).`catch`(fun(err: Any?){
							console.error("删除失败:", err);
							// On failure a toast is shown as well as the log line, and the row
							// stays in the list.
							uni_showToast(ShowToastOptions(title = "删除失败", icon = "none"));
						})
					}
				}
				))
			}
			val delChildren = ::gen_delChildren_fn
			// onShow runs when the page first appears and again each time it returns to view, for
			// instance after going back from personAdd. This is how added or edited people show
			// up.
			onShow(fun() {
				getChildrenList()
			}
			)
			// This is the render function. It runs again whenever childrenList or any isOpen flag
			// changes.
			return fun(): Any? {
				// Both components are resolved each time the render function runs.
				val _component_navbar = resolveEasyComponent("navbar", GenComponentsNavbarNavbarClass)
				val _component_l_swipe_cell = resolveEasyComponent("l-swipe-cell", GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCellClass)
				return createElementVNode("view", _uM("class" to "main page_bg"), utsArrayOf(
					createVNode(_component_navbar),
					createElementVNode("image", _uM("class" to "top_bg_img", "src" to "/static/image/tabbar/my/my_top_bg.jpg")),
					createElementVNode("view", _uM("class" to "main_content"), utsArrayOf(
						createElementVNode("text", _uM("class" to "title"), "人员管理"),
						createElementVNode("view", _uM("class" to "_normal_tips _flex"), utsArrayOf(
							createElementVNode("view", _uM("class" to "left")),
							createElementVNode("text", _uM("class" to "right"), "已添加宝贝")
						)),
						createElementVNode("scroll-view", _uM("class" to "list_box"), utsArrayOf(
							createElementVNode(Fragment, null, RenderHelpers.renderList(childrenList, fun(item, index, __index, _cached): Any {
								return createElementVNode("view", _uM("class" to "row _flex", "key" to index), utsArrayOf(
									createVNode(_component_l_swipe_cell, _uM(
										"onClick" to withModifiers(fun(){
											gotoEdit(true, item)
										}, utsArrayOf("stop")),
										"class" to "left _flex",
										"onOpen" to fun(){
											open(item, index)
										},
										"onClose" to fun(){
											close(item, index)
										}
									), _uM(
										"left" to withSlotCtx(fun(): UTSArray<Any> {
											// The left slot holds the swipe action. Its wrapper
											// view swallows clicks, so a tap beside the icon does
											// not reach the cell's onClick and open the edit page.
											return utsArrayOf(
												createElementVNode("view", _uM(
													"class" to "_flex",
													// only stops the click from propagating
													"onClick" to withModifiers(fun(){}, utsArrayOf("stop")),
													"style" to normalizeStyle(_uM("width" to "180rpx", "align-items" to "center", "box-sizing" to "border-box", "padding-left" to "70rpx"))
												), utsArrayOf(
													createElementVNode("text", _uM(
														"onClick" to withModifiers(fun(){
															// The delete icon also stops propagation, so a tap
															// on it deletes without also firing gotoEdit on the
															// cell.
															delChildren(item, index)
														}, utsArrayOf("stop")),
														"class" to "iconfont",
														"style" to normalizeStyle(_uM("font-size" to "50rpx", "color" to "#695dd9"))
													), "\ue648", 12, utsArrayOf("onClick"))
												), 12, utsArrayOf("onClick"))
											)
										}),
										"default" to withSlotCtx(fun(): UTSArray<Any> {
											return utsArrayOf(
												createElementVNode("view", _uM("class" to "row_left _flex"), utsArrayOf(
													createElementVNode("view", _uM("class" to "image_box"), utsArrayOf(
														createElementVNode("image", _uM("class" to "overlay_img", "src" to "/static/image/tabbar/my/circle.png")),
														createElementVNode("image", _uM("class" to "image", "src" to item.avatar), null, 8, utsArrayOf("src"))
													)),
													createElementVNode("text", _uM("class" to "name"), toDisplayString(item.nickname), 1)
												))
											)
										}),
										"_" to 2
									), 1032, utsArrayOf("onClick", "onOpen", "onClose")),
									withDirectives(createElementVNode("view", _uM("class" to "right flex_c"), utsArrayOf(
										createElementVNode("text", _uM("class" to "iconfont _fff", "style" to normalizeStyle(_uM("font-size" to "60rpx"))), "\ue641", 4)
									), 512), utsArrayOf(
										utsArrayOf(vShow, !item.isOpen)
									))
								))
							}), 128),
							createElementVNode("view", _uM("style" to normalizeStyle(_uM("height" to "148rpx"))), null, 4)
						))
					)),
					createElementVNode("view", _uM("class" to "btm_btn flex_c"), utsArrayOf(
						createElementVNode("image", _uM("class" to "fixed_btm", "src" to "/static/image/tabbar/index/index_btm.png")),
						createElementVNode("view", _uM("onClick" to fun(){
							// The add button always passes false, so personAdd is opened with
							// "isEdit=false".
							gotoAdd(false)
						}, "class" to "btn flex_c"), utsArrayOf(
							createElementVNode("text", _uM("class" to "iconfont _fff", "style" to normalizeStyle(_uM("font-size" to "60rpx"))), "\ue641", 4)
						), 8, utsArrayOf("onClick"))
					))
				))
			}
		}
		/**
		 * The page declares no inject, emits or props, so it takes no input from a parent.
		 */
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = UTSArray()
		var components: Map<String, CreateVueComponent> = _uM()
		/**
		 * styles is computed once, on first access, by merging this page's styles0 with the shared
		 * GenApp.styles through normalizeCssStyles.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			normalizeCssStyles(
				utsArrayOf(styles0),
				utsArrayOf(GenApp.styles)
			)
		}
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return _uM("page_bg" to _pS(_uM("display" to "flex", "width" to "100%", "height" to "100%", "boxSizing" to "border-box", "backgroundImage" to "linear-gradient(to bottom, #0f0023, #050003)", "backgroundColor" to "rgba(0,0,0,0)")), "top_bg_img" to _pS(_uM("width" to "100%", "height" to "418.24rpx", "position" to "absolute", "top" to "-72rpx", "zIndex" to -1)), "main_content" to _pS(_uM("width" to "100%", "boxSizing" to "border-box", "paddingTop" to 0, "paddingRight" to "60rpx", "paddingBottom" to 0, "paddingLeft" to "60rpx", "flex" to 1, "height" to 0, "display" to "flex")), "title" to _uM(".main_content " to _uM("marginTop" to "20rpx", "fontSize" to "52rpx", "fontWeight" to "bold", "color" to "#744e9e"), ".popup_content " to _uM("lineHeight" to "46rpx", "color" to "#efefef", "fontSize" to "32rpx")), "list_box" to _uM(".main_content " to _uM("flex" to 1), ".main " to _uM("marginTop" to "26rpx", "height" to "800rpx")), "left" to _uM("._normal_tips " to _uM("marginRight" to "28rpx", "width" to "14rpx", "height" to "30rpx", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "backgroundImage" to "linear-gradient(to bottom, #9a738a, #552b99)", "backgroundColor" to "rgba(0,0,0,0)"), ".main .list_box .row " to _uM("marginRight" to "16rpx", "flex" to 1, "height" to "264rpx", "borderTopLeftRadius" to "68rpx", "borderTopRightRadius" to "68rpx", "borderBottomRightRadius" to "68rpx", "borderBottomLeftRadius" to "68rpx", "backgroundImage" to "linear-gradient(to right, #2C01A2, #99728A)", "backgroundColor" to "rgba(0,0,0,0)", "boxSizing" to "border-box", "alignItems" to "center", "transitionProperty" to "width", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease")), "right" to _uM("._normal_tips " to _uM("color" to "#744e9e", "fontSize" to "24rpx"), ".main .list_box .row " to _uM("width" to "80rpx", "height" to "264rpx", "borderTopLeftRadius" to "68rpx", "borderTopRightRadius" to "68rpx", "borderBottomRightRadius" to "68rpx", "borderBottomLeftRadius" to "68rpx", "backgroundImage" to "linear-gradient(to bottom, #8350b6, #230642)", "backgroundColor" to "rgba(0,0,0,0)")), "flex_c" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "btm_btn" to _pS(_uM("position" to "absolute", "bottom" to 0, "width" to "100%", "height" to "198rpx", "zIndex" to 1, "paddingBottom" to "var(--uni-safe-area-inset-bottom)")), "fixed_btm" to _uM(".btm_btn " to _uM("position" to "absolute", "top" to 0, "width" to "100%", "left" to 0, "zIndex" to -1)), "btn" to _uM(".btm_btn " to _uM("width" to "110rpx", "height" to "110rpx", "marginTop" to "36rpx", "marginBottom" to "52rpx", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "100rpx", "borderBottomRightRadius" to "100rpx", "borderBottomLeftRadius" to "100rpx", "backgroundColor" to "#591bb7"), ".popup_content " to _uM("width" to "558rpx", "height" to "88rpx", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "backgroundColor" to "#7f83f7", "lineHeight" to "88rpx", "color" to "#efefef", "fontSize" to "32rpx", "textAlign" to "center")), "perch" to _pS(_uM("height" to "198rpx", "paddingBottom" to "var(--uni-safe-area-inset-bottom)", "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0)")), "popup_bg" to _pS(_uM("borderTopLeftRadius" to 34, "borderTopRightRadius" to 34, "borderBottomRightRadius" to 34, "borderBottomLeftRadius" to 34, "backgroundImage" to "linear-gradient(to bottom left, #956d8b, #2c01a2)", "backgroundColor" to "rgba(0,0,0,0)")), "popup_content" to _pS(_uM("!width" to "634rpx", "height" to "532rpx", "boxSizing" to "border-box", "paddingTop" to "60rpx", "paddingRight" to "38rpx", "paddingBottom" to "53rpx", "paddingLeft" to "38rpx", "display" to "flex", "justifyContent" to "space-between", "alignItems" to "center")), "sm_btn" to _uM(".popup_content " to _uM("width" to "100%", "justifyContent" to "space-between")), "label" to _uM(".popup_content .sm_btn " to _uM("width" to "268rpx", "height" to "88rpx", "flexBasis" to "auto", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "lineHeight" to "88rpx", "textAlign" to "center", "color" to "#efefef", "fontSize" to "28rpx", "backgroundColor" to "rgba(127,131,247,0.28)")), "active_label" to _uM(".popup_content .sm_btn " to _uM("backgroundColor" to "rgba(127,131,247,0.72)")), "main" to _pS(_uM("position" to "relative", "display" to "flex")), "_normal_tips" to _uM(".main " to _uM("marginTop" to "102rpx")), "btm_btn1" to _uM(".main .list_box " to _uM("height" to "160rpx", "justifyContent" to "flex-start")), "btn1" to _uM(".main .list_box " to _uM("width" to "110rpx", "height" to "110rpx", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "100rpx", "borderBottomRightRadius" to "100rpx", "borderBottomLeftRadius" to "100rpx", "backgroundColor" to "#591bb7")), "perch1" to _uM(".main .list_box " to _uM("height" to "var(--uni-safe-area-inset-bottom)")), "row" to _uM(".main .list_box " to _uM("marginBottom" to "58rpx")), "row_left" to _uM(".main .list_box .row .left " to _uM("width" to "100%", "paddingLeft" to "40rpx", "boxSizing" to "border-box", "alignItems" to "center")), "image_box" to _uM(".main .list_box .row .left " to _uM("position" to "relative", "marginRight" to "46rpx", "width" to "198rpx", "height" to "198rpx", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "overlay_img" to _uM(".main .list_box .row .left .image_box " to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "borderTopLeftRadius" to "135rpx", "borderTopRightRadius" to "135rpx", "borderBottomRightRadius" to "135rpx", "borderBottomLeftRadius" to "135rpx", "zIndex" to -1)), "image" to _uM(".main .list_box .row .left .image_box " to _uM("width" to "138rpx", "height" to "138rpx", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "100rpx", "borderBottomRightRadius" to "100rpx", "borderBottomLeftRadius" to "100rpx", "backgroundColor" to "#b886f8")), "name" to _uM(".main .list_box .row .left " to _uM("lineHeight" to "34rpx", "color" to "#efefef", "fontSize" to "24rpx")), "@TRANSITION" to _uM("left" to _uM("property" to "width", "duration" to "0.3s", "timingFunction" to "ease")))
			}
	}
}

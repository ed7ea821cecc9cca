/*
 * Builds a fixed account-settings screen as a uni-app page. The companion's setup runs when the
 * page instance is created and returns a render closure. That closure builds one virtual-node
 * tree: a scroll view holding a back button, a header with background and avatar images, four
 * profile rows and three buttons. All text and image paths are literals, and only the back button
 * reacts to input. Styling comes from the styles0 class table, merged once with the app-wide
 * GenApp.styles. The remaining companion fields declare no props, emits, injections or child
 * components.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.createCommentVNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

open class GenPagesSetingsSetings : Page {
	/**
	 * Only forwards the framework-supplied instance and renderer name to Page; the page keeps no
	 * state of its own.
	 */
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
	}
	companion object {
		/**
		 * Must be called while the framework is setting up this component, because
		 * getCurrentInstance is read here and the double-bang throws if no instance is current.
		 * The outer function runs once, and the closure it returns is the render function.
		 */
		var setup: (__props: GenPagesSetingsSetings) -> Any? = fun(__props: GenPagesSetingsSetings): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy!! as GenPagesSetingsSetings
			val _cache = __ins.renderCache
			// Calls navigateBack with null options, so the framework's default back step pops this
			// page off the stack.
			fun goback() {
				uni_navigateBack(null)
			}
			// Each render builds the whole tree again; with only literal content, every render
			// returns the same structure.
			return fun(): Any? {
				// flex 1 lets the scroll view fill the page. The trailing 4 is Vue's STYLE patch
				// flag, marking the style prop as the part to recheck on update.
				return createElementVNode("scroll-view", utsMapOf("style" to normalizeStyle(utsMapOf("flex" to "1"))), utsArrayOf(
					createElementVNode("view", utsMapOf("class" to "main"), utsArrayOf(
						createElementVNode("view", utsMapOf("class" to "top _flex"), utsArrayOf(
							createElementVNode("view", utsMapOf("class" to "click_btn", "onClick" to fun(){
									// The 8 after the child array is Vue's PROPS patch flag, and
									// the list after it names onClick as the prop to diff, because
									// a new closure is made on each render.
									goback()
								}), utsArrayOf(
									createElementVNode("image", utsMapOf("class" to "back_icon", "src" to "/static/image/about/back.png"))
								), 8, utsArrayOf(
									"onClick"
								)),
							createCommentVNode("v-if", true)
						)),
						createElementVNode("view", utsMapOf("class" to "header _flex"), utsArrayOf(
							createElementVNode("image", utsMapOf("class" to "header_bg", "style" to normalizeStyle(utsMapOf("width" to "750rpx", "height" to "403.41rpx")), "src" to "/static/image/setings/setingsBg.png", "mode" to ""), null, 4),
							createElementVNode("image", utsMapOf("class" to "user_img", "style" to normalizeStyle(utsMapOf("width" to "174.63rpx", "height" to "174.63rpx")), "src" to "/static/image/setings/test_user.png", "mode" to ""), null, 4),
							createElementVNode("text", utsMapOf("class" to "id_txt"), " ID：6652351398 ")
						)),
						createElementVNode("view", utsMapOf("class" to "setingsList"), utsArrayOf(
							createElementVNode("view", utsMapOf("class" to "item _flex"), utsArrayOf(
								createElementVNode("text", utsMapOf("class" to "item_label"), " 昵称 "),
								createElementVNode("view", utsMapOf("class" to "item_value _flex"), utsArrayOf(
									createElementVNode("text", utsMapOf("class" to "item_value_txt"), "user name"),
									createElementVNode("image", utsMapOf("class" to "right", "src" to "/static/image/tabbar/my/right_icon.png"))
								))
							)),
							createElementVNode("view", utsMapOf("class" to "item _flex"), utsArrayOf(
								createElementVNode("text", utsMapOf("class" to "item_label"), " 性别 "),
								createElementVNode("view", utsMapOf("class" to "item_value _flex"), utsArrayOf(
									createElementVNode("text", utsMapOf("class" to "item_value_txt"), "♂"),
									createElementVNode("image", utsMapOf("class" to "right", "src" to "/static/image/tabbar/my/right_icon.png"))
								))
							)),
							createElementVNode("view", utsMapOf("class" to "item _flex"), utsArrayOf(
								createElementVNode("text", utsMapOf("class" to "item_label"), " 生日 "),
								createElementVNode("view", utsMapOf("class" to "item_value _flex"), utsArrayOf(
									createElementVNode("text", utsMapOf("class" to "item_value_txt"), "1976/08/12"),
									createElementVNode("image", utsMapOf("class" to "right", "src" to "/static/image/tabbar/my/right_icon.png"))
								))
							)),
							createElementVNode("view", utsMapOf("class" to "item _flex"), utsArrayOf(
								createElementVNode("text", utsMapOf("class" to "item_label"), " 绑定手机 "),
								createElementVNode("view", utsMapOf("class" to "item_value _flex"), utsArrayOf(
									createElementVNode("text", utsMapOf("class" to "item_value_txt"), "15*******21"),
									createElementVNode("image", utsMapOf("class" to "right", "src" to "/static/image/tabbar/my/right_icon.png"))
								))
							))
						)),
						createElementVNode("view", utsMapOf("class" to "btn_box"), utsArrayOf(
							createElementVNode("text", utsMapOf("class" to "save"), "保存"),
							createElementVNode("view", utsMapOf("class" to "btn_row2 _flex"), utsArrayOf(
								createElementVNode("text", utsMapOf("class" to "btn"), "退出登录"),
								createElementVNode("text", utsMapOf("class" to "btn"), "注销账号")
							))
						))
					))
				), 4)
			}
		}
		/**
		 * The lazy delegate runs normalizeCssStyles only on first access and reuses the result
		 * afterwards. The page table styles0 and the app table GenApp.styles are passed as
		 * separate arrays so the framework can combine them.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
			normalizeCssStyles(utsArrayOf(styles0), utsArrayOf(GenApp.styles))
		}
		/**
		 * This getter builds a new map on every read; here it is only read by the lazy styles
		 * initializer, so it is evaluated once. Each top-level key is a class name. Entries
		 * wrapped by padStyleMapOf apply wherever the class appears. Entries keyed by a selector
		 * string apply only under those ancestors: item_label is styled only inside ".setingsList
		 * .item ", and back_icon only inside ".top ". Sizes use rpx, the platform's width-relative
		 * unit; 750rpx equals the full screen width, which is why the header and its background
		 * image use exactly 750rpx.
		 */
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return utsMapOf("main" to padStyleMapOf(utsMapOf("height" to "100%", "paddingTop" to "100rpx", "backgroundImage" to "linear-gradient(to bottom, #08002c, #050003)", "backgroundColor" to "rgba(0,0,0,0)")), "top" to padStyleMapOf(utsMapOf("position" to "fixed", "top" to 0, "width" to "100%", "height" to "180rpx", "zIndex" to 1000, "backgroundImage" to "none", "backgroundColor" to "#08002c", "marginTop" to 0, "justifyContent" to "space-between", "alignItems" to "flex-end")), "click_btn" to utsMapOf(".top " to utsMapOf("paddingTop" to "20rpx", "paddingRight" to "50rpx", "paddingBottom" to "20rpx", "paddingLeft" to "50rpx", "width" to "120rpx")), "click_btn_right" to utsMapOf(".top " to utsMapOf("position" to "relative")), "back_icon" to utsMapOf(".top " to utsMapOf("width" to "17.5rpx", "height" to "29.83rpx")), "right_icon" to utsMapOf(".top " to utsMapOf("width" to "35.66rpx", "height" to "38.32rpx")), "header" to padStyleMapOf(utsMapOf("width" to "750rpx", "height" to "403.41rpx", "position" to "relative", "!flexDirection" to "column", "alignItems" to "center", "justifyContent" to "flex-end")), "id_txt" to utsMapOf(".header " to utsMapOf("fontFamily" to "SourceHanSansCN", "fontWeight" to "normal", "fontSize" to "28rpx", "color" to "#939393", "marginTop" to "40rpx")), "header_bg" to utsMapOf(".header " to utsMapOf("position" to "absolute", "width" to "750rpx", "height" to "403.41rpx", "left" to 0, "top" to 0, "zIndex" to -1)), "setingsList" to padStyleMapOf(utsMapOf("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "paddingTop" to "25.83rpx", "paddingRight" to "41.82rpx", "paddingBottom" to "25.83rpx", "paddingLeft" to "41.82rpx")), "item" to utsMapOf(".setingsList " to utsMapOf("height" to "118.14rpx", "backgroundColor" to "#0c0816", "width" to "100%", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 0, "paddingRight" to "46rpx", "paddingBottom" to 0, "paddingLeft" to "60rpx", "marginTop" to "18.66rpx")), "item_label" to utsMapOf(".setingsList .item " to utsMapOf("fontSize" to "27.77rpx", "color" to "#ffffff")), "item_value_txt" to utsMapOf(".setingsList .item .item_value " to utsMapOf("fontSize" to "27.77rpx", "color" to "#333333")), "right" to utsMapOf(".setingsList .item .item_value " to utsMapOf("width" to "19.83rpx", "height" to "33.66rpx", "marginLeft" to "32rpx")), "btn_box" to padStyleMapOf(utsMapOf("paddingTop" to 0, "paddingRight" to "41.82rpx", "paddingBottom" to 0, "paddingLeft" to "41.82rpx")), "save" to utsMapOf(".btn_box " to utsMapOf("width" to "666.69rpx", "height" to "88rpx", "lineHeight" to "88rpx", "textAlign" to "center", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "color" to "#ffffff", "backgroundImage" to "linear-gradient(to right, #b58f84, #350aa0)", "backgroundColor" to "rgba(0,0,0,0)")), "btn" to utsMapOf(".btn_box .btn_row2 " to utsMapOf("width" to "320rpx", "height" to "88rpx", "lineHeight" to "88rpx", "textAlign" to "center", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "rgba(29,13,49,0.7)")))
			}
		/**
		 * Attributes passed to this page that are not declared props fall through to its root
		 * scroll view.
		 */
		var inheritAttrs = true
		/**
		 * Empty, so the page receives nothing from ancestor providers.
		 */
		var inject: Map<String, Map<String, Any?>> = utsMapOf()
		/**
		 * No events are declared for this page to emit.
		 */
		var emits: Map<String, Any?> = utsMapOf()
		/**
		 * normalizePropsOptions receives an empty map, so the page accepts no props.
		 */
		var props = normalizePropsOptions(utsMapOf())
		/**
		 * Empty because there are no props that would need type casting.
		 */
		var propsNeedCastKeys: UTSArray<String> = utsArrayOf()
		/**
		 * No child components are registered; the render closure uses only built-in elements such
		 * as view, text, image and scroll-view.
		 */
		var components: Map<String, CreateVueComponent> = utsMapOf()
	}
}

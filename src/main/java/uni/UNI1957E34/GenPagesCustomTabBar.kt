/*
 * Declares the custom tab bar page and the static options the framework reads from its companion:
 * the setup function, a style table and empty inject, emits, props and component maps. The page
 * declares no props or emits of its own. The styles value merges the app-wide styles with this
 * page's style table.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsMapOf

open class GenPagesCustomTabBar : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * Setup entry point; as a var, the function run for each page instance can be replaced.
         */
        var setup: (__props: GenPagesCustomTabBar) -> Any? = ::GenPagesCustomTabBarSetup
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Built anew on each read. Keys are class names. Entries wrapped in padStyleMapOf
                // have no parent selector, while the others nest under a selector such as
                // ".tab-bar " or ".tab-item ", so they apply only inside that ancestor. For
                // example, tab-bar is fixed at bottom 0 with zIndex 9999 and a height of 140rpx,
                // bcimg sits behind it at zIndex -1, and the icons of tabs four and five grow from
                // 36rpx to 75rpx when active.
                return utsMapOf("tabs" to padStyleMapOf(utsMapOf("flex" to 1, "overflow" to "visible")), "tab-view" to padStyleMapOf(utsMapOf("flex" to 1)), "tab-page" to padStyleMapOf(utsMapOf("position" to "absolute", "width" to "100%", "height" to "100%")), "tab-bar" to padStyleMapOf(utsMapOf("position" to "fixed", "bottom" to 0, "zIndex" to 9999, "flexDirection" to "row", "height" to "140rpx", "overflow" to "visible", "width" to "100%", "display" to "flex", "backgroundImage" to "none", "backgroundColor" to "#050003")), "bcimg" to utsMapOf(".tab-bar " to utsMapOf("position" to "absolute", "width" to "100%", "height" to "100%", "zIndex" to -1)), "first_tabbar" to padStyleMapOf(utsMapOf("backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0)")), "tab-item" to padStyleMapOf(utsMapOf("flex" to 1, "position" to "relative", "alignItems" to "center", "overflow" to "visible")), "tarbar_img" to utsMapOf(".tab-item " to utsMapOf("position" to "absolute", "bottom" to "65rpx")), "tabbar1_img_active" to utsMapOf(".tab-item " to utsMapOf("width" to "62rpx", "height" to "67rpx")), "tabbar1_img" to utsMapOf(".tab-item " to utsMapOf("width" to "35.5rpx", "height" to "40.5rpx")), "tabbar_img" to utsMapOf(".tab-item " to utsMapOf("width" to "35.5rpx", "height" to "40.5rpx")), "tabbar2_img" to utsMapOf(".tab-item " to utsMapOf("width" to "33rpx", "height" to "36rpx")), "tarbar3_icon" to utsMapOf(".tab-item " to utsMapOf("bottom" to "60rpx")), "tabbar4_img" to utsMapOf(".tab-item " to utsMapOf("width" to "36rpx", "height" to "36rpx")), "tabbar4_img_active" to utsMapOf(".tab-item " to utsMapOf("width" to "75rpx", "height" to "75rpx")), "tabbar5_img" to utsMapOf(".tab-item " to utsMapOf("width" to "36.5rpx", "height" to "36.3rpx")), "tabbar5_img_active" to utsMapOf(".tab-item " to utsMapOf("width" to "75rpx", "height" to "75rpx")), "tab-item-text" to utsMapOf(".tab-item " to utsMapOf("position" to "absolute", "top" to "90.8rpx", "fontFamily" to "SourceHanSansCN", "fontWeight" to "400", "fontSize" to "19rpx", "color" to "#939393")), "tab-item-text-active" to utsMapOf(".tab-item " to utsMapOf("color" to "#8665bb")))
            }

        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf()
        var props = normalizePropsOptions(utsMapOf())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = utsMapOf()
        /**
         * Computed on first access and then cached, so later changes to GenApp.styles are not
         * picked up here.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            GenApp.styles.plus(styles0)
        }
    }
}

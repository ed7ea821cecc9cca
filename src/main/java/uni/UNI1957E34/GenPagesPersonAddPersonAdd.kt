/*
 * Declares the person-add page as a Page subclass whose companion holds the page options: no
 * props, emits, injections or child components, a setup function taken from
 * GenPagesPersonAddPersonAddSetup, and the style tables. Styles are nested maps keyed by class
 * name, then by an ancestor selector, then by style property. This lets one class, such as btn,
 * look different under .btm_btn, .popup_content or .main .btm_btn. There are two style sources
 * side by side: styles, built once from GenPagesPersonAddPersonAddStyles, and styles0, which
 * rebuilds its literal map on every read.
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

/**
 * Open so it can be subclassed; all page configuration sits in the companion, not in instance
 * fields.
 */
open class GenPagesPersonAddPersonAdd : Page {
    /**
     * Passes the component instance and the optional renderer name straight to Page, with no extra
     * setup.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        // Companion members are shared by every instance of this page, so reassigning any of these
        // vars affects all instances at once.
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = utsMapOf()
        var emits: Map<String, Any> = utsMapOf()
        // Normalized from an empty options map, so the page declares no props, and
        // propsNeedCastKeys below stays empty to match.
        var props = normalizePropsOptions(utsMapOf())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = utsMapOf()
        // The lazy delegate runs the builder once, on first access, and returns that same map on
        // every later read.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            GenPagesPersonAddPersonAddStyles()
        }
        // This getter has no backing field, so each read builds a brand-new map rather than
        // returning a shared instance.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The sizes are meant to fit together. popup_content is 634rpx wide with 38rpx of
                // padding on each side, leaving 634 - 76 = 558rpx, which is exactly the width of
                // .popup_content .btn. Two sm_btn labels of 268rpx take 536rpx, and space-between
                // places the remaining 22rpx between them. perch repeats the heights of btm_btn
                // (198rpx, or 162rpx under .main), so it reserves the room that the absolutely
                // positioned bottom bar covers. Inside the 198rpx image_box, the centered 142rpx
                // image leaves 28rpx on each side.
                return utsMapOf("page_bg" to padStyleMapOf(utsMapOf("display" to "flex", "width" to "100%", "height" to "100%", "boxSizing" to "border-box", "backgroundImage" to "linear-gradient(to bottom, #0f0023, #050003)", "backgroundColor" to "rgba(0,0,0,0)")), "top_bg_img" to padStyleMapOf(utsMapOf("width" to "100%", "height" to "418.24rpx", "position" to "absolute", "top" to "-72rpx", "zIndex" to -1)), "main_content" to padStyleMapOf(utsMapOf("width" to "100%", "boxSizing" to "border-box", "paddingTop" to 0, "paddingRight" to "60rpx", "paddingBottom" to 0, "paddingLeft" to "60rpx", "flex" to 1, "height" to 0, "display" to "flex")), "title" to utsMapOf(".main_content " to utsMapOf("marginTop" to "20rpx", "fontSize" to "52rpx", "fontWeight" to "bold", "color" to "#744e9e"), ".popup_content " to utsMapOf("lineHeight" to "46rpx", "color" to "#efefef", "fontSize" to "32rpx")), "list_box" to utsMapOf(".main_content " to utsMapOf("flex" to 1), ".main " to utsMapOf("marginTop" to "42rpx")), "left" to utsMapOf("._normal_tips " to utsMapOf("marginRight" to "28rpx", "width" to "14rpx", "height" to "30rpx", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "backgroundImage" to "linear-gradient(to bottom, #9a738a, #552b99)", "backgroundColor" to "rgba(0,0,0,0)")), "right" to utsMapOf("._normal_tips " to utsMapOf("color" to "#744e9e", "fontSize" to "24rpx")), "flex_c" to padStyleMapOf(utsMapOf("display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "btm_btn" to utsMapOf("" to utsMapOf("position" to "absolute", "bottom" to 0, "width" to "100%", "height" to "198rpx", "zIndex" to 1, "paddingBottom" to "var(--uni-safe-area-inset-bottom)"), ".main " to utsMapOf("position" to "absolute", "bottom" to 0, "width" to "100%", "height" to "162rpx", "justifyContent" to "flex-start", "zIndex" to 1, "paddingBottom" to "var(--safe-area-inset-bottom)")), "fixed_btm" to utsMapOf(".btm_btn " to utsMapOf("position" to "absolute", "top" to 0, "width" to "100%", "left" to 0, "zIndex" to -1)), "btn" to utsMapOf(".btm_btn " to utsMapOf("width" to "110rpx", "height" to "110rpx", "marginTop" to "36rpx", "marginBottom" to "52rpx", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "100rpx", "borderBottomRightRadius" to "100rpx", "borderBottomLeftRadius" to "100rpx", "backgroundColor" to "#591bb7"), ".popup_content " to utsMapOf("width" to "558rpx", "height" to "88rpx", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "backgroundColor" to "#7f83f7", "lineHeight" to "88rpx", "color" to "#efefef", "fontSize" to "32rpx", "textAlign" to "center"), ".main .btm_btn " to utsMapOf("width" to "110rpx", "height" to "110rpx", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "100rpx", "borderBottomRightRadius" to "100rpx", "borderBottomLeftRadius" to "100rpx", "backgroundColor" to "#591bb7")), "perch" to utsMapOf("" to utsMapOf("height" to "198rpx", "paddingBottom" to "var(--uni-safe-area-inset-bottom)", "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0)"), ".main " to utsMapOf("height" to "162rpx", "paddingBottom" to "var(--safe-area-inset-bottom)")), "popup_bg" to padStyleMapOf(utsMapOf("borderTopLeftRadius" to 34, "borderTopRightRadius" to 34, "borderBottomRightRadius" to 34, "borderBottomLeftRadius" to 34, "backgroundImage" to "linear-gradient(to bottom left, #956d8b, #2c01a2)", "backgroundColor" to "rgba(0,0,0,0)")), "popup_content" to padStyleMapOf(utsMapOf("!width" to "634rpx", "height" to "532rpx", "boxSizing" to "border-box", "paddingTop" to "60rpx", "paddingRight" to "38rpx", "paddingBottom" to "53rpx", "paddingLeft" to "38rpx", "display" to "flex", "justifyContent" to "space-between", "alignItems" to "center")), "sm_btn" to utsMapOf(".popup_content " to utsMapOf("width" to "100%", "justifyContent" to "space-between")), "label" to utsMapOf(".popup_content .sm_btn " to utsMapOf("width" to "268rpx", "height" to "88rpx", "flexBasis" to "auto", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "lineHeight" to "88rpx", "textAlign" to "center", "color" to "#efefef", "fontSize" to "28rpx", "backgroundColor" to "rgba(127,131,247,0.28)"), ".main .list_box .row " to utsMapOf("color" to "rgba(127,131,247,0.66)", "fontSize" to "24rpx")), "active_label" to utsMapOf(".popup_content .sm_btn " to utsMapOf("backgroundColor" to "rgba(127,131,247,0.72)")), "main" to padStyleMapOf(utsMapOf("position" to "relative", "display" to "flex")), "image_box" to utsMapOf(".main " to utsMapOf("marginTop" to "20rpx", "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto", "position" to "relative", "width" to "198rpx", "height" to "198rpx", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "overlay_img" to utsMapOf(".main .image_box " to utsMapOf("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "borderTopLeftRadius" to "135rpx", "borderTopRightRadius" to "135rpx", "borderBottomRightRadius" to "135rpx", "borderBottomLeftRadius" to "135rpx", "zIndex" to -1)), "image" to utsMapOf(".main .image_box " to utsMapOf("width" to "142rpx", "height" to "142rpx", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "100rpx", "borderBottomRightRadius" to "100rpx", "borderBottomLeftRadius" to "100rpx", "backgroundColor" to "#b886f8")), "row" to utsMapOf(".main .list_box " to utsMapOf("marginBottom" to "19rpx", "width" to "100%", "height" to "88rpx", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "paddingTop" to 0, "paddingRight" to "38rpx", "paddingBottom" to 0, "paddingLeft" to "52rpx", "alignItems" to "center", "backgroundColor" to "#17032c")), "value" to utsMapOf(".main .list_box .row " to utsMapOf("flex" to 1, "color" to "#d5a2dd", "fontSize" to "24rpx", "height" to "88rpx", "lineHeight" to "88rpx", "textAlign" to "center")), "iconfont" to utsMapOf(".main .list_box .row " to utsMapOf("color" to "#b98aca", "fontSize" to "30rpx")))
            }
        // Holds a function reference that takes the page instance, not a precomputed result;
        // nothing in this file calls it.
        var setup: (GenPagesPersonAddPersonAdd) -> Any? = GenPagesPersonAddPersonAddSetup
    }
}

/*
 * Defines a page component whose two required props, selectedIndex and firstShow, are read and
 * written through typed properties backed by the component's own props map. The constructor points
 * both private map fields at that same map, so each accessor simply gets or sets its key there and
 * casts the result. The companion object holds the component options: the setup function, a lazily
 * built style table, prop declarations, and empty inject, emits and component registries.
 * getStyles0 returns one nested style table, while styles is filled by DeviceStyles on first read.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

/**
 * The property getters cast untyped Any? values taken from the props map to Number and Boolean,
 * and this suppresses the warnings about those casts.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class GenPagesTabPageDeviceDevice : VueComponent {
    /**
     * Holds the same map object as __firstShow because the constructor assigns $props to both. A
     * write through either property is therefore visible through the other field.
     */
    private val __selectedIndex: Map<String, Any?>;
    private val __firstShow: Map<String, Any?>;
    /**
     * Both fields are assigned here, before any accessor can run. Each accessor dereferences its
     * field, so the props map must be in place first.
     */
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        this.__selectedIndex = this.`$props`;
        this.__firstShow = this.`$props`;
    }
    /**
     * The getter casts whatever is stored under "selectedIndex". If the key is absent, or holds a
     * value that is not a Number, the cast throws instead of returning a default.
     */
    open var selectedIndex: Number
        get() {
            return this.__selectedIndex.get("selectedIndex") as Number;
        }
        set(value) {
            // Writes straight into the shared props map rather than into a separate backing field,
            // so the next get returns this value.
            this.__selectedIndex.set("selectedIndex", value);
        }
    /**
     * Works like selectedIndex but casts to Boolean. Its key is the only one listed in
     * propsNeedCastKeys below.
     */
    open var firstShow: Boolean
        get() {
            return this.__firstShow.get("firstShow") as Boolean;
        }
        set(value) {
            this.__firstShow.set("firstShow", value);
        }
    companion object {
        /**
         * Declared as var, so the setup function can be replaced at runtime. By its type it takes
         * this component instance and returns Any?. It starts out as DeviceSetup.
         */
        var setup: (__props: GenPagesTabPageDeviceDevice) -> Any? = DeviceSetup;
        /**
         * The lazy delegate calls DeviceStyles once, on first access, and returns the cached map
         * on every later read. Kotlin's default lazy mode synchronises that first call.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            DeviceStyles();
        }
        /**
         * Returns class name, then an ancestor selector prefix, then CSS properties. A class can
         * carry several contexts. For example, "left" is a flex row under ".main .top_row " but
         * small purple text under ".main .normal_tips ". Only "main" uses a flat property map
         * wrapped by padStyleMapOf instead of a selector prefix. Stacking follows zIndex: "fixed"
         * at 11 sits above "fixed_btm" at 1, "top_bg_img" at -1 sits behind its siblings, and
         * "device_name" at 99 rises above the header background. Sizes are mostly rpx strings, but
         * "connect" uses bare numbers such as 20 and 42.
         */
        fun getStyles0(): Map<String, Map<String, Map<String, Any>>> {
            return utsMapOf(
                "main" to padStyleMapOf(utsMapOf("position" to "relative", "width" to "100%", "height" to "100%", "backgroundImage" to "linear-gradient(to bottom, #0f0023, #050003)", "backgroundColor" to "rgba(0,0,0,0)")),
                "fixed_btm" to utsMapOf(".main " to utsMapOf("position" to "fixed", "bottom" to 0, "width" to "100%", "height" to "259rpx", "zIndex" to 1)),
                "top_bg_img" to utsMapOf(".main " to utsMapOf("width" to "100%", "height" to "418.24rpx", "position" to "absolute", "top" to "-72rpx", "zIndex" to -1)),
                "fixed" to utsMapOf(".main " to utsMapOf("position" to "fixed", "bottom" to "102.81rpx", "width" to "100%", "height" to "118rpx", "zIndex" to 11)),
                "top_row" to utsMapOf(".main " to utsMapOf("width" to "100%", "height" to "300rpx")),
                "device_name" to utsMapOf(".main .top_row " to utsMapOf("height" to "80rpx", "lineHeight" to "80rpx", "position" to "relative", "zIndex" to 99, "marginTop" to "120rpx", "color" to "#d5a2dd", "fontSize" to "36rpx", "fontWeight" to "bold", "paddingLeft" to "70rpx")),
                "box1" to utsMapOf(".main .top_row " to utsMapOf("position" to "relative", "overflow" to "visible", "boxSizing" to "border-box", "paddingLeft" to "70rpx", "alignItems" to "center", "justifyContent" to "space-between")),
                "left" to utsMapOf(".main .top_row " to utsMapOf("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-end"), ".main .normal_tips " to utsMapOf("lineHeight" to "34rpx", "color" to "#b886f8", "fontSize" to "24rpx")),
                "sm_text1" to utsMapOf(".main .top_row .left " to utsMapOf("color" to "#bebebe", "fontSize" to "24rpx", "marginRight" to "26rpx")),
                "bg_text1" to utsMapOf(".main .top_row .left " to utsMapOf("color" to "#d5a2dd", "fontSize" to "52rpx", "fontWeight" to "bold")),
                "sleep_gif" to utsMapOf(".main .top_row " to utsMapOf("position" to "absolute", "right" to "50rpx", "top" to "-104rpx", "width" to "250rpx", "height" to "250rpx")),
                "gif_row" to utsMapOf(".main " to utsMapOf("position" to "relative", "alignItems" to "center", "width" to "630rpx", "height" to "94rpx", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "marginTop" to 0, "marginRight" to "auto", "marginBottom" to "12rpx", "marginLeft" to "auto", "backgroundColor" to "rgba(127,131,247,0.28)", "boxSizing" to "border-box", "paddingLeft" to "142rpx")),
                "gif" to utsMapOf(".main .gif_row " to utsMapOf("position" to "absolute")),
                "gif1" to utsMapOf(".main .gif_row " to utsMapOf("width" to "170rpx", "height" to "170rpx", "top" to "-40rpx", "left" to "-10rpx")),
                "gif2" to utsMapOf(".main .gif_row " to utsMapOf("width" to "170rpx", "height" to "170rpx", "top" to "-36rpx", "left" to "-10rpx")),
                "normal_img" to utsMapOf(".main .gif_row " to utsMapOf("position" to "absolute", "top" to "30rpx", "left" to "50rpx", "width" to "50rpx", "height" to "50rpx")),
                "normal_img1" to utsMapOf(".main .gif_row " to utsMapOf("height" to "42rpx")),
                "normal_img2" to utsMapOf(".main .gif_row " to utsMapOf("top" to "20rpx")),
                "lleft" to utsMapOf(".main .gif_row .left " to utsMapOf("marginRight" to "20rpx", "width" to "14rpx", "height" to "30rpx", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "backgroundImage" to "linear-gradient(to bottom, #9a738a, #552b99)", "backgroundColor" to "rgba(0,0,0,0)")),
                "text" to utsMapOf(".main .gif_row " to utsMapOf("width" to "120rpx", "height" to "34rpx", "lineHeight" to "34rpx", "color" to "#b98aca", "fontSize" to "24rpx"), ".main .normal_tips .right " to utsMapOf("lineHeight" to "34rpx", "color" to "#7728f5", "fontSize" to "24rpx", "marginRight" to "16rpx"), ".main .dialog_box .row " to utsMapOf("flex" to 1)),
                "rtext" to utsMapOf(".main .gif_row " to utsMapOf("marginRight" to "26rpx", "height" to "50rpx", "lineHeight" to "50rpx", "color" to "#7f83f7", "fontSize" to "36rpx")),
                "right" to utsMapOf(".main .gif_row " to utsMapOf("marginLeft" to "44rpx", "alignItems" to "center"), ".main .normal_tips " to utsMapOf("alignItems" to "center")),
                "normal_tips" to utsMapOf(".main " to utsMapOf("marginTop" to "30rpx", "marginRight" to "60rpx", "marginBottom" to 0, "marginLeft" to "60rpx", "justifyContent" to "space-between")),
                "iconfont" to utsMapOf(".main .normal_tips .right " to utsMapOf("color" to "#7728f5")),
                "dialog_box" to utsMapOf(".main " to utsMapOf("position" to "relative", "width" to "642rpx", "height" to "586rpx", "boxSizing" to "border-box", "paddingTop" to "40rpx", "paddingRight" to 0, "paddingBottom" to "40rpx", "paddingLeft" to 0, "borderTopLeftRadius" to "68rpx", "borderTopRightRadius" to "68rpx", "borderBottomRightRadius" to "68rpx", "borderBottomLeftRadius" to "68rpx", "overflow" to "visible", "backgroundImage" to "linear-gradient(to bottom left, #956d8b, #2c01a2)", "backgroundColor" to "rgba(0,0,0,0)")),
                "list_box" to utsMapOf(".main .dialog_box " to utsMapOf("boxSizing" to "border-box", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "width" to "642rpx", "height" to "410rpx")),
                "re_connect" to utsMapOf(".main .dialog_box " to utsMapOf("marginTop" to "20rpx", "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto", "width" to "200rpx", "height" to "84rpx", "lineHeight" to "80rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "#7f83f7", "color" to "#FFFFFF", "fontSize" to "28rpx", "textAlign" to "center")),
                "iconfont1" to utsMapOf(".main .dialog_box " to utsMapOf("position" to "absolute", "color" to "#FFFFFF", "left" to "50%", "transform" to "translateX(-50%)", "bottom" to "-100rpx")),
                "row" to utsMapOf(".main .dialog_box " to utsMapOf("width" to "100%", "marginBottom" to "20rpx", "height" to "84rpx", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "boxSizing" to "border-box", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to "20rpx", "backgroundColor" to "rgba(127,131,247,0.28)", "justifyContent" to "space-between", "alignItems" to "center")),
                "text1" to utsMapOf(".main .dialog_box .row .text " to utsMapOf("whiteSpace" to "nowrap", "overflow" to "hidden", "textOverflow" to "ellipsis", "color" to "#FFFFFF", "fontWeight" to "bold")),
                "connect" to utsMapOf(".main .dialog_box .row " to utsMapOf("paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20, "height" to 42, "backgroundColor" to "#7f83f7", "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
                "connect1" to utsMapOf(".main .dialog_box .row .connect " to utsMapOf("color" to "#FFFFFF"))
            );
        }
        /**
         * True lets attributes that are not declared as props fall through to the rendered root,
         * following Vue's inheritAttrs option.
         */
        var inheritAttrs: Boolean = true;
        /**
         * Empty, so the component declares no injected values.
         */
        var inject: Map<String, Map<String, Any?>> = utsMapOf();
        /**
         * Empty, so the component declares no events of its own in its options.
         */
        var emits: Map<String, Any?> = utsMapOf();
        /**
         * Declares both props with their type names and required set to true. The typed getters
         * above rely on these keys being present in $props.
         */
        var props = normalizePropsOptions(utsMapOf("selectedIndex" to utsMapOf("type" to "Number", "required" to true), "firstShow" to utsMapOf("type" to "Boolean", "required" to true)));
        /**
         * Lists the prop keys that need cast handling. It names only firstShow, the single Boolean
         * prop, and leaves out the Number prop selectedIndex.
         */
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf(
            "firstShow"
        );
        /**
         * Empty, so no child components are registered locally here.
         */
        var components: Map<String, CreateVueComponent> = utsMapOf();
    }
}

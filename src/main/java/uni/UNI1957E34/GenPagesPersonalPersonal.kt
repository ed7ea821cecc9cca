/*
 * Defines the personal page component as a Page subclass whose settings all sit in companion
 * fields. setup holds the function that gives the page's setup result. styles is built once from
 * styles0 together with the app-wide styles. styles0 describes the layout: a full-height gradient
 * background, a fixed semi-transparent overlay popup, a top area with a round profile photo, a
 * column of content rows and a bottom button group. The other options declare no props, emits,
 * injections or registered child components.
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
 * Page class whose styles and options are read from the companion object. setup is
 * GenPagesPersonalPersonalSetup, which renders PersonalPageRender.
 */
open class GenPagesPersonalPersonal : Page {
    /**
     * The class adds no state of its own; the instance and renderer are passed straight to Page.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        // Because this is a var, the setup function can be replaced at runtime, and later readers
        // get the new one.
        var setup: (GenPagesPersonalPersonal) -> Any? = GenPagesPersonalPersonalSetup
        // Built once on first access via StylesInit, merged with GenApp.styles. Later changes to
        // styles0 do not reach it.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            StylesInit()
        }
        // This is a getter, not a stored value, so each read builds a fresh nested map; styles
        // reads it only once, through StylesInit.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each entry maps a class name to the ancestor selector it is scoped under, then
                // to its declarations. For example, "row" applies only inside ".main .content ",
                // and "text", the radio label class, applies only inside ".main .sex_popup
                // .radio_box ". "btm" centres itself with left 50% plus translateX(-50%). "top_bg"
                // sits behind the content at zIndex -1, with the same 403.41rpx height as "top".
                return utsMapOf(
                    "main" to padStyleMapOf(utsMapOf("position" to "relative", "width" to "100%", "height" to "100%", "boxSizing" to "border-box", "backgroundImage" to "linear-gradient(to bottom, #07001E, #050005)", "backgroundColor" to "rgba(0,0,0,0)")),
                    "popup" to utsMapOf(".main " to utsMapOf("position" to "fixed", "top" to 0, "width" to "100%", "height" to "100%", "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0.5)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
                    "popup_main" to utsMapOf(".main .popup " to utsMapOf("width" to "500rpx", "height" to "200rpx", "backgroundImage" to "none", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx")),
                    "radio_box" to utsMapOf(".main .sex_popup " to utsMapOf("width" to "100%", "height" to "100%", "justifyContent" to "center")),
                    "text" to utsMapOf(".main .sex_popup .radio_box " to utsMapOf("fontSize" to "50rpx")),
                    "top" to utsMapOf(".main " to utsMapOf("height" to "403.41rpx")),
                    "top_bg" to utsMapOf(".main " to utsMapOf("width" to "100%", "height" to "403.41rpx", "position" to "absolute", "top" to 0, "zIndex" to -1)),
                    "back_icon" to utsMapOf(".main " to utsMapOf("marginTop" to "116.83rpx", "marginRight" to 0, "marginBottom" to 0, "marginLeft" to "51.66rpx", "width" to "17.5rpx", "height" to "29.83rpx")),
                    "profile" to utsMapOf(".main " to utsMapOf("display" to "flex", "marginTop" to 0, "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto")),
                    "profile_box" to utsMapOf(".main .profile " to utsMapOf("position" to "relative", "marginTop" to 0, "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto", "width" to "174.63rpx", "height" to "174.63rpx", "overflow" to "visible")),
                    "profile_photo" to utsMapOf(".main .profile .profile_box " to utsMapOf("width" to "174.63rpx", "height" to "174.63rpx", "borderTopLeftRadius" to "150rpx", "borderTopRightRadius" to "150rpx", "borderBottomRightRadius" to "150rpx", "borderBottomLeftRadius" to "150rpx")),
                    "camera" to utsMapOf(".main .profile .profile_box " to utsMapOf("position" to "absolute", "right" to 0, "bottom" to "-9rpx", "width" to "47.99rpx", "height" to "38.49rpx")),
                    "uid" to utsMapOf(".main " to utsMapOf("marginTop" to "36.5rpx", "fontFamily" to "SourceHanSansCN", "fontSize" to "28rpx", "color" to "#939393")),
                    "content" to utsMapOf(".main " to utsMapOf("paddingTop" to "7rpx", "paddingRight" to "41.66rpx", "paddingBottom" to 0, "paddingLeft" to "41.66rpx", "boxSizing" to "border-box")),
                    "row" to utsMapOf(".main .content " to utsMapOf("position" to "relative", "width" to "667rpx", "height" to "118.14rpx", "marginTop" to "18rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundImage" to "none", "backgroundColor" to "#0c0816", "alignItems" to "center", "justifyContent" to "space-between", "boxSizing" to "border-box", "paddingTop" to 0, "paddingRight" to "46rpx", "paddingBottom" to 0, "paddingLeft" to "60rpx")),
                    "label" to utsMapOf(".main .content .row " to utsMapOf("fontFamily" to "SourceHanSansCN", "fontSize" to "28rpx", "color" to "#ffffff")),
                    "value" to utsMapOf(".main .content .row " to utsMapOf("flex" to 1, "fontFamily" to "SourceHanSansCN", "fontSize" to "28rpx", "color" to "#939393", "textAlign" to "right", "marginRight" to "42rpx")),
                    "right_icon" to utsMapOf(".main .content .row " to utsMapOf("width" to "17.5rpx", "height" to "29.83rpx")),
                    "btm" to utsMapOf(".main " to utsMapOf("position" to "absolute", "left" to "50%", "transform" to "translateX(-50%)", "bottom" to "67.82rpx", "width" to "666.69rpx", "justifyContent" to "space-between", "flexWrap" to "wrap")),
                    "save" to utsMapOf(".main .btm " to utsMapOf("width" to "100%", "height" to "87.31rpx", "lineHeight" to "87.31rpx", "backgroundImage" to "linear-gradient(to right, #b69084, #350ba0)", "backgroundColor" to "rgba(0,0,0,0)", "fontFamily" to "SourceHanSansCN", "fontSize" to "31rpx", "color" to "#FDF7E9", "textAlign" to "center", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx")),
                    "smbtn" to utsMapOf(".main .btm " to utsMapOf("marginTop" to "30rpx", "width" to "320rpx", "height" to "87.31rpx", "backgroundImage" to "none", "backgroundColor" to "#1d0d31", "lineHeight" to "87.31rpx", "fontFamily" to "SourceHanSansCN", "fontSize" to "31rpx", "textAlign" to "center", "color" to "#FDF7E9", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx"))
                )
            }
        // Attributes that are not declared as props fall through to the page's root element.
        var inheritAttrs = true
        // No values are injected from ancestor components.
        var inject: Map<String, Map<String, Any>> = utsMapOf()
        // The page declares no custom events.
        var emits = utsMapOf<String, Any?>()
        // No props are declared, so normalization receives an empty map and propsNeedCastKeys
        // stays empty.
        var props = normalizePropsOptions(utsMapOf())
        var propsNeedCastKeys = UTSArray<String>()
        // No child components are registered here; SexRadioSlot instead receives its radio
        // component as a constructor argument.
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}

/*
 * Builds an about page that shows fixed description text, a logo, and the running app's name and
 * version, plus a back control. The companion's setup runs once per page instance. It creates two
 * reactive refs and registers an onLoad hook that fills them from getAppBaseInfo. It then returns
 * a render function that reads those refs each time it rebuilds the node tree. Both refs start as
 * null, so any render that runs before onLoad sees null values.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

open class GenPagesAboutAbout : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}

    companion object {
        /**
         * Has to run while a component instance is current, because getCurrentInstance() is
         * force-unwrapped and throws when it returns null.
         */
        var setup: (__props: GenPagesAboutAbout) -> Any? = fun(__props: GenPagesAboutAbout): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesAboutAbout
            val _cache = __ins.renderCache
            // Calls navigateBack with no options, so it uses that API's defaults; both the wrapper
            // view and the back icon call it through goback.
            fun gen_goback_fn() {
                navigateBack(null)
            }
            val goback = ::gen_goback_fn
            // Stays null until the onLoad hook assigns it, so the render function has to cope with
            // a missing name.
            val appName: Ref<String?> = ref(null as String?)
            val appVersion: Ref<String?> = ref(null as String?)
            // Reads the base info synchronously once per page load; assigning the refs triggers a
            // re-render of the two bottom text nodes.
            onLoad(fun(option: OnLoadOptions) {
                val result = getAppBaseInfo(null)
                appName.value = result.appName
                appVersion.value = result.appVersion
            })
            return fun(): Any? {
                // The trailing numbers are Vue patch flags. 8 with ["onClick"] marks only that
                // prop as dynamic for diffing. 1 on the bottom texts marks their text content as
                // dynamic, so a ref change re-patches just that text.
                return createElementVNode("view", utsMapOf("class" to "main"), utsArrayOf(
                    createElementVNode("view", utsMapOf("onClick" to fun() {
                        goback()
                    }), utsArrayOf(
                        createElementVNode("image", utsMapOf("class" to "back_icon", "onClick" to fun() {
                            goback()
                        }, "src" to "/static/image/about/back.png"), null, 8, utsArrayOf(
                            "onClick"
                        ))
                    ), 8, utsArrayOf(
                        "onClick"
                    )),
                    createElementVNode("text", utsMapOf("class" to "title"), "关于我们"),
                    createElementVNode("view", utsMapOf("class" to "desc"), utsArrayOf(
                        createElementVNode("text", utsMapOf("class" to "text"), "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0示例医疗集团，简称“示例医疗”，是一家在医疗器械人工智能领域深耕细作的国家高新技术企业。"),
                        createElementVNode("text", utsMapOf("class" to "text"), "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0公司秉承创新驱动的发展理念，将尖端技术应用于AI+医疗器械的革新，业务范围涵盖了医疗器械、互联网+大健康、物联网、Alot等多个前沿科技领域。"),
                        createElementVNode("image", utsMapOf("class" to "logo", "src" to "/static/image/about/logo.png"))
                    )),
                    createElementVNode("view", utsMapOf("class" to "bottom"), utsArrayOf(
                        createElementVNode("text", utsMapOf("class" to "big text"), toDisplayString(appName.value), 1),
                        createElementVNode("text", utsMapOf("class" to "small text"), "v" + toDisplayString(appVersion.value), 1)
                    ))
                ))
            }
        }
        /**
         * Lazy, so this page's table and GenApp.styles are merged only on first access; the page's
         * own rules are passed in the first argument.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            normalizeCssStyles(utsArrayOf(styles0), utsArrayOf(GenApp.styles))
        }
        /**
         * The getter builds a new map on every read; the lazy styles field above reads it once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each class name maps to a selector-context prefix, and a class can carry several
                // contexts. For example, "text" is 31rpx grey inside ".main .desc " but 28rpx
                // purple and centred inside ".main .bottom ". The bottom block is centred
                // horizontally with left 50% plus translateX(-50%).
                return utsMapOf("main" to padStyleMapOf(utsMapOf("position" to "relative", "width" to "100%", "height" to "100%", "boxSizing" to "border-box", "paddingLeft" to "52.5rpx", "backgroundImage" to "linear-gradient(to bottom, #07001E, #050005)", "backgroundColor" to "rgba(0,0,0,0)")), "back_icon" to utsMapOf(".main " to utsMapOf("marginTop" to "116.83rpx", "width" to "17.5rpx", "height" to "29.83rpx")), "title" to utsMapOf(".main " to utsMapOf("marginTop" to "43rpx", "color" to "#845da1", "fontWeight" to "bold", "fontSize" to "48rpx")), "desc" to utsMapOf(".main " to utsMapOf("position" to "relative", "marginTop" to "55.83rpx", "width" to "642.67rpx", "height" to "521rpx", "backgroundImage" to "none", "backgroundColor" to "#0c0816", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "boxSizing" to "border-box", "paddingTop" to "51rpx", "paddingRight" to "36.83rpx", "paddingBottom" to 0, "paddingLeft" to "27.5rpx")), "text" to utsMapOf(".main .desc " to utsMapOf("fontFamily" to "SourceHanSansCN", "fontWeight" to "400", "fontSize" to "31rpx", "color" to "#939393", "lineHeight" to "54rpx"), ".main .bottom " to utsMapOf("fontFamily" to "SourceHanSansCN", "fontSize" to "28rpx", "color" to "#845da1", "textAlign" to "center")), "logo" to utsMapOf(".main .desc " to utsMapOf("position" to "fixed", "zIndex" to 1, "top" to "730.17rpx", "left" to "564.33rpx", "width" to "95.5rpx", "height" to "134.17rpx")), "bottom" to utsMapOf(".main " to utsMapOf("position" to "absolute", "bottom" to "80rpx", "left" to "50%", "transform" to "translateX(-50%)")), "small" to utsMapOf(".main .bottom " to utsMapOf("marginTop" to "18rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf()
        /**
         * Built from an empty map, so the page declares no props, and propsNeedCastKeys below is
         * empty to match.
         */
        var props: Map<String, Map<String, Any?>> = normalizePropsOptions(utsMapOf())
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf()
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}

/*
 * A uni-app page that shows an agreement, with its title in a navbar and its text as rich text
 * inside a scroll view. When the page loads, the onLoad callback copies the "title" option into a
 * reactive ref and passes the "type" option to getInfo. getInfo calls privacyApi or
 * privacyChildApi and stores the returned data string in the content ref. The render function
 * reads both refs through unref, so a reply that arrives later updates the rich-text nodes.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.framework.CSS_VAR_STATUS_BAR_HEIGHT
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

open class GenPagesHelpAgreement : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesHelpAgreement) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val ctx = __ins.proxy as GenPagesHelpAgreement
            val _cache = __ins.renderCache
            val title = ref("")
            val content = ref("")
            // Loads the agreement text for the requested type into content
            fun getInfo(type: String = "") {
                // Any other type, including the empty default, starts no request, so content stays
                // "" and the body renders empty.
                if (type == "privacyApi") {
                    privacyApi().then(fun(res: UTSJSONObject) {
                        // This runs only when the promise resolves, so the page first renders with
                        // empty content and fills in afterwards.
                        content.value = res["data"] as String
                    })
                    // Returning here means each call starts at most one request.
                    return
                }
                if (type == "privacyChildApi") {
                    privacyChildApi().then(fun(res: UTSJSONObject) {
                        content.value = res["data"] as String
                    })
                }
            }
            onLoad(fun(option: OnLoadOptions) {
                // A missing option falls back to "", so opening with only type=privacyApi fetches
                // the text but leaves the navbar title blank.
                title.value = if (option["title"] != null) {
                    option["title"] as String
                } else {
                    ""
                }
                getInfo(if (option["type"] != null) {
                    option["type"] as String
                } else {
                    ""
                })
            }
            )
            return fun(): Any? {
                val _component_navbar = resolveEasyComponent("navbar", GenComponentsNavbarNavbarClass)
                // In the Vue patch flags, 8 with ["title"] or ["nodes"] marks those props as the
                // only dynamic ones, and 4 on the scroll-view marks its style as dynamic.
                return createElementVNode("view", utsMapOf("class" to "_bg_060018 _h100pc"), utsArrayOf(
                    createVNode(_component_navbar, utsMapOf("title" to unref(title)), null, 8, utsArrayOf(
                        "title"
                    )),
                    createElementVNode("scroll-view", utsMapOf("class" to "_bg_fff main _plr20 _pt20", "style" to normalizeStyle(utsMapOf("padding-bottom" to "90px"))), utsArrayOf(
                        createElementVNode("rich-text", utsMapOf("class" to "_bg_fff", "selectable" to true, "nodes" to unref(content)), null, 8, utsArrayOf(
                            "nodes"
                        ))
                    ), 4)
                ))
            }
        }
        /**
         * Built lazily on first access, merging this page's styles0 with the app-wide
         * GenApp.styles through normalizeCssStyles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { normalizeCssStyles(utsArrayOf(
            styles0
        ), utsArrayOf(
            GenApp.styles
        )) }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // With border-box sizing, the status-bar-height bottom padding falls inside the
                // 100% height instead of adding to it.
                return utsMapOf("main" to padStyleMapOf(utsMapOf("height" to "100%", "boxSizing" to "border-box", "paddingBottom" to CSS_VAR_STATUS_BAR_HEIGHT)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = utsMapOf()
        var emits: Map<String, Any> = utsMapOf()
        var props = normalizePropsOptions(utsMapOf())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}

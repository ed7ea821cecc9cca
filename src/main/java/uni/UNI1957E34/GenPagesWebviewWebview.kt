/*
 * Page that shows a web-view whose address comes from the "src" option it is opened with. onLoad
 * registers a callback that writes that option into a reactive ref. The render function reads the
 * ref through unref, so setting it re-renders the web-view with the new address. Styles inherit
 * the app-wide GenApp.styles.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.console
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

open class GenPagesWebviewWebview : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {}
    companion object {
        var setup = fun(__props: GenPagesWebviewWebview): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesWebviewWebview
            val _cache = __ins.renderCache
            // Starts empty, so the first render shows a web-view with an empty src until onLoad
            // fills it.
            val web_src = ref("")
            onLoad(fun(option: OnLoadOptions){
                console.log("这里应该触发吧", option)
                // A missing src falls back to an empty string; a present non-string value makes
                // the cast throw.
                web_src.value = if (option.get("src") != null) {
                    option.get("src") as String
                } else {
                    ""
                }
            })
            return fun(): Any? {
                // Patch flag 8 with the list ["src"] marks src as the only dynamic prop, so
                // updates diff just that prop.
                return createElementVNode("web-view", utsMapOf("id" to "myweb", "src" to unref(web_src)), null, 8, utsArrayOf(
                    "src"
                ))
            }
        }
        ;
        /**
         * Built on first access, merging no page-level rules with the global app styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            normalizeCssStyles(
                utsArrayOf<Map<String, Map<String, Map<String, Any>>>>(),
                utsArrayOf(
                    GenApp.styles
                )
            )
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf()
        var props: Map<String, Map<String, Any?>> = normalizePropsOptions(utsMapOf())
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf()
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}

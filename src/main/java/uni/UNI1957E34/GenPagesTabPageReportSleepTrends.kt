/*
 * Renders a page component made of one web-view that loads a bundled local HTML file and logs
 * every message the embedded page posts back. setup runs per instance and returns the render
 * function, and the message handler is a local function passed by reference in the web-view's
 * props. The companion holds the static component options, all empty here: no styles, props,
 * emits, injections or child components.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.console
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

open class GenPagesTabPageReportSleepTrends : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        var setup = fun(__props: GenPagesTabPageReportSleepTrends): Any {
            // The !! throws if setup is called outside an active component setup, where no current
            // instance exists.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesTabPageReportSleepTrends
            val _cache = __ins.renderCache
            fun _sleepTrendsMessage(event: UniEvent) {
                // Serializes the whole event, so each message from the page appears in full in the
                // log.
                console.log("sleepTrendsMessage：" + JSON.stringify(event))
            }
            // Re-run on every render, while the handler reference stays the same one built during
            // setup.
            return fun(): Any? {
                return createElementVNode("view", null, utsArrayOf(
                    createElementVNode("web-view", utsMapOf("id" to "sleepTrends", "src" to "/static/webview/sleepTrends/sleepTrends.html", "onMessage" to ::_sleepTrendsMessage), null, 32)
                ))
            }
        }
        ;
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            normalizeCssStyles(
                utsArrayOf<Map<String, Map<String, Map<String, Any>>>>()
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

// Stand-in for the uni-app x runtime (not served by any registry): the app framework — app start, app and page
// lifecycles, the route table and config, the page stack. Written from the app's calls.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.framework.extapi.OnLaunchOptions
import io.dcloud.uniapp.framework.extapi.OnShowOptions
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uniapp.vue.BasePage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueAppComponent
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.currentIns
import io.dcloud.uniapp.vue.runtimeErrors
import io.dcloud.uniapp.vue.withInstance
import io.dcloud.uts.UTSArray

open class Page : BasePage {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
}

open class BaseApp(ins: ComponentInternalInstance) : VueComponent(ins)

/** The `uni` app object handed to mount. */
open class UniAppImpl

var uniApp: UniAppImpl? = null
    internal set

fun getAppVm(): Any? = AppState.app?.proxy

const val CSS_VAR_STATUS_BAR_HEIGHT = "var(--status-bar-height)"

class UniConfig internal constructor() {
    var getAppStyles: () -> kotlin.collections.Map<String, *> = { emptyMap<String, Any?>() }
    var entryPagePath: String = ""
    var globalStyle: kotlin.collections.Map<String, Any> = emptyMap()
    var getTabBarConfig: () -> kotlin.collections.Map<String, Any>? = { null }
    var tabBar: kotlin.collections.Map<String, Any>? = null
    var conditionUrl: String = ""
    var uniIdRouter: kotlin.collections.Map<String, Any> = emptyMap()
    var ready: Boolean = false
}

val __uniConfig = UniConfig()
val __uniRoutes = UTSArray<UniPageRoute>()

class UniPageMeta(val isQuit: Boolean)
class UniPageRoute(val path: String, val component: CreateVueComponent, val meta: UniPageMeta, val style: kotlin.collections.Map<String, Any?>)

/** Page query parameters, URL-decoded. */
typealias OnLoadOptions = kotlin.collections.Map<String, String?>
class OnBackPressOptions(val from: String = "backbutton")

fun onLoad(cb: (OnLoadOptions) -> Unit) { currentIns?.addHook("onLoad", cb) }
fun onShow(cb: () -> Unit) { currentIns?.addHook("onShow", cb) }
fun onUnload(cb: () -> Unit) { currentIns?.addHook("onUnload", cb) }
fun onBackPress(cb: (OnBackPressOptions) -> Any?) { currentIns?.addHook("onBackPress", cb) }

fun onLaunch(cb: (OnLaunchOptions) -> Unit, ins: ComponentInternalInstance? = null) { (ins ?: currentIns)?.addHook("onLaunch", cb) }
fun onAppShow(cb: (OnShowOptions) -> Unit, ins: ComponentInternalInstance? = null) { (ins ?: currentIns)?.addHook("onAppShow", cb) }
fun onAppHide(cb: () -> Unit, ins: ComponentInternalInstance? = null) { (ins ?: currentIns)?.addHook("onAppHide", cb) }
fun onLastPageBackPress(cb: () -> Unit, ins: ComponentInternalInstance? = null) { (ins ?: currentIns)?.addHook("onLastPageBackPress", cb) }
fun onExit(cb: () -> Unit, ins: ComponentInternalInstance? = null) { (ins ?: currentIns)?.addHook("onExit", cb) }

class UniRadioGroupChangeEventDetail(val value: String)
class UniRadioGroupChangeEvent(val detail: UniRadioGroupChangeEventDetail) : UniEvent("change")
class UniPickerViewChangeEventDetail(val value: UTSArray<Number>)
class UniPickerViewChangeEvent(val detail: UniPickerViewChangeEventDetail) : UniEvent("change")

internal object AppState {
    var app: ComponentInternalInstance? = null
    var exited = false
    fun show() { app?.callHooks("onAppShow", OnShowOptions()) }
    fun hide() { app?.callHooks("onAppHide") }
    fun exit() { if (exited) return; exited = true; app?.callHooks("onExit"); Pages.closeAll() }
}

/** createSSRApp(...).mount: creates the app instance, runs onLaunch and onAppShow, opens the entry page. */
internal fun startApp(def: CreateVueAppComponent, app: UniNativeApp, uni: UniAppImpl) {
    uniApp = uni
    val ins = ComponentInternalInstance(def, null, null)
    AppState.app = ins
    AppState.exited = false
    withInstance(ins) { def.factory(ins) }
    ins.callHooks("onLaunch", OnLaunchOptions())
    ins.callHooks("onAppShow", OnShowOptions())
    Pages.navigateTo(__uniConfig.entryPagePath)
}

internal object Pages {
    val stack = ArrayList<ComponentInternalInstance>()

    /** The url's path picks the route; its query goes to onLoad. */
    fun navigateTo(url: String) {
        val q = url.indexOf('?')
        val path = (if (q >= 0) url.substring(0, q) else url).trimStart('/')
        val query = io.dcloud.uts.Map<String, String?>()
        if (q >= 0) for (p in url.substring(q + 1).split('&')) if (p.isNotEmpty()) {
            val i = p.indexOf('=')
            query[decode(if (i >= 0) p.substring(0, i) else p)] = if (i >= 0) decode(p.substring(i + 1)) else ""
        }
        val route = __uniRoutes.find { it.path == path } ?: run { runtimeErrors.add("navigateTo: no page '$path'"); return }
        val vnode = VNode(route.component, null, null)
        val ins = ComponentInternalInstance(route.component, null, vnode)
        vnode.component = ins
        ins.path = path
        stack.add(ins)
        ins.updateProps(null)
        ins.setup { route.component.factory(ins, "") }
        ins.callHooks("onLoad", query)
        ins.mount()
        ins.callHooks("onShow")
    }

    private fun decode(s: String) = java.net.URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")

    /** Pops pages (onUnload, unmount); the page below gets onShow. */
    fun back(delta: Int = 1) {
        if (stack.size <= 1) return
        repeat(minOf(delta, stack.size - 1)) {
            val p = stack.removeAt(stack.size - 1)
            p.callHooks("onUnload")
            p.unmount()
        }
        stack.last().callHooks("onShow")
    }

    /** The back key: onBackPress returning true keeps the page; on the last page the app's onLastPageBackPress runs. */
    fun pressBack() {
        val top = stack.lastOrNull() ?: return
        if (top.callHooks("onBackPress", OnBackPressOptions()).any { it == true }) return
        if (stack.size > 1) back()
        else if (AppState.app?.hooks?.containsKey("onLastPageBackPress") == true) AppState.app!!.callHooks("onLastPageBackPress")
        else io.dcloud.uts.UTSAndroid.exit()
    }

    fun closeAll() { while (stack.isNotEmpty()) { val p = stack.removeAt(stack.size - 1); p.callHooks("onUnload"); p.unmount() } }

    fun findElement(id: String): UniElement? { for (p in stack.asReversed()) findEl(p.subTree, id)?.let { return it }; return null }

    private fun findEl(v: VNode?, id: String): UniElement? {
        if (v == null) return null
        v.component?.let { return findEl(it.subTree, id) }
        if (v.el != null && v.props?.get("id") == id) return v.el
        for (k in v.kids) findEl(k, id)?.let { return it }
        return null
    }
}

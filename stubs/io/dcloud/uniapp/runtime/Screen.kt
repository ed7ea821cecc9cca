// Stand-in for the uni-app x runtime (not served by any registry): the "screen" of the pixel-less host. It prints
// the top page's element tree as indented text and lets a run fire the handlers the app attached.
package io.dcloud.uniapp.runtime

import io.dcloud.uniapp.extapi.PromptState
import io.dcloud.uniapp.framework.AppState
import io.dcloud.uniapp.framework.Pages
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Scheduler
import io.dcloud.uniapp.vue.TextMarker
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.callHandler
import io.dcloud.uniapp.vue.guard
import io.dcloud.uniapp.vue.handlerName
import io.dcloud.uniapp.vue.runtimeErrors
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uniapp.vue.toDisplayString
import java.util.concurrent.TimeUnit

object Screen {
    internal class Node(val tag: String, val props: Map<String, Any?>, val text: String?, val parent: Node?, val depth: Int) {
        val classes = normalizeClass(props["class"]).split(' ').filter { it.isNotEmpty() }
        fun line(): String {
            if (tag == "#text") return "\"" + text?.replace('\n', ' ') + "\""
            val sb = StringBuilder(tag)
            classes.forEach { sb.append('.').append(it) }
            props["id"]?.let { sb.append('#').append(it) }
            text?.let { sb.append(" \"").append(it.replace('\n', ' ')).append('"') }
            for (k in listOf("value", "modelValue", "placeholder", "src", "url", "checked", "nodes")) props[k]?.let { sb.append(' ').append(k).append('=').append(toDisplayString(it)) }
            val hs = props.keys.filter { it.length > 2 && it.startsWith("on") && (it[2].isUpperCase() || it[2] == ':') }
            if (hs.isNotEmpty()) sb.append(" [").append(hs.joinToString(", ")).append(']')
            return sb.toString()
        }
    }

    /** Errors thrown by app code the host ran (setup, render, hooks, watchers, handlers). */
    val errors: List<String> get() = runtimeErrors
    /** Every toast title shown since the app started. */
    val toasts: List<String> get() = PromptState.toasts

    /** The top page's route path, e.g. "pages/login/login". */
    fun page(): String = Pages.stack.lastOrNull()?.path ?: ""

    /** The top page's tree, then the toast, modal (with its buttons) and loading shown now. */
    fun text(): String {
        Scheduler.flush()
        val sb = StringBuilder("[page] ").append(page()).append('\n')
        for (n in nodes()) sb.append("  ".repeat(n.depth)).append(n.line()).append('\n')
        PromptState.toast?.let { sb.append("[toast] ").append(it.title).append(if (it.icon != null) " (" + it.icon + ")" else "").append('\n') }
        PromptState.modal?.let { m ->
            sb.append("[modal] ").append(listOfNotNull(m.title, m.content).joinToString(" | "))
            if (m.showCancel != false) sb.append(" [").append(m.cancelText ?: "取消").append(']')
            sb.append(" [").append(m.confirmText ?: "确定").append("]\n")
        }
        PromptState.loading?.let { sb.append("[loading] ").append(it.title).append('\n') }
        if (AppState.exited) sb.append("[exited]\n")
        runtimeErrors.forEach { sb.append("[error] ").append(it).append('\n') }
        return sb.toString()
    }

    /** A tap on the element found by its text or class: onClick handlers bubble up (until one stops it); a navigator navigates. */
    fun tap(textOrClass: String, nth: Int = 0) {
        val ev = UniEvent("click")
        var n: Node? = find(textOrClass, nth)
        while (n != null && !ev.stopped) {
            n.props["onClick"]?.let { h -> guard("tap $textOrClass") { callHandler(h, ev) } }
            if (n.tag == "navigator") { (n.props["url"] as? String)?.let { Pages.navigateTo(it) }; break }
            n = n.parent
        }
        idle()
    }

    /** Calls the nearest `eventProp` handler (e.g. "onChange", "onTouchstart", "onMessage") at or above the element with `event`. */
    fun fire(textOrClass: String, eventProp: String, event: Any? = null, nth: Int = 0) {
        var n: Node? = find(textOrClass, nth)
        while (n != null && n.props[eventProp] == null) n = n.parent
        val h = n?.props?.get(eventProp) ?: throw AssertionError("no $eventProp handler at \"$textOrClass\"\n" + text())
        guard("$eventProp at $textOrClass") { callHandler(h, event) }
        idle()
    }

    /** Types into an input/textarea (found by class, id, placeholder or value): its onInput gets a UniInputEvent. */
    fun input(textOrClass: String, value: String, nth: Int = 0) {
        val n = find(textOrClass, nth) { it.tag == "input" || it.tag == "textarea" }
        val h = n.props["onInput"]
        if (h != null) guard("input $textOrClass") { callHandler(h, UniInputEvent(UniInputEventDetail(value))) }
        else guard("input $textOrClass") { callHandler(n.props["onUpdate:modelValue"] ?: throw AssertionError("no onInput at \"$textOrClass\""), value) }
        idle()
    }

    /** Presses the shown modal's confirm or cancel button (`content`: the text typed into an editable modal). */
    fun pressModal(confirm: Boolean, content: String? = null) { PromptState.press(confirm, content); idle() }

    /** The back key. */
    fun back() { Pages.pressBack(); idle() }

    /** Runs what is due on the main looper (Robolectric) and the pending re-renders. */
    fun idle() {
        repeat(3) { looper(null); Scheduler.flush() }
    }

    /** Idles, then advances the main looper's clock 50 ms (and sleeps 10 ms for background work) until cond holds. */
    fun waitUntil(timeoutMs: Long, cond: () -> Boolean): Boolean {
        var waited = 0L
        while (true) {
            idle()
            if (cond()) return true
            if (waited >= timeoutMs) return false
            looper(50)
            Thread.sleep(10)
            waited += 50
        }
    }

    /** What the app sent to web-views with evalJS ("id: js" for all, or the scripts sent to one element). */
    fun evalJS(id: String? = null): List<String> =
        if (id == null) UniWebViewElement.log.toList() else (Pages.findElement(id) as? UniWebViewElement)?.sent?.toList() ?: emptyList()

    private val shadowLooper by lazy { try { Class.forName("org.robolectric.shadows.ShadowLooper") } catch (e: ClassNotFoundException) { null } }

    private fun looper(ms: Long?) {
        val c = shadowLooper ?: return
        for (i in 0 until 20) try {
            if (ms == null) c.getMethod("idleMainLooper").invoke(null)
            else c.getMethod("idleMainLooper", Long::class.javaPrimitiveType, TimeUnit::class.java).invoke(null, ms, TimeUnit.MILLISECONDS)
            return
        } catch (e: java.lang.reflect.InvocationTargetException) {
            guard("main looper task") { throw e.targetException }
        }
    }

    private fun nodes(): List<Node> {
        val out = ArrayList<Node>()
        Pages.stack.lastOrNull()?.subTree?.let { walk(it, null, 0, null, out) }
        return out
    }

    private fun find(s: String, nth: Int, pred: (Node) -> Boolean = { true }): Node {
        Scheduler.flush()
        val all = nodes().filter(pred)
        val exact = all.filter { n -> n.text == s || s.removePrefix(".") in n.classes || listOf("id", "placeholder", "value", "modelValue").any { n.props[it]?.toString() == s } }
        return exact.ifEmpty { all.filter { it.text?.contains(s) == true } }.getOrNull(nth)
            ?: throw AssertionError("no element \"$s\" (#$nth) on the screen:\n" + text())
    }

    private fun walk(v: VNode, parent: Node?, depth: Int, attrs: Map<String, Any?>?, out: MutableList<Node>) {
        val c = v.component
        val type = v.type
        when {
            c != null -> c.subTree?.let { walk(it, parent, depth, merge(fallThrough(c, v.props), attrs), out) }
            type === Fragment -> v.kids.forEach { walk(it, parent, depth, null, out) }
            type === TextMarker -> (v.children as? String)?.takeIf { it.isNotBlank() }?.let { out.add(Node("#text", emptyMap(), it, parent, depth)) }
            type is String -> {
                val props = merge(v.props ?: emptyMap(), attrs)
                if (!v.shown || hidden(props["style"])) return
                val n = Node(type, props, v.children as? String, parent, depth)
                out.add(n)
                v.kids.forEach { walk(it, n, depth + 1, null, out) }
            }
        }
    }

    /** The attributes a component passes to its root element: class, style, undeclared listeners... */
    private fun fallThrough(c: ComponentInternalInstance, props: Map<String, Any?>?): Map<String, Any?> {
        if (props == null || c.options?.inheritAttrs == false) return emptyMap()
        val declared = c.declaredProps().keys
        val emits = c.options?.emits?.keys?.map { handlerName(it) } ?: emptyList()
        return props.filterKeys { it !in declared && it !in emits && it != "key" && it != "ref" && it != "ref_key" }
    }

    private fun merge(a: Map<String, Any?>, b: Map<String, Any?>?): Map<String, Any?> {
        if (b.isNullOrEmpty()) return a
        val m = LinkedHashMap(a)
        for ((k, v) in b) m[k] = when {
            !m.containsKey(k) -> v
            k == "class" -> normalizeClass(listOf(m[k], v))
            k == "style" && m[k] is Map<*, *> && v is Map<*, *> -> LinkedHashMap(m[k] as Map<*, *>).apply { putAll(v) }
            k.startsWith("on") -> listOf(m[k], v)
            else -> v
        }
        return m
    }

    private fun hidden(style: Any?): Boolean = when (style) {
        is Map<*, *> -> style["visibility"] == "hidden" || style["display"] == "none"
        is String -> style.replace(" ", "").let { it.contains("visibility:hidden") || it.contains("display:none") }
        else -> false
    }
}

// Stand-in for the uni-app x runtime (not served by any registry): virtual nodes and the render helpers the
// generated render functions call; styles are kept as data only. Written from the app's calls.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniWebViewElement
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

internal object FragmentMarker { override fun toString() = "Fragment" }
internal object TextMarker { override fun toString() = "#text" }
internal object CommentMarker { override fun toString() = "#comment" }
internal object VShowMarker { override fun toString() = "vShow" }

val Fragment: Any = FragmentMarker
val vShow: Any = VShowMarker

@Suppress("UNCHECKED_CAST")
open class VNode internal constructor(val type: Any, val props: kotlin.collections.Map<String, Any?>?, val children: Any?) {
    internal val key: Any? = props?.get("key")
    internal var component: ComponentInternalInstance? = null
    internal var el: UniElement? = null
    internal var shown = true
    internal val slots: kotlin.collections.Map<String, Any?> get() = (children as? kotlin.collections.Map<String, Any?>) ?: emptyMap()
    internal val kids: List<VNode> by lazy { if (children is List<*>) flatten(children) else emptyList() }
}

private fun flatten(list: List<*>): List<VNode> = list.mapNotNull {
    when (it) {
        null -> null
        is VNode -> it
        is List<*> -> VNode(Fragment, null, it)
        else -> VNode(TextMarker, null, toDisplayString(it))
    }
}

internal fun normalizeRoot(r: Any?): VNode = when (r) {
    is VNode -> r
    is List<*> -> VNode(Fragment, null, r)
    else -> VNode(CommentMarker, null, "")
}

internal fun createElement(v: VNode): UniElement {
    val id = v.props?.get("id")?.toString()
    return if (v.type == "web-view") UniWebViewElement(id) else UniElement(v.type as String, id)
}

/**
 * patchFlag and dynamicProps are ignored here, and only the type, props and children are kept. Vue
 * uses those two arguments to decide which parts of a vnode to diff on update.
 */
fun createElementVNode(type: Any, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Int = 0, dynamicProps: Any? = null): VNode =
    VNode(type, props, children)

/** A component vnode; a built-in or unknown tag (from resolveComponent) becomes an element whose children are its default slot. */
fun createVNode(type: Any, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Int = 0, dynamicProps: Any? = null): VNode =
    VNode(type, props, if (type is String && children is kotlin.collections.Map<*, *>) callSlot(children["default"], null) else children)

fun createCommentVNode(text: String = "", asBlock: Boolean = false): VNode = VNode(CommentMarker, null, text)

@Suppress("UNCHECKED_CAST")
private fun callSlot(fn: Any?, props: Any?): List<*>? = when (val r = callHandler(fn, props ?: io.dcloud.uts.Map<String, Any?>())) {
    null -> null
    is List<*> -> r
    else -> listOf(r)
}

object RenderHelpers {
    fun <T> renderList(source: UTSArray<T>?, renderItem: (T, Number, Number, Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        if (source != null) for (i in 0 until source.size) out.add(renderItem(source.get(i), i, i, null))
        return out
    }
    fun renderList(source: Number, renderItem: (Number, Number, Number, Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        for (i in 0 until source.toInt()) out.add(renderItem(i + 1, i, i, null))
        return out
    }
}

fun <T> renderList(source: UTSArray<T>?, renderItem: (T, Number, Number, Any?) -> Any?): UTSArray<Any?> = RenderHelpers.renderList(source, renderItem)
fun renderList(source: Number, renderItem: (Number, Number, Number, Any?) -> Any?): UTSArray<Any?> = RenderHelpers.renderList(source, renderItem)

fun renderSlot(slots: kotlin.collections.Map<String, Any?>, name: String, props: Any? = null, fallback: Any? = null): Any =
    VNode(Fragment, null, callSlot(slots[name], props) ?: callSlot(fallback, null))

fun withSlotCtx(fn: Function<*>): Any = fn

/** Only v-show is used: a false value hides the node and keeps it mounted. */
fun withDirectives(vnode: VNode, directives: List<*>): VNode {
    for (d in directives) if (d is List<*> && d.getOrNull(0) === vShow) vnode.shown = io.dcloud.uniapp.vue.shared.isTrue(d.getOrNull(1))
    return vnode
}

internal class ModifiedHandler(val fn: Any, val modifiers: List<*>) : (Any?) -> Any? {
    override fun invoke(e: Any?): Any? {
        if ("stop" in modifiers) (e as? UniEvent)?.stopPropagation()
        return callHandler(fn, e)
    }
}

/**
 * Only the "stop" modifier has an effect in this stub: it stops propagation and then calls the
 * handler. Any other modifier is ignored, unlike Vue's withModifiers, which also applies guards
 * such as "prevent" and "self".
 */
fun withModifiers(fn: Any, modifiers: List<String>): Any = ModifiedHandler(fn, modifiers)

/**
 * This stub always returns the name it is given, so createVNode treats every resolved tag as a
 * plain element. Vue instead returns the registered component when one matches the name.
 */
fun resolveComponent(name: String): Any = name
fun resolveEasyComponent(name: String, component: CreateVueComponent): Any = component

fun toDisplayString(value: Any?): String = when (value) {
    null -> ""
    is String -> value
    is Double, is Float -> { val d = value.toDouble(); if (d % 1.0 == 0.0 && Math.abs(d) < 1e15) d.toLong().toString() else d.toString() }
    is UTSJSONObject, is List<*>, is kotlin.collections.Map<*, *> -> io.dcloud.uts.JSON.stringify(value)
    else -> value.toString()
}

fun normalizeClass(value: Any?): String = io.dcloud.uniapp.vue.shared.normalizeClass(value)

/** Merges style maps (class -> ancestor selector -> property -> value); arrays of maps are merged in order. */
@Suppress("UNCHECKED_CAST")
fun <V> normalizeCssStyles(vararg styles: Any?): io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, V>>> {
    val out = io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, V>>>()
    fun add(s: Any?) {
        when (s) {
            is List<*> -> s.forEach { add(it) }
            is kotlin.collections.Map<*, *> -> for ((cls, sel) in s) {
                val m = out.getOrPut(cls as String) { io.dcloud.uts.Map() }
                for ((k, v) in sel as kotlin.collections.Map<String, Any?>) m[k] = toUtsMap(v) as io.dcloud.uts.Map<String, V>
            }
        }
    }
    styles.forEach { add(it) }
    return out
}

/** Styles given as ".selector" -> properties (no ancestor selector). */
@Suppress("UNCHECKED_CAST")
fun <V> _nCS(vararg styles: Any?): io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, V>>> =
    normalizeCssStyles(*styles.map { s ->
        if (s !is kotlin.collections.Map<*, *>) s else io.dcloud.uts.Map<String, Any?>().also { m ->
            for ((k, v) in s) m[(k as String).removePrefix(".")] = io.dcloud.uts.Map<String, Any?>().also { it[""] = v }
        }
    }.toTypedArray())

@Suppress("UNCHECKED_CAST")
fun <V> padStyleMapOf(style: kotlin.collections.Map<String, V>): io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, V>> =
    io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, V>>().also { it[""] = toUtsMap(style) as io.dcloud.uts.Map<String, V> }

@Suppress("UNCHECKED_CAST")
private fun toUtsMap(m: Any?): io.dcloud.uts.Map<String, Any?> =
    m as? io.dcloud.uts.Map<String, Any?> ?: io.dcloud.uts.Map<String, Any?>().also { o -> (m as? kotlin.collections.Map<String, Any?>)?.let { o.putAll(it) } }

/** Prop declarations: name -> options ("type", "default", "required"). */
fun normalizePropsOptions(raw: kotlin.collections.Map<String, Any?>): io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, Any?>> {
    val out = io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, Any?>>()
    for ((k, v) in raw) out[k] = if (v is kotlin.collections.Map<*, *>) toUtsMap(v) else io.dcloud.uts.Map<String, Any?>().also { it["type"] = v }
    return out
}

// Stand-in for the uni-app x runtime (not served by any registry): components (instances, props, emits, slots,
// refs, lifecycle) and the patch of element trees that keeps child instances across re-renders, from the app's calls.
package io.dcloud.uniapp.vue

import io.dcloud.uts.UTSArray

internal var currentIns: ComponentInternalInstance? = null
private var nextUid = 0
private var mountDepth = 0
private val pendingMounted = ArrayList<ComponentInternalInstance>()

/** Errors thrown by app code the runtime calls (setup, render, hooks, watchers, handlers); Screen prints them. */
internal val runtimeErrors = ArrayList<String>()

internal fun <R> guard(what: String, block: () -> R): R? = try { block() } catch (e: Throwable) {
    val c = if (e is java.lang.reflect.InvocationTargetException) e.targetException else e
    runtimeErrors.add("$what: $c")
    System.err.println("[uni-app host] error in $what"); c.printStackTrace()
    null
}

internal fun <R> withInstance(ins: ComponentInternalInstance?, block: () -> R): R {
    val prev = currentIns
    currentIns = ins
    try { return untracked(block) } finally { currentIns = prev }
}

/** Calls an event handler / callback of any function shape, passing as many arguments as it takes. */
@Suppress("UNCHECKED_CAST")
internal fun callHandler(h: Any?, vararg args: Any?): Any? {
    val a = { i: Int -> args.getOrNull(i) }
    return when (h) {
        null -> null
        is List<*> -> h.map { callHandler(it, *args) }.lastOrNull()
        is Function0<*> -> h()
        is Function1<*, *> -> (h as (Any?) -> Any?)(a(0))
        is Function2<*, *, *> -> (h as (Any?, Any?) -> Any?)(a(0), a(1))
        is Function3<*, *, *, *> -> (h as (Any?, Any?, Any?) -> Any?)(a(0), a(1), a(2))
        else -> null
    }
}

/** `$props`: reads are dependencies, changed writes trigger. */
class PropsMap internal constructor() : io.dcloud.uts.Map<String, Any?>() {
    private val deps = HashMap<String, Dep>()
    override fun get(key: String): Any? { Reactivity.track(deps.getOrPut(key) { Dep() }); return super.get(key) }
    override fun put(key: String, value: Any?): Any? {
        val had = containsKey(key)
        val old = super.put(key, value)
        if (!had || old != value) Reactivity.trigger(deps[key])
        return old
    }
    internal fun peek(key: String): Any? = super.get(key)
}

class ComponentInternalInstance internal constructor(internal val def: Any?, internal val parent: ComponentInternalInstance?, internal var vnode: VNode?) {
    internal val uid = nextUid++
    var proxy: VueComponent? = null
        internal set
    val renderCache = UTSArray<Any?>()
    val props = PropsMap()
    internal var slots: kotlin.collections.Map<String, Any?> = emptyMap()
    internal val exposed = LinkedHashMap<String, Any?>()
    internal val refs = LinkedHashMap<String, Any?>()
    internal val hooks = HashMap<String, MutableList<Any>>()
    internal val effects = ArrayList<ReactiveEffect>()
    internal var render: Function0<*>? = null
    internal var subTree: VNode? = null
    internal var renderEffect: ReactiveEffect? = null
    internal var isUnmounted = false
    internal var path = ""
    internal val options: VueComponentOptions? get() = (def as? CreateVueComponent)?.options

    /**
     * Only the key "on" plus the event name with its first letter capitalised is looked up, so an
     * event such as my-event is sought as onMy-event. Vue also tries the camelised key (onMyEvent)
     * and calls once listeners, which this stub does not.
     */
    fun emit(event: String, vararg args: Any?) {
        val h = vnode?.props?.get(handlerName(event)) ?: return
        guard("emit $event") { callHandler(h, *args) }
    }

    internal fun addHook(name: String, cb: Any) { hooks.getOrPut(name) { ArrayList() }.add(cb) }
    internal fun callHooks(name: String, vararg args: Any?): List<Any?> =
        hooks[name]?.toList()?.map { guard(name) { callHandler(it, *args) } } ?: emptyList()

    internal fun declaredProps(): kotlin.collections.Map<String, Any?> = options?.props ?: emptyMap()

    /** Declared props from the vnode, else their defaults; a changed value triggers what read it. */
    internal fun updateProps(raw: kotlin.collections.Map<String, Any?>?) {
        for ((k, opt) in declaredProps()) {
            val o = opt as? kotlin.collections.Map<*, *>
            val v = if (raw != null && raw.containsKey(k)) raw[k] else {
                val d = o?.get("default")
                // A Boolean prop the parent leaves out becomes false, as in Vue. A Boolean prop
                // passed as an empty string is kept as the empty string here, where Vue casts it
                // to true. A function default is called with no arguments here, while Vue passes
                // it the raw props.
                if (d is Function0<*> && o["type"] != "Function") d() else d ?: if (o?.get("type") == "Boolean") false else null
            }
            if (!props.containsKey(k) || props.peek(k) != v) props.put(k, v)
        }
    }

    internal fun update() { if (!isUnmounted) renderEffect?.run() }

    /** Runs the class's constructor (via the factory) and the setup found on its companion, inside this instance. */
    internal fun setup(create: () -> VueComponent?) {
        withInstance(this) {
            guard("create component") { create() }
            val setup = findSetup()
            val result = guard("setup " + (proxy?.javaClass?.simpleName ?: "")) {
                when (setup) {
                    is Function2<*, *, *> -> callHandler(setup, proxy, SetupContext(this))
                    is Function1<*, *> -> callHandler(setup, proxy)
                    else -> null
                }
            }
            render = result as? Function0<*>
            renderEffect = ReactiveEffect({ renderAndPatch() }) { Scheduler.queueRender(this) }
        }
    }

    /** First render (mounting children); onMounted hooks run children first once the outermost mount ends. */
    internal fun mount() {
        mountDepth++
        try {
            callHooks("onBeforeMount")
            renderEffect!!.run()
        } finally { pendingMounted.add(this); mountDepth-- }
        flushMounted()
    }

    private fun flushMounted() {
        if (mountDepth != 0) return
        val l = pendingMounted.toList()
        pendingMounted.clear()
        for (i in l) if (!i.isUnmounted) i.callHooks("onMounted")
    }

    private fun findSetup(): Any? {
        val cls = (def as? CreateVueComponent)?.clazz ?: (def as? CreateVueAppComponent)?.clazz ?: return null
        val comp = try { cls.getField("Companion").get(null) } catch (e: NoSuchFieldException) { return null }
        return try { comp.javaClass.getMethod("getSetup").invoke(comp) } catch (e: NoSuchMethodException) { null }
    }

    private fun renderAndPatch() {
        val prev = currentIns
        currentIns = this
        val tree = try { normalizeRoot(guard("render " + (proxy?.javaClass?.simpleName ?: "")) { render?.invoke() }) } finally { currentIns = prev }
        untracked {
            val old = subTree
            subTree = tree
            mountDepth++
            try { patch(old, tree, this) } finally { mountDepth-- }
        }
        flushMounted()
    }

    internal fun unmount() {
        if (isUnmounted) return
        subTree?.let { unmountVNode(it, this) }
        isUnmounted = true
        effects.forEach { it.stop() }
        callHooks("onUnmounted")
    }
}

internal fun handlerName(event: String) = "on" + event.replaceFirstChar { it.uppercaseChar() }

/**
 * Only expose is provided here; Vue's setup context also carries attrs, slots and emit.
 */
class SetupContext internal constructor(private val ins: ComponentInternalInstance) {
    val expose: (kotlin.collections.Map<String, Any?>) -> Unit = { ins.exposed.putAll(it) }
}

fun getCurrentInstance(): ComponentInternalInstance? = currentIns

open class VueComponent(__ins: ComponentInternalInstance) {
    val `$ins`: ComponentInternalInstance = __ins
    val `$props`: io.dcloud.uts.Map<String, Any?> = __ins.props
    val `$exposed`: MutableMap<String, Any?> get() = `$ins`.exposed
    val `$slots`: kotlin.collections.Map<String, Any?> get() = `$ins`.slots
    val `$refs`: MutableMap<String, Any?> get() = `$ins`.refs
    init { __ins.proxy = this }
    fun `$callMethod`(methodName: String, vararg args: Any?): Any? = callHandler(unref(`$exposed`[methodName]), *args)
    fun `$emit`(event: String, vararg args: Any?) = `$ins`.emit(event, *args)
}

open class BasePage : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins)
}

/** Options of a component class; the maps are kept as the app gives them. */
class VueComponentOptions(
    val type: String = "component", val name: String = "", val inheritAttrs: Boolean = true,
    val inject: kotlin.collections.Map<String, kotlin.collections.Map<String, Any?>>? = null,
    val props: kotlin.collections.Map<String, kotlin.collections.Map<String, Any?>>? = null, val propsNeedCastKeys: List<String>? = null,
    val emits: kotlin.collections.Map<String, Any?>? = null, val components: kotlin.collections.Map<String, CreateVueComponent>? = null,
    val styles: kotlin.collections.Map<String, kotlin.collections.Map<String, kotlin.collections.Map<String, Any?>>>? = null
)

open class CreateVueComponent(val clazz: Class<*>, private val optionsFn: () -> VueComponentOptions, internal val factory: (ComponentInternalInstance, String) -> VueComponent) {
    internal val options: VueComponentOptions by lazy { optionsFn() }
}

open class CreateVueAppComponent(val clazz: Class<*>, private val optionsFn: () -> VueComponentOptions, internal val factory: (ComponentInternalInstance) -> VueComponent)

class VueApp internal constructor(internal val component: CreateVueAppComponent) {
    /** Creates the app instance (onLaunch, onAppShow) and opens the entry page. */
    fun mount(app: io.dcloud.uniapp.runtime.UniNativeApp, uni: io.dcloud.uniapp.framework.UniAppImpl) = io.dcloud.uniapp.framework.startApp(component, app, uni)
}

fun createSSRApp(app: CreateVueAppComponent): VueApp = VueApp(app)

fun onMounted(cb: () -> Unit) { currentIns?.addHook("onMounted", cb) }
fun onBeforeMount(cb: () -> Unit) { currentIns?.addHook("onBeforeMount", cb) }
fun onUnmounted(cb: () -> Unit) { currentIns?.addHook("onUnmounted", cb) }

/** Mounts a component vnode: instance, props, factory (the class's constructor), setup, first render. */
internal fun mountComponent(vnode: VNode, parent: ComponentInternalInstance?): ComponentInternalInstance {
    val def = vnode.type as CreateVueComponent
    val ins = ComponentInternalInstance(def, parent, vnode)
    vnode.component = ins
    ins.updateProps(vnode.props)
    ins.slots = vnode.slots
    ins.setup { def.factory(ins, "") }
    ins.mount()
    return ins
}

private fun sameVNode(a: VNode, b: VNode) = a.type == b.type && a.key == b.key

@Suppress("UNCHECKED_CAST")
private fun setRef(v: VNode, value: Any?, owner: ComponentInternalInstance) {
    when (val r = v.props?.get("ref")) {
        is Ref<*> -> (r as Ref<Any?>).value = value
        is String -> if (value == null) owner.refs.remove(r) else owner.refs[r] = value
    }
}

internal fun patch(old: VNode?, new: VNode, owner: ComponentInternalInstance) {
    if (old != null && !sameVNode(old, new)) { unmountVNode(old, owner); return patch(null, new, owner) }
    if (new.type is CreateVueComponent) {
        val ins = old?.component
        if (ins == null || ins.isUnmounted) mountComponent(new, owner) else {
            new.component = ins
            ins.vnode = new
            ins.updateProps(new.props)
            if (new.slots.isNotEmpty() || ins.slots.isNotEmpty()) { ins.slots = new.slots; Scheduler.queueRender(ins) }
        }
        setRef(new, new.component!!.proxy, owner)
        return
    }
    new.el = old?.el ?: if (new.type is String) createElement(new) else null
    if (new.el != null) setRef(new, new.el, owner)
    val oldKids = old?.kids ?: emptyList()
    val used = BooleanArray(oldKids.size)
    for ((i, n) in new.kids.withIndex()) {
        val m = if (n.key != null) oldKids.indices.firstOrNull { !used[it] && sameVNode(oldKids[it], n) } ?: -1
        else if (i < oldKids.size && !used[i] && sameVNode(oldKids[i], n)) i else -1
        if (m >= 0) { used[m] = true; patch(oldKids[m], n, owner) } else patch(null, n, owner)
    }
    for (j in oldKids.indices) if (!used[j]) unmountVNode(oldKids[j], owner)
}

internal fun unmountVNode(v: VNode, owner: ComponentInternalInstance) {
    val c = v.component
    if (c != null) { c.unmount(); setRef(v, null, owner) } else {
        if (v.el != null) setRef(v, null, owner)
        v.kids.forEach { unmountVNode(it, owner) }
    }
}

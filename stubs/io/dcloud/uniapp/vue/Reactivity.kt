// Stand-in for the uni-app x runtime (not served by any registry): Vue-style reactivity (effects, scheduler, ref,
// reactive, computed, watch, reactive objects), written from the app's calls.
package io.dcloud.uniapp.vue

import android.os.Handler
import android.os.Looper
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSReactiveHooks
import java.lang.ref.WeakReference
import java.util.WeakHashMap

internal typealias Dep = LinkedHashSet<ReactiveEffect>

internal val mainHandler: Handler get() = Handler(Looper.getMainLooper())
internal fun onMainThread() = Thread.currentThread() === Looper.getMainLooper().thread

internal var activeEffect: ReactiveEffect? = null

/** A function re-run (through its scheduler) when a value it read changes; owned by the instance being set up. */
internal class ReactiveEffect(val fn: () -> Any?, val scheduler: ((ReactiveEffect) -> Unit)?) {
    val deps = ArrayList<Dep>()
    var active = true
    init { Reactivity.installHooks(); currentIns?.effects?.add(this) }
    fun run(): Any? {
        if (!active) return fn()
        cleanup()
        val prev = activeEffect
        activeEffect = this
        try { return fn() } finally { activeEffect = prev }
    }
    fun cleanup() { for (d in deps) d.remove(this); deps.clear() }
    fun stop() { active = false; cleanup() }
    fun trigger() { if (scheduler != null) scheduler.invoke(this) else run() }
}

internal inline fun <R> untracked(block: () -> R): R {
    val prev = activeEffect
    activeEffect = null
    try { return block() } finally { activeEffect = prev }
}

internal object Reactivity {
    private val targetDeps = WeakHashMap<Any, HashMap<String, Dep>>()
    private val proxies = WeakHashMap<Any, WeakReference<Any>>()
    private val reactiveArrays = WeakHashMap<Any, Boolean>()
    private var installed = false

    /** UTSArray / UTSJSONObject reads and writes (core's hooks) become dependencies and triggers, in place. */
    fun installHooks() {
        if (installed) return
        installed = true
        UTSReactiveHooks.onRead = { t, k -> track(t, k) }
        UTSReactiveHooks.onWrite = { t, k ->
            if (!onMainThread()) mainHandler.post { written(t, k) } else written(t, k)
        }
    }

    private fun written(t: Any, k: String) {
        if (t is UTSArray<*> && reactiveArrays.containsKey(t)) wrapElements(t)
        trigger(t, k)
    }

    fun track(dep: Dep) {
        val e = activeEffect ?: return
        if (!onMainThread()) return
        if (dep.add(e)) e.deps.add(dep)
    }

    fun track(target: Any, key: String) {
        if (activeEffect == null || !onMainThread()) return
        track(targetDeps.getOrPut(target) { HashMap() }.getOrPut(key) { Dep() })
    }

    fun trigger(dep: Dep?) {
        if (dep == null || dep.isEmpty()) return
        if (!onMainThread()) { mainHandler.post { trigger(dep) }; return }
        for (e in dep.toList()) if (e !== activeEffect) e.trigger()
    }

    fun trigger(target: Any, key: String) {
        if (!onMainThread()) { mainHandler.post { trigger(target, key) }; return }
        trigger(targetDeps[target]?.get(key))
    }

    /** The one proxy of a raw reactive object. */
    fun proxyOf(raw: UTSReactiveObject): Any =
        proxies[raw]?.get() ?: raw.__v_create(false, false, false).also { proxies[raw] = WeakReference(it) }

    /** A reactive array stays the same UTSArray (tracked through core's hooks); its reactive-object elements become proxies. */
    fun markArray(a: UTSArray<*>) {
        if (reactiveArrays.put(a, true) == null) wrapElements(a)
    }

    @Suppress("UNCHECKED_CAST")
    private fun wrapElements(a: UTSArray<*>) {
        val arr = a as UTSArray<Any?>
        for (i in 0 until arr.size) {
            val e = arr.get(i)
            if (e is UTSReactiveObject && e !is IUTSReactive<*>) arr.set(i, proxyOf(e))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> toReactive(v: T, readonly: Boolean = false): T = when (v) {
        is IUTSReactive<*> -> v
        is UTSReactiveObject -> (if (readonly) v.__v_create(true, false, false) else proxyOf(v)) as T
        is UTSArray<*> -> { markArray(v); v }
        else -> v
    }
}

/** Runs queued watcher jobs, then re-renders, then post-render callbacks, on the main looper. */
internal object Scheduler {
    private val pre = LinkedHashSet<() -> Unit>()
    private val renders = java.util.TreeMap<Int, ComponentInternalInstance>()
    private val post = ArrayList<() -> Unit>()
    private var scheduled = false
    private var flushing = false

    fun queuePre(job: () -> Unit) { pre.add(job); schedule() }
    fun queueRender(i: ComponentInternalInstance) { renders[i.uid] = i; schedule() }
    fun queuePost(job: () -> Unit) { post.add(job); schedule() }
    private fun schedule() { if (!scheduled) { scheduled = true; mainHandler.post { flush() } } }
    fun clear() { pre.clear(); renders.clear(); post.clear(); scheduled = false; flushing = false }

    fun flush() {
        if (flushing) return
        flushing = true
        scheduled = false
        try {
            var rounds = 0
            // The whole flush stops without a warning after 100 rounds, leaving any remaining jobs
            // queued until the next flush. Vue instead counts recursive runs per job and reports
            // "Maximum recursive updates exceeded".
            while ((pre.isNotEmpty() || renders.isNotEmpty() || post.isNotEmpty()) && rounds++ < 100) {
                while (pre.isNotEmpty()) { val j = pre.first(); pre.remove(j); j() }
                while (renders.isNotEmpty() && pre.isEmpty()) renders.pollFirstEntry().value.update()
                if (pre.isEmpty() && renders.isEmpty()) { val ps = post.toList(); post.clear(); ps.forEach { it() } }
            }
        } finally { flushing = false }
    }
}

open class Ref<T> internal constructor(private var raw: T) {
    internal val dep = Dep()
    open var value: T
        get() { Reactivity.track(dep); return Reactivity.toReactive(raw) }
        set(v) { if (toRaw(v) != toRaw(raw)) { raw = v; Reactivity.trigger(dep) } }
    override fun toString(): String = "Ref(" + raw + ")"
}

@Suppress("UNCHECKED_CAST")
class ComputedRefImpl<T> internal constructor(getter: () -> T) : Ref<T>(null as T) {
    private var dirty = true
    private var cached: Any? = null
    private val effect = ReactiveEffect(getter) { if (!dirty) { dirty = true; Reactivity.trigger(dep) } }
    override var value: T
        get() { Reactivity.track(dep); if (dirty) { dirty = false; cached = effect.run() }; return cached as T }
        set(_) {}
}

fun <T> ref(value: T): Ref<T> = Ref(value)
fun <T> reactive(value: T): T = Reactivity.toReactive(value)
fun <T> computed(getter: () -> T): ComputedRefImpl<T> = ComputedRefImpl(getter)

@Suppress("UNCHECKED_CAST")
fun <T> toRaw(value: T): T = if (value is IUTSReactive<*>) value.__v_raw as T else value
fun <T> unref(ref: Ref<T>): T = ref.value
@Suppress("UNCHECKED_CAST")
fun <T> unref(value: T): T = if (value is Ref<*>) value.value as T else value

@Suppress("UNCHECKED_CAST")
fun trySetRefValue(ref: Any?, value: Any?) { if (ref is Ref<*>) (ref as Ref<Any?>).value = value }

@Suppress("UNCHECKED_CAST")
fun setRefValue(map: MutableMap<String, Any?>, key: String, value: Any?) {
    val cur = map[key]
    if (cur is Ref<*>) (cur as Ref<Any?>).value = value else map[key] = value
}

/** v-model of a component: reads the prop the parent passes (or a local value if it passes none); a write emits update:name. */
@Suppress("UNCHECKED_CAST")
fun <T> useModel(props: kotlin.collections.Map<String, Any?>, name: String): Ref<T> {
    val ins = currentIns!!
    return object : Ref<T>(props[name] as T) {
        private var local: Any? = props[name]
        private fun passed() = ins.vnode?.props?.containsKey(name) == true
        override var value: T
            get() { Reactivity.track(dep); return (if (passed()) props[name] else local) as T }
            set(v) {
                if (!passed() && local != v) { local = v; Reactivity.trigger(dep) }
                ins.emit("update:$name", v)
            }
    }
}

class WatchOptions(var immediate: Boolean? = null, var deep: Boolean? = null, var flush: String? = null)

@Suppress("UNCHECKED_CAST")
fun <T> watch(source: Ref<T>, cb: (T) -> Any?, options: WatchOptions? = null): () -> Unit =
    doWatch({ source.value }, { n, _ -> cb(n as T) }, options)

@Suppress("UNCHECKED_CAST")
fun <T> watch(source: Ref<T>, cb: (T, T) -> Any?, options: WatchOptions? = null): () -> Unit =
    doWatch({ source.value }, { n, o -> cb(n as T, o as T) }, options)

fun watchEffect(effect: () -> Unit): () -> Unit = doWatch(effect, null, null)

private val UNSET = Any()

private fun doWatch(getter: () -> Any?, cb: ((Any?, Any?) -> Any?)?, options: WatchOptions?): () -> Unit {
    var old: Any? = UNSET
    lateinit var effect: ReactiveEffect
    val job = fun() {
        if (!effect.active) return
        if (cb == null) { guard("watchEffect") { effect.run() }; return }
        val n = guard("watch") { effect.run() }
        // Here deep only makes the callback run every time the getter re-runs, even when the value
        // is unchanged. Unlike Vue, nested properties are not traversed, so only what the getter
        // itself reads becomes a dependency.
        if (old === UNSET || n != old || options?.deep == true) {
            val o = if (old === UNSET) null else old
            old = n
            guard("watch callback") { cb(n, o) }
        }
    }
    // Every watcher job goes to the pre queue, whatever options.flush says; Vue also honours flush
    // "post" and "sync".
    effect = ReactiveEffect(getter) { Scheduler.queuePre(job) }
    if (cb == null || options?.immediate == true) job() else old = guard("watch") { effect.run() }
    return { effect.stop() }
}

/** Resolves after the pending re-renders have run. */
fun nextTick(cb: (() -> Unit)? = null): UTSPromise<Unit> = UTSPromise(fun(resolve: (Unit) -> Unit, _: (Any?) -> Unit) {
    Scheduler.queuePost { guard("nextTick") { cb?.invoke() }; resolve(Unit) }
})

/** Base of the app's typed reactive data classes; `__v_create` builds the class's proxy. */
abstract class UTSReactiveObject : UTSObject() {
    abstract fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject
}

/** The proxy side: getters call trackReactiveGet, setters triggerReactiveSet, both on `__v_raw`. */
interface IUTSReactive<T> {
    var __v_raw: T
    var __v_isReadonly: Boolean
    var __v_isShallow: Boolean
    var __v_skip: Boolean
    fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>
    fun __v_canSet(key: String): Boolean = !__v_isReadonly
    fun toJSON(): Any = __v_raw as Any
    fun toLog(): Any = __v_raw as Any
    fun toLogV2Simple(): Any = __v_raw as Any
}

fun <T> trackReactiveGet(target: Any, key: String, value: T, isReadonly: Boolean, isShallow: Boolean): T {
    Reactivity.track(target, key)
    return if (isShallow) value else Reactivity.toReactive(value, isReadonly)
}

fun <T> triggerReactiveSet(target: Any, key: String, oldValue: T, newValue: T) {
    if (toRaw(oldValue) != toRaw(newValue)) Reactivity.trigger(target, key)
}

/** JS parseFloat of the text (leading number); 0 when there is none, since the app stores it in Number fields. */
fun looseToNumber(value: Any?): Number {
    // Vue's looseToNumber returns the input unchanged when no number can be parsed, where this
    // stub returns 0.
    if (value is Number) return value
    val m = Regex("^\\s*[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?").find(value?.toString() ?: "") ?: return 0
    val d = m.value.trim().toDouble()
    return if (d % 1.0 == 0.0 && d >= Int.MIN_VALUE && d <= Int.MAX_VALUE) d.toInt() else d
}

inline fun <reified T> UTSArray<T>.toTypedArray(): Array<T> { val raw = toRaw(this); return Array(raw.size) { raw.get(it) } }

// Stand-in for the uni-app x runtime (not served by any registry): UTSJSONObject (JS object literal), Map (JS Map),
// UTSObject (base of typed data classes) and the JsonNotNull annotation.
package io.dcloud.uts

/**
 * A JS object. Keys are the declared Kotlin properties of subclasses / object literals (read and written through
 * reflection) plus an insertion-ordered map of other keys. Not a kotlin Map: subclasses declare `size`, `path`, ...
 */
open class UTSJSONObject() {
    private val __m = LinkedHashMap<String, Any?>()

    constructor(map: kotlin.collections.Map<String, Any?>) : this() { for ((k, v) in map) __put(k, v) }

    internal fun __put(key: String, value: Any?) {
        val f = UTSHelpers.fieldsOf(javaClass)[key]
        if (f == null || !UTSHelpers.setField(f, this, value)) __m[key] = value else __m.remove(key)
    }
    internal fun __has(key: String): Boolean = __m.containsKey(key) || UTSHelpers.fieldsOf(javaClass).containsKey(key)

    open operator fun get(key: String): Any? {
        UTSReactiveHooks.onRead?.invoke(this, key)
        if (__m.containsKey(key)) return __m[key]
        return UTSHelpers.fieldsOf(javaClass)[key]?.get(this)
    }

    open operator fun set(key: String, value: Any?) {
        __put(key, value)
        UTSReactiveHooks.onWrite?.invoke(this, key)
    }

    /** Every key and value: declared properties first, then the other keys. */
    open fun toMap(): kotlin.collections.Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        for ((k, f) in UTSHelpers.fieldsOf(javaClass)) out[k] = f.get(this)
        out.putAll(__m)
        return out
    }

    /** Value at a key or a dotted path ("data.token", "list.0.name"). */
    private fun path(key: String): Any? {
        if (!key.contains('.') || __has(key)) return get(key)
        var cur: Any? = this
        for (p in key.split('.')) {
            cur = when (cur) {
                is UTSJSONObject -> cur[p]
                is List<*> -> p.toIntOrNull()?.let { cur.getOrNull(it) }
                is kotlin.collections.Map<*, *> -> cur[p]
                else -> null
            }
        }
        return cur
    }

    fun getString(key: String): String? = path(key) as? String
    fun getNumber(key: String): Number? = path(key) as? Number
    fun getBoolean(key: String): Boolean? = path(key) as? Boolean
    fun getJSON(key: String): UTSJSONObject? = path(key) as? UTSJSONObject
    @Suppress("UNCHECKED_CAST")
    fun <T> getArray(key: String): UTSArray<T>? = path(key) as? UTSArray<T>

    override fun toString(): String = JSON.stringify(this)

    companion object {
        /** Object.assign: copies every key of each source into target, later sources win. */
        fun assign(target: UTSJSONObject, vararg sources: UTSJSONObject): UTSJSONObject {
            for (s in sources) for ((k, v) in s.toMap()) target[k] = v
            return target
        }
    }
}

/** JS Map: insertion-ordered, also a Kotlin MutableMap; compares by identity. */
@Suppress("UNCHECKED_CAST")
open class Map<K, V> : java.util.LinkedHashMap<K, V> {
    constructor() : super()
    /** new Map([[key, value], ...]) */
    constructor(entries: UTSArray<UTSArray<Any?>>) : super() { for (e in entries) put(e[0] as K, e[1] as V) }

    override fun equals(other: Any?): Boolean = this === other
    override fun hashCode(): Int = System.identityHashCode(this)

    fun plus(other: kotlin.collections.Map<out K, V>): Map<K, V> { val m = Map<K, V>(); m.putAll(this); m.putAll(other); return m }
}

fun <K, V> utsMapOf(vararg pairs: Pair<K, V>): Map<K, V> { val m = Map<K, V>(); for ((k, v) in pairs) m.put(k, v); return m }
fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> = utsMapOf(*pairs)

/** Base of the app's typed data classes. */
open class UTSObject

/** JSON.parse<T> requires the field to be present and not null. */
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNotNull

// Stand-in for the uni-app x runtime (not served by any registry): UTSArray, the JS array of UTS, on java.util.ArrayList.
package io.dcloud.uts

/**
 * Read/write hooks for a reactive layer: every UTSArray read (size, get, iteration) calls onRead(array, "length") and
 * every change calls onWrite(array, "length"); UTSJSONObject.get/set call them with the key. Called on any thread.
 */
object UTSReactiveHooks {
    @JvmStatic var onRead: ((Any, String) -> Unit)? = null
    @JvmStatic var onWrite: ((Any, String) -> Unit)? = null
}

@Suppress("UNCHECKED_CAST")
open class UTSArray<E> : java.util.ArrayList<E> {
    constructor() : super()
    constructor(items: Collection<E>) : super(items)

    protected fun read() { UTSReactiveHooks.onRead?.invoke(this, "length") }
    protected fun write() { UTSReactiveHooks.onWrite?.invoke(this, "length") }

    // JS arrays compare by identity (also keeps them usable as keys while their content changes).
    override fun equals(other: Any?): Boolean = this === other
    override fun hashCode(): Int = System.identityHashCode(this)

    override val size: Int get() { read(); return super.size }
    override fun get(index: Int): E { read(); return super.get(index) }
    override fun iterator(): MutableIterator<E> { read(); return super.iterator() }
    override fun add(element: E): Boolean { super.add(element); write(); return true }
    override fun add(index: Int, element: E) { super.add(index, element); write() }
    override fun addAll(elements: Collection<E>): Boolean = super.addAll(elements).also { write() }
    override fun addAll(index: Int, elements: Collection<E>): Boolean = super.addAll(index, elements).also { write() }
    override fun removeAt(index: Int): E = super.removeAt(index).also { write() }
    override fun remove(element: E): Boolean = super.remove(element).also { write() }
    override fun clear() { super.clear(); write() }
    override fun set(index: Int, element: E): E {
        while (super.size <= index) super.add(null as E)
        return super.set(index, element).also { write() }
    }

    var length: Number
        get() = size
        set(value) {
            val n = value.toInt()
            if (n < super.size) super.subList(n, super.size).clear() else while (super.size < n) super.add(null as E)
            write()
        }

    /** JS index read: out of range gives null. */
    operator fun get(index: Number): E { val i = index.toInt(); return (if (i >= 0 && i < size) super.get(i) else null) as E }
    operator fun set(index: Number, value: E) { set(index.toInt(), value) }

    fun push(vararg items: E): Number { super.addAll(items.asList()); write(); return super.size }

    fun splice(start: Number, deleteCount: Number? = null, vararg items: E): UTSArray<E> {
        val len = size
        var s = start.toInt()
        s = if (s < 0) kotlin.math.max(len + s, 0) else kotlin.math.min(s, len)
        val dc = if (deleteCount == null) len - s else deleteCount.toInt().coerceIn(0, len - s)
        val part = super.subList(s, s + dc)
        val removed = UTSArray<E>(part)
        part.clear()
        super.addAll(s, items.asList())
        write()
        return removed
    }

    fun find(predicate: (E) -> Boolean): E? { for (e in this) if (predicate(e)) return e; return null }
    fun findIndex(predicate: (E) -> Boolean): Number { read(); for (i in 0 until super.size) if (predicate(super.get(i))) return i; return -1 }
    fun filter(predicate: (E) -> Boolean): UTSArray<E> { val out = UTSArray<E>(); for (e in this) if (predicate(e)) out.add(e); return out }
    fun <R> map(transform: (E) -> R): UTSArray<R> { val out = UTSArray<R>(); for (e in this) out.add(transform(e)); return out }
    fun includes(element: E): Boolean = contains(element)
}

fun <T> utsArrayOf(vararg items: T): UTSArray<T> = UTSArray(items.asList())

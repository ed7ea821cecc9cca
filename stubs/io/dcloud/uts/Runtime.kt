// Stand-in for the uni-app x runtime (not served by any registry): console, timers and UTSPromise on the Android main
// looper, await / wrapUTSPromise, UTSError.
package io.dcloud.uts

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

open class UTSError(message: String? = null) : Exception(message)

object console {
    fun log(vararg args: Any?) = out(Log.INFO, args)
    fun warn(vararg args: Any?) = out(Log.WARN, args)
    fun error(vararg args: Any?) = out(Log.ERROR, args)

    private fun out(level: Int, args: Array<out Any?>) {
        val line = args.joinToString(" ") { format(it) }
        try { Log.println(level, "console", line) } catch (e: Throwable) { }
        System.out.println(line)
    }

    private fun format(v: Any?): String = when (v) {
        null, is String, is Number, is Boolean -> UTSHelpers.jsString(v)
        is Throwable -> v.toString()
        is Function<*> -> "function"
        else -> try { JSON.stringify(v) } catch (e: Throwable) { v.toString() }
    }
}

internal fun postMain(delayMs: Long = 0, r: () -> Unit) { Handler(Looper.getMainLooper()).postDelayed(r, delayMs) }

private val timerIds = AtomicInteger(0)
private val timers = ConcurrentHashMap<Int, Boolean>()

private fun schedule(callback: () -> Unit, ms: Number, repeat: Boolean): Number {
    val id = timerIds.incrementAndGet()
    val delay = kotlin.math.max(ms.toLong(), 0L)
    timers[id] = true
    lateinit var tick: () -> Unit
    tick = {
        if (timers.containsKey(id)) {
            if (repeat) postMain(delay, tick) else timers.remove(id)
            callback()
        }
    }
    postMain(delay, tick)
    return id
}

/** Runs callback once on the main looper after ms milliseconds; returns the timer id. */
fun setTimeout(callback: () -> Unit, ms: Number = 0): Number = schedule(callback, ms, false)
fun setInterval(callback: () -> Unit, ms: Number = 0): Number = schedule(callback, ms, true)
fun clearTimeout(id: Number?) { if (id != null) timers.remove(id.toInt()) }
fun clearInterval(id: Number?) { if (id != null) timers.remove(id.toInt()) }

/** JS Promise: the executor runs at once; then/catch callbacks run later on the main looper. */
@Suppress("UNCHECKED_CAST")
class UTSPromise<T>(executor: ((T) -> Unit, (Any?) -> Unit) -> Unit) {
    private var state = 0 // 0 pending, 1 fulfilled, 2 rejected
    private var value: Any? = null
    private val waiting = ArrayList<(Int, Any?) -> Unit>()
    private var handled = false

    init {
        try { executor({ v -> resolveWith(v) }, { e -> settle(2, e) }) } catch (e: Throwable) { settle(2, e) }
    }

    private fun resolveWith(v: Any?) {
        if (v is UTSPromise<*>) v.onSettled { s, x -> settle(s, x) } else settle(1, v)
    }

    private fun settle(s: Int, v: Any?) {
        val run: List<(Int, Any?) -> Unit>
        synchronized(this) {
            if (state != 0) return
            state = s; value = v
            run = ArrayList(waiting); waiting.clear()
        }
        for (w in run) postMain { w(s, v) }
        if (s == 2) postMain { if (!handled) console.error("Uncaught (in promise)", v) }
    }

    private fun onSettled(w: (Int, Any?) -> Unit) {
        synchronized(this) { handled = true; if (state == 0) { waiting.add(w); return } }
        postMain { w(state, value) }
    }

    fun <R> then(onFulfilled: (T) -> R): UTSPromise<R> = UTSPromise { resolve, reject ->
        onSettled { s, v ->
            if (s == 2) reject(v) else try { resolve(onFulfilled(v as T)) } catch (e: Throwable) { reject(e) }
        }
    }

    fun `catch`(onRejected: (Any?) -> Any?): UTSPromise<Any?> = UTSPromise { resolve, reject ->
        onSettled { s, v ->
            if (s == 1) resolve(v) else try { resolve(onRejected(v)) } catch (e: Throwable) { reject(e) }
        }
    }

    companion object {
        fun <T> resolve(value: T): UTSPromise<T> = UTSPromise { res, _ -> res(value) }
        fun <T> reject(reason: Any?): UTSPromise<T> = UTSPromise { _, rej -> rej(reason) }
    }
}

/** Waits (suspending) for the promise; a rejection is thrown (non-Throwable reasons wrapped in UTSError). */
@Suppress("UNCHECKED_CAST")
suspend fun <T> await(promise: UTSPromise<T>): T = suspendCoroutine { c ->
    promise.then { v -> c.resume(v) }.`catch` { e -> c.resumeWithException(e as? Throwable ?: UTSError(UTSHelpers.jsString(e))) }
}

/** Runs a suspend block as an async function: it starts at once and the promise settles with its result. */
fun <T> wrapUTSPromise(block: suspend () -> T): UTSPromise<T> = UTSPromise { resolve, reject ->
    block.startCoroutine(Continuation(EmptyCoroutineContext) { r -> r.fold({ resolve(it) }, { reject(it) }) })
}

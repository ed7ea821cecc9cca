// Stand-in for the uni-app x runtime (not served by any registry): helpers shared by the uni.* API stand-ins.
package io.dcloud.uniapp.extapi

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs a callback on the main looper, as the runtime delivers every uni.* result. */
internal fun onMain(block: () -> Unit) { mainHandler.post(block) }

internal fun appContext(): Context = UTSAndroid.getAppContext() ?: throw IllegalStateException("no application context")

/** The top-level fields of an object (UTSJSONObject or typed object) as name/text pairs, for headers, form and query. */
internal fun jsonFields(value: Any?): List<Pair<String, String>> {
    val obj = value as? UTSJSONObject ?: value?.let { JSON.parse(JSON.stringify(it)) } as? UTSJSONObject ?: return emptyList()
    return obj.toMap().map { (k, v) -> k to (v as? String ?: if (v == null) "" else JSON.stringify(v)) }
}

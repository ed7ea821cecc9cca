// Stand-in for the uni-app x runtime (not served by any registry): uni storage APIs, kept as JSON text in the
// app's SharedPreferences so values survive a restart. A missing key reads as "".
package io.dcloud.uniapp.extapi

import android.content.Context
import android.content.SharedPreferences
import io.dcloud.uniapp.UniError
import io.dcloud.uts.JSON
import io.dcloud.uts.utsArrayOf
import uts.sdk.modules.DCloudUniStorage.GetStorageInfoSuccess
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageSuccess
import uts.sdk.modules.DCloudUniStorage.SetStorageOptions

private fun prefs(): SharedPreferences = appContext().getSharedPreferences("uni-storage", Context.MODE_PRIVATE)

private fun read(key: String): Any? = prefs().getString(key, null)?.let { JSON.parse(it) }

fun getStorageSync(key: String): Any? = read(key) ?: ""

fun setStorageSync(key: String, data: Any) { prefs().edit().putString(key, JSON.stringify(data)).commit() }

fun removeStorageSync(key: String) { prefs().edit().remove(key).commit() }

fun getStorageInfoSync(): GetStorageInfoSuccess = GetStorageInfoSuccess(utsArrayOf(*prefs().all.keys.toTypedArray()))

fun getStorage(options: GetStorageOptions) {
    val has = prefs().contains(options.key)
    val data = read(options.key)
    onMain {
        if (has) options.success?.invoke(GetStorageSuccess(data))
        else options.fail?.invoke(UniError("uni-storage", 1, "getStorage:fail data not found"))
    }
}

fun setStorage(options: SetStorageOptions) { setStorageSync(options.key, options.data) }

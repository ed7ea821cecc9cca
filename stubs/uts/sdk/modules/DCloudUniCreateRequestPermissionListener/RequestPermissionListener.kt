// Stand-in for the uni-app x runtime (not served by any registry): the listener of uni.createRequestPermissionListener.
// UTSAndroid.requestSystemPermission reports each system permission request through the companion's
// dispatchConfirm/dispatchComplete; the permissions asked are remembered so that getAppAuthorizeSetting
// can tell "denied" from "not determined".
package uts.sdk.modules.DCloudUniCreateRequestPermissionListener

import android.content.Context
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf

open class RequestPermissionListener {
    private var confirm: ((UTSArray<String>) -> Unit)? = null
    private var complete: ((UTSArray<String>) -> Unit)? = null

    init { active.add(this) }

    /** Called when the system permission dialog is about to show. */
    open fun onConfirm(callback: (UTSArray<String>) -> Unit) { confirm = callback }
    /** Called when the system answered the request. */
    open fun onComplete(callback: (UTSArray<String>) -> Unit) { complete = callback }
    open fun stop() { active.remove(this) }

    companion object {
        private val active = mutableListOf<RequestPermissionListener>()

        private fun asked(permissions: List<String>) {
            val prefs = UTSAndroid.getAppContext()?.getSharedPreferences("uni-permissions", Context.MODE_PRIVATE) ?: return
            prefs.edit().apply { permissions.forEach { putBoolean(it, true) } }.commit()
        }

        fun wasRequested(permission: String): Boolean =
            UTSAndroid.getAppContext()?.getSharedPreferences("uni-permissions", Context.MODE_PRIVATE)?.getBoolean(permission, false) == true

        /** UTSAndroid.requestSystemPermission calls this before it shows the system dialog for these permissions. */
        fun dispatchConfirm(permissions: List<String>) {
            asked(permissions)
            active.toList().forEach { it.confirm?.invoke(utsArrayOf(*permissions.toTypedArray())) }
        }

        /** UTSAndroid.onRequestPermissionsResult calls this once the request is answered. */
        fun dispatchComplete(permissions: List<String>) {
            asked(permissions)
            active.toList().forEach { it.complete?.invoke(utsArrayOf(*permissions.toTypedArray())) }
        }
    }
}

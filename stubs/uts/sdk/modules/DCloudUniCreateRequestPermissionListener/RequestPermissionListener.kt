// Stand-in for the uni-app x runtime (not served by any registry): the listener of uni.createRequestPermissionListener.
// UTSAndroid.requestSystemPermission reports each system permission request through the companion's
// dispatchConfirm/dispatchComplete.
package uts.sdk.modules.DCloudUniCreateRequestPermissionListener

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

        /** UTSAndroid.requestSystemPermission calls this before it shows the system dialog for these permissions. */
        fun dispatchConfirm(permissions: List<String>) {
            active.toList().forEach { it.confirm?.invoke(utsArrayOf(*permissions.toTypedArray())) }
        }

        /** UTSAndroid.onRequestPermissionsResult calls this once the request is answered. */
        fun dispatchComplete(permissions: List<String>) {
            active.toList().forEach { it.complete?.invoke(utsArrayOf(*permissions.toTypedArray())) }
        }
    }
}

// Stand-in for the uni-app x runtime (not served by any registry): UTSAndroid, the app's way to the host activity,
// the app context, Android permissions, activity results, exit and the main / io dispatchers.
package io.dcloud.uts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import java.util.concurrent.Executors

object UTSAndroid {
    /** Set by the host activity in onCreate, cleared in onDestroy. */
    @Volatile var hostActivity: Activity? = null
    /** Set by the host: runs the app's onExit and finishes the activity. */
    var exitHook: (() -> Unit)? = null

    fun getUniActivity(): Activity? = hostActivity

    fun getAppContext(): Context? {
        val app = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        } catch (e: Throwable) { null }
        // Robolectric keeps the last test's activity here; its application is no longer the current one.
        return hostActivity?.takeIf { app == null || it.application === app }?.applicationContext ?: app
    }

    fun exit() {
        val hook = exitHook
        if (hook != null) hook() else hostActivity?.finish()
    }

    // ---- permissions ----
    fun checkSystemPermissionGranted(activity: Activity, permissions: UTSArray<String>): Boolean =
        permissions.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    private class PendingPermission(val activity: Activity, val permissions: UTSArray<String>,
                                    val success: (Boolean, UTSArray<String>) -> Unit, val fail: (Boolean, UTSArray<String>) -> Unit)
    private val pendingPermissions = HashMap<Int, PendingPermission>()
    private var nextRequestCode = 0x5500

    /**
     * Asks Android for the permissions (Activity.requestPermissions); the answer arrives through
     * onRequestPermissionsResult. success(allGranted, granted) runs when any is granted, fail(doNotAskAgain, denied) when any is denied.
     */
    fun requestSystemPermission(activity: Activity, permissions: UTSArray<String>, success: (Boolean, UTSArray<String>) -> Unit, fail: (Boolean, UTSArray<String>) -> Unit) {
        if (checkSystemPermissionGranted(activity, permissions)) { success(true, permissions); return }
        val code = synchronized(pendingPermissions) {
            val c = nextRequestCode++
            pendingPermissions[c] = PendingPermission(activity, permissions, success, fail)
            c
        }
        uts.sdk.modules.DCloudUniCreateRequestPermissionListener.RequestPermissionListener.dispatchConfirm(permissions)
        activity.requestPermissions(permissions.toTypedArray(), code)
    }

    /** Forwarded by the host activity. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val p = synchronized(pendingPermissions) { pendingPermissions.remove(requestCode) } ?: return
        val granted = UTSArray<String>()
        val denied = UTSArray<String>()
        if (permissions.isEmpty()) denied.addAll(p.permissions)
        for (i in permissions.indices) {
            if (grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]) else denied.add(permissions[i])
        }
        if (granted.isNotEmpty()) p.success(denied.isEmpty(), granted)
        if (denied.isNotEmpty()) p.fail(denied.any { !p.activity.shouldShowRequestPermissionRationale(it) }, denied)
        uts.sdk.modules.DCloudUniCreateRequestPermissionListener.RequestPermissionListener.dispatchComplete(p.permissions)
    }

    // ---- activity results ----
    private val resultListeners = ArrayList<(Int, Int, Intent?) -> Boolean>()

    /** The listener returns true when it handled the result; it is then removed. */
    fun addActivityResultListener(l: (Int, Int, Intent?) -> Boolean) { synchronized(resultListeners) { resultListeners.add(l) } }

    /** Forwarded by the host activity. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val all = synchronized(resultListeners) { ArrayList(resultListeners) }
        for (l in all) if (l(requestCode, resultCode, data)) synchronized(resultListeners) { resultListeners.remove(l) }
    }

    // ---- dispatchers ----
    class Dispatcher internal constructor(private val io: Boolean) {
        /** Runs the block on the main looper ("main") or a background thread ("io"). */
        fun async(block: () -> Unit) { if (io) ioPool.execute(block) else postMain(0, block) }
    }
    private val ioPool = Executors.newCachedThreadPool { r -> Thread(r, "uts-io").apply { isDaemon = true } }
    private val mainDispatcher = Dispatcher(false)
    private val ioDispatcher = Dispatcher(true)

    fun getDispatcher(name: String?): Dispatcher = if (name == "io") ioDispatcher else mainDispatcher
}

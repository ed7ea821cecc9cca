// Stand-in for the uni-app x runtime (not served by any registry): uni.getAppBaseInfo (from the app's
// UniAppConfig), uni.getAppAuthorizeSetting (Android's permission state), uni.openAppAuthorizeSetting,
// uni.createRequestPermissionListener and uni.exit.
package io.dcloud.uniapp.extapi

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import io.dcloud.uts.UTSAndroid
import uts.sdk.modules.DCloudUniCreateRequestPermissionListener.RequestPermissionListener
import uts.sdk.modules.DCloudUniExit.ExitOptions
import uts.sdk.modules.DCloudUniGetAppAuthorizeSetting.GetAppAuthorizeSettingResult
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoOptions
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoResult
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions

fun getAppBaseInfo(options: GetAppBaseInfoOptions? = null): GetAppBaseInfoResult {
    val config = Class.forName("uni.UNI1957E34.UniAppConfig").getDeclaredConstructor().newInstance()
    fun read(getter: String) = config.javaClass.getMethod(getter).invoke(config)?.toString()
    return GetAppBaseInfoResult(read("getAppid"), read("getName"), read("getVersionName"), read("getVersionCode"))
}

/** "authorized" when granted (all, or any when anyOf), else "denied" (not granted, to be asked for), as on Android. */
private fun permissionState(ctx: Context, permissions: List<String>, anyOf: Boolean = false): String {
    val granted = permissions.map { ctx.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
    return if (if (anyOf) granted.any { it } else granted.all { it }) "authorized" else "denied"
}

fun getAppAuthorizeSetting(): GetAppAuthorizeSettingResult {
    val ctx = appContext()
    val sdk = Build.VERSION.SDK_INT
    return GetAppAuthorizeSettingResult(
        albumAuthorized = permissionState(ctx, listOf(if (sdk >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)),
        bluetoothAuthorized = if (sdk >= 31) permissionState(ctx, listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)) else "authorized",
        locationAuthorized = permissionState(ctx, listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), anyOf = true),
        microphoneAuthorized = permissionState(ctx, listOf(Manifest.permission.RECORD_AUDIO)),
        notificationAuthorized = if (ctx.getSystemService(NotificationManager::class.java)?.areNotificationsEnabled() == true) "authorized" else "denied"
    )
}

/** Opens the system settings page of this app. */
fun openAppAuthorizeSetting(options: OpenAppAuthorizeSettingOptions? = null) {
    val activity = UTSAndroid.getUniActivity()
    val ctx = activity ?: appContext()
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", ctx.packageName, null))
    if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    ctx.startActivity(intent)
}

fun createRequestPermissionListener(): RequestPermissionListener? = RequestPermissionListener()

fun exit(options: ExitOptions? = null) { UTSAndroid.exit() }

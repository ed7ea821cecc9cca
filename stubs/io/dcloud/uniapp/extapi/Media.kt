// Stand-in for the uni-app x runtime (not served by any registry): uni.createInnerAudioContext, uni.chooseImage
// (asks Android's picker for an image, copies it to a temp file) and uni.getFileSystemManager.
package io.dcloud.uniapp.extapi

import android.app.Activity
import android.content.Intent
import android.webkit.MimeTypeMap
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.utsArrayOf
import java.io.File
import kotlin.concurrent.thread
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext
import uts.sdk.modules.DCloudUniFileSystemManager.FileSystemManager
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile
import uts.sdk.modules.DCloudUniMedia.IMediaError

fun createInnerAudioContext(): InnerAudioContext = InnerAudioContext()

fun getFileSystemManager(): FileSystemManager = FileSystemManager()

/** Request code of the picker started by chooseImage. */
const val CHOOSE_IMAGE_REQUEST_CODE = 0x1C01

fun chooseImage(options: ChooseImageOptions) {
    val activity = UTSAndroid.getUniActivity()
    val fail = { code: Int, msg: String -> onMain { options.fail?.invoke(IMediaError(code, "chooseImage:fail $msg")) } }
    if (activity == null) return fail(1101010, "no activity")
    val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
    try {
        activity.startActivityForResult(intent, CHOOSE_IMAGE_REQUEST_CODE)
    } catch (e: Exception) {
        return fail(1101010, e.message ?: "no picker")
    }
    UTSAndroid.addActivityResultListener { requestCode, resultCode, data ->
        if (requestCode != CHOOSE_IMAGE_REQUEST_CODE) return@addActivityResultListener false
        val uri = data?.data
        if (resultCode != Activity.RESULT_OK || uri == null) fail(1101001, "cancel")
        else thread(isDaemon = true) {
            try {
                val resolver = activity.contentResolver
                val ext = resolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                    ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString()).ifEmpty { "jpg" }
                val dir = File(activity.cacheDir, "uni-image").apply { mkdirs() }
                val file = File(dir, "img_" + System.currentTimeMillis() + "." + ext)
                (resolver.openInputStream(uri) ?: throw IllegalStateException("cannot open $uri")).use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                onMain { options.success?.invoke(ChooseImageSuccess(utsArrayOf(file.path), utsArrayOf(ChooseImageTempFile(file.path, file.length())))) }
            } catch (e: Exception) {
                fail(1101008, e.message ?: e.javaClass.simpleName)
            }
        }
        true
    }
}

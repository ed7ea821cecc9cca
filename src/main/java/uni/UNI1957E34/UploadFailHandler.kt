/*
 * Handles a failed upload transfer: it logs the failure, shows a fixed toast only when isShow is
 * true, and always hands the error, cast to UniError, to reject.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal class UploadFailHandler(private val isShow: Boolean, private val reject: (error: UniError) -> Unit) : (UploadFileFail) -> Unit {
    override fun invoke(error: UploadFileFail) {
        console.log("uni.uploadFile error", error)
        if (isShow) {
            showToast(ShowToastOptions(title = "网络请求错误，请稍后重试3", icon = "none"))
        }
        reject(error as UniError)
    }
}

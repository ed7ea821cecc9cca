/*
 * Failure callback for a network request. It hides the loading indicator when isLoading is set and
 * shows a generic error toast when isTishi is set, then rejects the caller's promise with the
 * error.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.UTSError
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

class BaseRequestFailHandler (private val isLoading: Boolean,private val isTishi: Boolean,private val reject: (error: UTSError) -> Unit) : (RequestFail) -> Unit {
	override fun invoke(err: RequestFail) {
		console.log("request出错了2", err)
		if (isLoading) {
			hideLoading()
		}
		if (isTishi) {
			showToast(ShowToastOptions(title = "网络请求错误，请稍后重试", icon = "none"))
		}
		// Rejecting comes last, so the UI cleanup has already run when the caller's catch handler
		// fires.
		reject(err as UTSError)
	}
}

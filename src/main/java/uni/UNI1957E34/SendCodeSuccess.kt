/*
 * Success handler for sending a verification code: it logs the response, then shows a success
 * toast.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

object SendCodeSuccess : (UTSJSONObject) -> Unit {
    override fun invoke(res: UTSJSONObject) {
        console.log("sendCodeApi", res)
        showToast(ShowToastOptions(title = "发送成功"))
    }
}

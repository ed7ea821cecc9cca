/*
 * Handles the account-deletion response by logging it and calling logout, then shows a success
 * toast whose success callback, LogoffToastDone, leaves the page.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

object LogoffResultHandler : Function1<UTSJSONObject, Unit> {
    override fun invoke(res: UTSJSONObject) {
        console.log("logoutApi 注销账号", res)
        logout()
        uni_showToast(ShowToastOptions(title = "注销账号成功", success = LogoffToastDone))
    }
}

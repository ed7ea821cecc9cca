/*
 * Success callback for editing children: it ignores the response, shows a success toast, and
 * schedules EditSuccessNavigateBack to run after 1000 ms, so the page is left only after that
 * delay.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.setTimeout

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

object EditChildrenResultHandler : Function1<UTSJSONObject, Unit> {
    override fun invoke(res: UTSJSONObject) {
        uni_showToast(ShowToastOptions(title = "成功", icon = "success"))
        setTimeout(EditSuccessNavigateBack, 1000)
    }
}

/*
 * Error callback for avatar selection: it logs the error, and for code 1101005 shows a modal whose
 * result goes to OpenAuthorizeSettingOnConfirm. Any other code is only logged.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals

import uts.sdk.modules.DCloudUniModal.ShowModalOptions

object SelectImageErrorHandler : Function1<Any?, Unit> {
    override fun invoke(err: Any?) {
        // err must be a UniError; any other value, null included, makes this cast throw.
        val e: UniError = err as UniError
        console.log("错误111", e)
        // Album permission missing: offer to open the app's authorization settings
        if (numberEquals(e.errCode, 1101005)) {
            uni_showModal(ShowModalOptions(content = "请授予相册权限才能使用更换头像功能，是否授权？", success = OpenAuthorizeSettingOnConfirm))
        }
    }
}

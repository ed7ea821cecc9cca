/*
 * Modal success callback: it opens the app's system authorization settings only when the user
 * pressed confirm. Because confirm is nullable, both false and null do nothing.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.openAppAuthorizeSetting as uni_openAppAuthorizeSetting

import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions

object OpenAuthorizeSettingOnConfirm : Function1<UniShowModalResult, Unit> {
    override fun invoke(res: UniShowModalResult) {
        if (res.confirm == true) {
            uni_openAppAuthorizeSetting(OpenAppAuthorizeSettingOptions())
        }
    }
}

/*
 * Handles the result of a modal: when the user confirmed, it opens the app's authorization
 * settings page, and cancelling does nothing.
 */
package uni.app

import io.dcloud.uniapp.extapi.openAppAuthorizeSetting
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions

internal object CheckPermissionConfirm : (UniShowModalResult) -> Unit {
    override operator fun invoke(modalRes: UniShowModalResult) {
        if (modalRes.confirm) {
            openAppAuthorizeSetting(OpenAppAuthorizeSettingOptions())
        }
    }
}

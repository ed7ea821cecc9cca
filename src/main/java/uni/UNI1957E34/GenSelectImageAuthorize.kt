/*
 * Result handler for the permission modal: only a confirm opens the app's authorization settings
 * screen, and a cancel does nothing.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.openAppAuthorizeSetting
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions

val genSelectImageAuthorize = fun(res: UniShowModalResult) {
	if (res.confirm) {
		openAppAuthorizeSetting(OpenAppAuthorizeSettingOptions());
	}
}

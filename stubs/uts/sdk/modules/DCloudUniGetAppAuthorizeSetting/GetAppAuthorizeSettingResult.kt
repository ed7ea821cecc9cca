// Stand-in for the uni-app x runtime (not served by any registry): result of uni.getAppAuthorizeSetting.
// Each field is "authorized" or "denied", as Android answers.
package uts.sdk.modules.DCloudUniGetAppAuthorizeSetting

open class GetAppAuthorizeSettingResult(
    open var albumAuthorized: String,
    open var bluetoothAuthorized: String,
    open var locationAuthorized: String,
    open var microphoneAuthorized: String,
    open var notificationAuthorized: String
)

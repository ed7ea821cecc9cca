// Stand-in for the uni-app x runtime (not served by any registry): options of uni.openAppAuthorizeSetting.
package uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting

open class OpenAppAuthorizeSettingOptions

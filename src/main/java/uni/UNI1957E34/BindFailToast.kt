/*
 * Error callback that ignores its argument and shows a "binding failed" toast with no icon.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.showToast
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

val BindFailToast = fun(__error__: Any?) {
	showToast(ShowToastOptions(title = "绑定失败", icon = "none"));
}

/*
 * Unbind error callback that ignores the error and shows an "unbind failed" toast.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.showToast
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

val UnbindFailHandler = fun(__error__: Any?) {
	showToast(ShowToastOptions(title = "解绑失败", icon = "none"));
}

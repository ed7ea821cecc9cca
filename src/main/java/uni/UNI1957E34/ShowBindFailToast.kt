/*
 * Failure callback for the user lookup. It logs the raw response to the console, then shows a
 * "user not found" toast.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

val ShowBindFailToast = fun(res: Any?) {
	console.log("查询列表失败", res);
	showToast(ShowToastOptions(title = "未查到该用户", icon = "none"));
}

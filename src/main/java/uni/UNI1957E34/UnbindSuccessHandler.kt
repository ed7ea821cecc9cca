/*
 * Unbind success callback that never reads the response body. It shows a toast, then gives getList
 * to setTimeout wrapped in RefreshAfterDelay. The list is therefore refreshed by the timer rather
 * than inside this call, and invoke returns before the reload starts.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

class UnbindSuccessHandler : Function1<UTSJSONObject, Unit> {
	var getList: () -> Unit;
	constructor(getList: () -> Unit) {
		this.getList = getList;
	}
	override operator fun invoke(res: UTSJSONObject) {
		showToast(ShowToastOptions(title = "解绑成功", icon = "none"));
		// Reload the list one second after the toast appears
		setTimeout(RefreshAfterDelay(this.getList), 1000);
	}
}

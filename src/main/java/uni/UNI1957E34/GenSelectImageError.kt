/*
 * Error handler for image selection that logs the error. For error code 1101005 it shows a modal
 * whose result goes to genSelectImageAuthorize, and any other code ends after the log.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

val genSelectImageError = fun(err: Any?) {
	val e = err as UniError
	console.log("错误111", e);
	// 错误码 1101005 时提示用户授予相册权限
	if (numberEquals(e.errCode, 1101005)) {
		showModal(ShowModalOptions(
			content = "请授予相册权限才能使用更换头像功能，是否授权？",
			success = genSelectImageAuthorize
		));
	}
}

/*
 * Success callback for a network request that sorts every response into one of three outcomes,
 * after first hiding the loading indicator if isLoading is set. A non-null body with HTTP status
 * 200 and code 1 resolves the promise, and the body is cached when isStore is set. A 200 body with
 * any other code is rejected with its JSON text and then passed to _gotoLogin. A null body or any
 * other status is rejected with the whole response serialized.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.setStorage
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniStorage.SetStorageOptions

class BaseRequestSuccessHandler (private val isLoading: Boolean,private val isTishi: Boolean,private val reject: (error: UTSError) -> Unit,private val resolve: (rst: UTSJSONObject) -> Unit,private val isStore: Boolean,private val urls: Ref.ObjectRef<String>) : (RequestSuccess<UTSJSONObject?>) -> Unit {
	override fun invoke(res: RequestSuccess<UTSJSONObject?>) {
		if (isLoading) {
			hideLoading()
		}
		val body = res.data
		if (body != null && numberEquals(res.statusCode, 200)) {
			if (body["code"] != null && numberEquals(body["code"], 1)) {
				resolve(body)
				if (isStore) {
					// cache the response under the request url plus the user id
					setStorage(SetStorageOptions(key = urls.element + userinfo.value("id", 0).toString(10), data = body))
				}
			} else {
				if (isTishi && body["msg"] != null) {
					val msg = body["msg"] as String
					// If msg is empty, the generic network-error title is shown instead, so the
					// toast never appears blank.
					showToast(ShowToastOptions(title = if (msg == "") "网络请求错误，请稍后重试" else msg, icon = "none"))
				}
				console.log("request出错了1", body)
				reject(UTSError(JSON.stringify(body)))
				if (body["code"] != null) {
					_gotoLogin(body["code"] as Number)
				}
			}
		} else {
			if (isTishi) {
				showToast(ShowToastOptions(title = "网络请求错误，请稍后重试", icon = "none"))
			}
			reject(UTSError(JSON.stringify(res)))
		}
	}
}

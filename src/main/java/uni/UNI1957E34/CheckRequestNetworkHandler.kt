/*
 * Decides from the reported network type whether to send the request or answer offline. Any type
 * other than "none" sends param through baseRequest and forwards its outcome. With "none" and
 * isStore set, it reads the response cached under the url plus the user id. It resolves with that
 * entry if one exists, and it rejects if the entry is null or the storage read fails. Without
 * isStore, it rejects at once. Each offline rejection shows a toast first when isTishi is set.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.getStorage
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.toString
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniGetNetworkType.GetNetworkTypeSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions

class CheckRequestNetworkHandler (private val isStore: Boolean,private val urls: Ref.ObjectRef<String>,private val isTishi: Boolean,private val reject: (error: UTSError) -> Unit,private val param: ReqParam,private val resolve: (rst: UTSJSONObject) -> Unit) : (GetNetworkTypeSuccess) -> Unit {
	override fun invoke(result: GetNetworkTypeSuccess) {
		if (result.networkType == "none") {
			if (isStore) {
				// offline: fall back to the cached response
				getStorage(
					GetStorageOptions(
						key = urls.element + userinfo.value("id", 0).toString(10),
						success = { result ->
							console.log("请求的getStorage", result.data)
							if (result.data != null) {
								resolve(result.data as UTSJSONObject)
							} else {
								if (isTishi) {
									showToast(ShowToastOptions(title = "您的网络似乎断了", icon = "none"))
								}
								// The numeric suffix on this error tells the empty-cache case
								// apart from the storage-failure case and the non-caching case.
								reject(UTSError("您的网络似乎断了1"))
							}
						},
						fail = { error ->
							if (isTishi) {
								showToast(ShowToastOptions(title = "您的网络似乎断了", icon = "none"))
							}
							reject(UTSError("您的网络似乎断了2"))
						}
					)
				)
			} else {
				if (isTishi) {
					showToast(ShowToastOptions(title = "您的网络似乎断了", icon = "none"))
				}
				reject(UTSError("您的网络似乎断了3"))
			}
		} else {
			baseRequest(param).then(fun(res: UTSJSONObject) {
				resolve(res)
			})
				.`catch`(fun(err: Any?) {
					reject(err as UTSError)
				})
		}
	}
}

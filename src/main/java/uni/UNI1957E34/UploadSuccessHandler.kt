/*
 * Decides whether a finished upload succeeded. Only HTTP status 200 with a JSON body whose code is
 * 1 resolves, and it resolves with the parsed object. Any other status, or a 200 body with a
 * different code, rejects with a UniError built from the raw response data. Toasts appear only
 * when isShow is true.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal class UploadSuccessHandler(private val isShow: Boolean, private val resolve: (result: UTSJSONObject) -> Unit, private val reject: (error: UniError) -> Unit) : (UploadFileSuccess) -> Unit {
    override fun invoke(res: UploadFileSuccess) {
        console.log("uni.uploadFile res", res)
        // when (true) takes the first branch whose condition holds.
        when (true) {
            numberEquals(res.statusCode, 200) -> {
                // The body is parsed only after a 200 status; other statuses reject without
                // parsing.
                val jsonObj = JSON.parse(res.data) as UTSJSONObject
                when (true) {
                    numberEquals(jsonObj.getNumber("code"), 1) -> {
                        if (isShow) {
                            showToast(ShowToastOptions(title = "上传成功", icon = "none"))
                        }
                        resolve(jsonObj)
                    }
                    else -> {
                        console.log("uni.uploadFile res 出错了", jsonObj)
                        val msg = jsonObj["msg"] as String
                        if (isShow) {
                            // An empty msg falls back to a fixed text. For example,
                            // {code:0,msg:""} shows the fallback, while {code:0,msg:"x"} shows x.
                            showToast(ShowToastOptions(title = if (msg == "") "网络请求错误，请稍后重试1" else msg, icon = "none"))
                        }
                        reject(UniError(res.data))
                    }
                }
            }
            else -> {
                console.log("uni.uploadFile res 出错了 statusCode", res)
                if (isShow) {
                    showToast(ShowToastOptions(title = "网络请求错误，请稍后重试2", icon = "none"))
                }
                reject(UniError(res.data))
            }
        }
    }
}

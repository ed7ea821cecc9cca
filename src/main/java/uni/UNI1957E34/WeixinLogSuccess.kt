/*
 * Handles a successful WeChat login response: it logs it, then passes the token, the data object
 * and the mobile number to login. After that it shows a toast and closes the page after 2000 ms.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

object WeixinLogSuccess : (UTSJSONObject) -> Unit {
    override fun invoke(res: UTSJSONObject) {
        console.log("微信登录成功2", res)
        login("" + res.getString("data.token"), res.getJSON("data"), "" + res.getString("data.mobile"))
        showToast(ShowToastOptions(title = "微信登录成功"))
        setTimeout(WeixinLogDone, 2000)
    }
}

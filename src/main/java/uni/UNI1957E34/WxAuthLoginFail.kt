/*
 * Failure handler for WeChat authorization during login: it hides the loading indicator and logs
 * the error.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uts.console
import uts.sdk.modules.uxWeixin.UxWeixinFail

object WxAuthLoginFail : (UxWeixinFail) -> Unit {
    override fun invoke(err: UxWeixinFail) {
        hideLoading()
        console.log("微信登录失败", err)
    }
}

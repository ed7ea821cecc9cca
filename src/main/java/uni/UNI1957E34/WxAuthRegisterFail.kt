/*
 * Failure handler for WeChat authorization during registration: it hides the loading indicator and
 * logs the error.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uts.console
import uts.sdk.modules.uxWeixin.UxWeixinFail

object WxAuthRegisterFail : (UxWeixinFail) -> Unit {
    override fun invoke(err: UxWeixinFail) {
        hideLoading()
        console.log("微信注册失败", err)
    }
}

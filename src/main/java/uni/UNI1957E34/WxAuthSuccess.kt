/*
 * On WeChat authorization success, logs the result and passes its code, or an empty string when it
 * is null, to weixinLog.
 */
package uni.UNI1957E34

import io.dcloud.uts.console
import uts.sdk.modules.uxWeixin.UxWeixinSuccess

class WxAuthSuccess(private val weixinLog: Function<*>) : (UxWeixinSuccess) -> Unit {
    override fun invoke(res: UxWeixinSuccess) {
        console.log("微信登录成功", res)
        (weixinLog as (String) -> Unit)(res.code ?: "")
    }
}

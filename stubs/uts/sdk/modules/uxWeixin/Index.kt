// Stand-in for the WeChat sign-in plug-in uts.sdk.modules.uxWeixin (WeChat Open SDK; not served by any registry):
// register keeps the app id, login answers on the main looper with a fresh one-time code "wx-<uuid without dashes>"
// (which the backend replacement accepts once at /api/account/oplogin, keying one WeChat account by "wx"), or fails when register has not been called (or with nextLoginFail, set by a run).
package uts.sdk.modules.uxWeixin

import android.os.Handler
import android.os.Looper
import java.util.UUID

open class UxWeixinSuccess(var code: String? = null, var errMsg: String = "ok") {
    override fun toString() = "UxWeixinSuccess(code=$code, errMsg=$errMsg)"
}

open class UxWeixinFail(var errCode: Number, var errMsg: String) {
    override fun toString() = "UxWeixinFail(errCode=$errCode, errMsg=$errMsg)"
}

open class UxRegisterOptions(var appid: String, var universalLink: String, var success: ((UxWeixinSuccess) -> Unit)? = null, var fail: ((UxWeixinFail) -> Unit)? = null)

open class UxLoginOptions(var success: ((UxWeixinSuccess) -> Unit)? = null, var fail: ((UxWeixinFail) -> Unit)? = null)

private var registeredAppId: String? = null

/** A run sets this to have the next login answer with this failure, as when the user cancels in WeChat (errCode -2). */
var nextLoginFail: UxWeixinFail? = null

private fun post(task: () -> Unit) { Handler(Looper.getMainLooper()).post(task) }

fun register(options: UxRegisterOptions) {
    if (options.appid.isEmpty()) {
        post { options.fail?.invoke(UxWeixinFail(-1, "register: empty appid")) }
        return
    }
    registeredAppId = options.appid
    post { options.success?.invoke(UxWeixinSuccess()) }
}

fun login(options: UxLoginOptions) {
    if (registeredAppId == null) {
        post { options.fail?.invoke(UxWeixinFail(-1, "login: register has not been called")) }
        return
    }
    nextLoginFail?.let { f -> nextLoginFail = null; post { options.fail?.invoke(f) }; return }
    val code = "wx-" + UUID.randomUUID().toString().replace("-", "")
    post { options.success?.invoke(UxWeixinSuccess(code)) }
}

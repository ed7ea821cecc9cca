package uni.UNI1957E34

import kotlin.Unit

// Bound function reference to the login page's genWxAuthFn
internal class WxAuthRef(val checkAgree: () -> Boolean, val weixinLog: (String) -> Any) : Function0<Any> {
    override fun invoke(): Any {
        this.callWxAuth()
        return Unit
    }
    /**
     * Both arguments are function references, so genWxAuthFn decides whether and when checkAgree
     * and weixinLog run.
     */
    fun callWxAuth() {
        genWxAuthFn(this.checkAgree, this.weixinLog)
    }
}

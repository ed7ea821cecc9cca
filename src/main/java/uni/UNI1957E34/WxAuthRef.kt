package uni.UNI1957E34

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Bound function reference to the login page's gen_wxAuth_fn
internal class WxAuthRef(val checkAgree: KFunction<Boolean>, val weixinLog: KFunction<Unit>) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_wxAuth_fn", "invoke\$gen_wxAuth_fn(Lkotlin/reflect/KFunction;Lkotlin/reflect/KFunction;)V", 0), Function0<Any> {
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

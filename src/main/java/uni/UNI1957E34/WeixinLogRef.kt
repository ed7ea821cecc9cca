package uni.UNI1957E34

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref.ObjectRef

// Bound function reference to the login page's gen_weixinLog_fn
internal class WeixinLogRef(val client: ObjectRef<Number?>) : FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_weixinLog_fn", "invoke\$gen_weixinLog_fn(Lkotlin/jvm/internal/Ref\$ObjectRef;Ljava/lang/String;)V", 0), Function1<Any?, Any> {
    /**
     * The untyped argument is cast to String; null or a non-String value throws here, before
     * genWeixinLogFn runs.
     */
    override fun invoke(p1: Any?): Any {
        this.invoke(p1 as String)
        return Unit
    }
    fun invoke(msg: String) {
        genWeixinLogFn(this.client, msg)
    }
}

package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction

// Bound function reference to the login page's gen_sendCode_fn
internal class SendCodeRef(val mobile: Ref<String>, val sendingCode: Ref<Boolean>, val timeOut: KFunction<Unit>, val client: ObjectRef<Number?>, val countNo: Ref<Number>, val timer: ObjectRef<Number?>) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_sendCode_fn", "invoke\$gen_sendCode_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/internal/Ref\$ObjectRef;)V", 0), Function0<Any> {
    /**
     * Always returns Unit so the reference satisfies Function0<Any>.
     */
    override fun invoke(): Any {
        this.callSendCode()
        return Unit
    }
    /**
     * client and timer are ObjectRef boxes, so genSendCodeFn can reassign them in place rather
     * than working on copies.
     */
    fun callSendCode() {
        genSendCodeFn(this.mobile, this.sendingCode, this.timeOut, this.client, this.countNo, this.timer)
    }
}

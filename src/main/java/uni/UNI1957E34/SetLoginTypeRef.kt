package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Bound function reference to the login page's gen_setLoginType_fn
internal class SetLoginTypeRef(val loginType: Ref<String>) : FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_setLoginType_fn", "invoke\$gen_setLoginType_fn(Lio/dcloud/uniapp/vue/Ref;Ljava/lang/String;)V", 0), Function1<Any?, Any> {
    /**
     * The untyped argument is cast to String; null or a non-String value throws here, before
     * genSetLoginTypeFn runs.
     */
    override fun invoke(p1: Any?): Any {
        this.invoke(p1 as String)
        return Unit
    }
    fun invoke(type: String) {
        genSetLoginTypeFn(this.loginType, type)
    }
}

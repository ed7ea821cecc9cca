package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction

// Bound function reference to the login page's gen_submitForm_fn
internal class SubmitFormRef(val loading: Ref<Boolean>, val checkAgree: KFunction<Boolean>, val mobile: Ref<String>, val code: Ref<String>, val client: ObjectRef<Number?>) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_submitForm_fn", "invoke\$gen_submitForm_fn(Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/internal/Ref\$ObjectRef;)V", 0), Function0<Any> {
    /**
     * Always returns Unit so the reference satisfies Function0<Any>.
     */
    override fun invoke(): Any {
        this.callSubmitForm()
        return Unit
    }
    /**
     * checkAgree is passed as a function reference, not its result, so it is evaluated inside
     * genSubmitFormFn at submit time.
     */
    fun callSubmitForm() {
        genSubmitFormFn(this.loading, this.checkAgree, this.mobile, this.code, this.client)
    }
}

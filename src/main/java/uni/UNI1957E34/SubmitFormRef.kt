/*
 * Wraps genSubmitFormFn as a zero-argument callable. It holds the loading, mobile and code refs,
 * the checkAgree callback and the client box, and invoke passes them on and returns Unit.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.Unit
import kotlin.jvm.internal.Ref.ObjectRef

// Bound function reference to the login page's genSubmitFormFn
internal class SubmitFormRef(val loading: Ref<Boolean>, val checkAgree: () -> Boolean, val mobile: Ref<String>, val code: Ref<String>, val client: ObjectRef<Number>) : Function0<Any> {
    override fun invoke(): Any {
        this.callSubmitForm()
        return Unit
    }
    fun callSubmitForm() {
        genSubmitFormFn(this.loading, this.checkAgree, this.mobile, this.code, this.client)
    }
}

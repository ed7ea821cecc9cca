/*
 * Wraps genSendCodeFn as a zero-argument callable. The constructor captures the mobile,
 * sendingCode, countNo and timer state, the client box and the timeOut callback, and invoke
 * forwards them all and returns Unit.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.Unit
import kotlin.jvm.internal.Ref.ObjectRef

// Bound function reference to the login page's genSendCodeFn
internal class SendCodeRef(val mobile: Ref<String>, val sendingCode: Ref<Boolean>, val timeOut: () -> Any, val client: ObjectRef<Number>, val countNo: Ref<Number>, val timer: ObjectRef<Number>) : Function0<Any> {
    override fun invoke(): Any {
        this.callSendCode()
        return Unit
    }
    fun callSendCode() {
        genSendCodeFn(this.mobile, this.sendingCode, this.timeOut, this.client, this.countNo, this.timer)
    }
}

/*
 * Wraps registration as a no-argument callable that forwards its captured refs to
 * gen_accRegister_fn.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.ObjectRef

class AccRegisterAction(private val checkAcc: () -> Boolean, private val password: Ref<String>, private val confirmPassword: Ref<String>, private val account: Ref<String>, private val client: ObjectRef<Number>, private val isRegister: Ref<Boolean>) : () -> Unit {
    override fun invoke() {
        // The argument order differs from the constructor: both passwords go before the account.
        gen_accRegister_fn(checkAcc, password, confirmPassword, account, client, isRegister)
    }
}

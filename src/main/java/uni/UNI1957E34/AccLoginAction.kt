/*
 * Wraps account login as a no-argument callable that forwards its captured check, refs, client
 * holder and loading flag to gen_accLogin_fn.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.ObjectRef

class AccLoginAction(private val checkAcc: () -> Boolean, private val account: Ref<String>, private val password: Ref<String>, private val client: ObjectRef<Number>, private val loading: Ref<Boolean>) : () -> Unit {
    override fun invoke() {
        gen_accLogin_fn(checkAcc, account, password, client, loading)
    }
}

/*
 * Supplies a Boolean account check that delegates to gen_checkAcc_fn with the agreement check and
 * both credential refs.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class CheckAccAction(private val checkAgree: () -> Boolean, private val account: Ref<String>, private val password: Ref<String>) : () -> Boolean {
    override fun invoke(): Boolean {
        return gen_checkAcc_fn(checkAgree, account, password)
    }
}

/*
 * Passes the Boolean agreement result, with the isCheck ref, to gen_agreeCallback_fn.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class AgreeCallbackAction(private val isCheck: Ref<Boolean>) : (Boolean) -> Unit {
    override fun invoke(res: Boolean) {
        gen_agreeCallback_fn(isCheck, res)
    }
}

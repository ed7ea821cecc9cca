/*
 * Boolean agreement check built on the isCheck ref and delegated to gen_checkAgree_fn.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class CheckAgreeAction(private val isCheck: Ref<Boolean>) : () -> Boolean {
    override fun invoke(): Boolean {
        return gen_checkAgree_fn(isCheck)
    }
}

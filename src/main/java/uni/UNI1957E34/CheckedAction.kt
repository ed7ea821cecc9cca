/*
 * No-argument handler that hands the isCheck ref to gen_checked_fn.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class CheckedAction(private val isCheck: Ref<Boolean>) : () -> Unit {
    override fun invoke() {
        gen_checked_fn(isCheck)
    }
}

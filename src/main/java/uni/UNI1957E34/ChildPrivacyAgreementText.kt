/*
 * Builds a fresh one-element array on every call, holding a single text vnode with the fixed child
 * privacy agreement label and its style classes.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

internal object ChildPrivacyAgreementText: () -> UTSArray<Any> {
    override fun invoke(): UTSArray<Any> {
        return utsArrayOf(
            createElementVNode("text", utsMapOf("class" to "f562c99 _fz28"), "【儿童隐私协议】")
        )
    }
}

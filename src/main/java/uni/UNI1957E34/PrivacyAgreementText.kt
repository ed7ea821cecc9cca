/*
 * Builds the privacy-agreement label as content: a one-element array holding a single text vnode
 * with fixed class names.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

object PrivacyAgreementText : () -> UTSArray<Any> {
    override fun invoke(): UTSArray<Any> {
        return utsArrayOf(
            createElementVNode("text", utsMapOf("class" to "f562c99 _fz28"), "【用户隐私协议】")
        )
    }
}

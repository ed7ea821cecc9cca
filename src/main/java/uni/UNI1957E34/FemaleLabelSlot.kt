/*
 * Returns one text node with the class "text" and the label 女; it is passed as the default slot of
 * the second radio.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

internal object FemaleLabelSlot : Function0<UTSArray<Any>> {

    override fun invoke(): UTSArray<Any> {
        return utsArrayOf(
            createElementVNode("text", utsMapOf("class" to "text"), "女")
        )
    }
}

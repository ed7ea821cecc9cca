/*
 * Builds the two radio nodes for the sex choice from a radio component and the current user. The
 * radio with value "1" is checked when the user's sex equals 1, and the radio with value "2" when
 * it equals 2. For example, sex 2 checks only the second radio, while sex 0 checks neither. Patch
 * flag 8 marks props as dynamic, with "checked" and "style" listed for re-diffing. "_" 1 marks
 * each slot as stable.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.UTSArray
import io.dcloud.uts.numberEquals
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

internal class SexRadioSlot(
    private val _component_radio: Any,
    private val user: userInfoType
) : Function0<UTSArray<Any>> {

    override fun invoke(): UTSArray<Any> {
        return utsArrayOf(
            createVNode(_component_radio, utsMapOf("value" to "1", "checked" to numberEquals(unref(user).sex, 1), "color" to "#451b9c", "style" to normalizeStyle(
                utsMapOf("transform" to "scale(0.7)", "margin-right" to "15px")
            ), "class" to "radio"), utsMapOf(
                "default" to withSlotCtx(MaleLabelSlot),
                "_" to 1
            ), 8, utsArrayOf(
                "checked",
                "style"
            )),
            createVNode(_component_radio, utsMapOf("value" to "2", "checked" to numberEquals(unref(user).sex, 2), "color" to "#451b9c", "style" to normalizeStyle(
                utsMapOf("transform" to "scale(0.7)")
            ), "class" to "radio"), utsMapOf(
                "default" to withSlotCtx(FemaleLabelSlot),
                "_" to 1
            ), 8, utsArrayOf(
                "checked",
                "style"
            ))
        )
    }
}

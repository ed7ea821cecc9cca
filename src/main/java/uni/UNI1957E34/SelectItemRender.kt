/*
 * Renders each picker option as text, highlights the selected one, and reports taps through
 * SelectItemAction to onSelectItem.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

class SelectItemRender(private val selectedValue:Ref<String>, private val onSelectItem:(value:String) -> Unit):(SelectItem, Number, Number?, Any?) -> Any? {

    override fun invoke(item: SelectItem, index: Number, listIndex: Number?, extra: Any?): Any? {
        // active_item is added whenever item.value equals selectedValue.value, so with
        // selectedValue "2" only options valued "2" are highlighted. The stop modifier keeps the
        // tap from reaching the enclosing picker view, whose own click calls onShowSelect.
        return createElementVNode(
            "text",
            utsMapOf("class" to normalizeClass(utsArrayOf<Any>("select_item", utsMapOf("active_item" to (item.value == selectedValue.value)))), "key" to index, "onClick" to withModifiers(SelectItemAction(onSelectItem, item),utsArrayOf("stop"))),
            toDisplayString(item.label),
            11,
            utsArrayOf("onClick")
        )
    }
}

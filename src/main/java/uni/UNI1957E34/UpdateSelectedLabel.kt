package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

/**
 * Sets the selected label to the label of the item whose value matches newValue, or to an empty string
 */
class UpdateSelectedLabel(private val selectList: UTSArray<SelectItem>, private val selectedLabel:Ref<String>):(String)->Unit {

    override fun invoke(newValue: String) {
        // When several items share a value, the first in list order supplies the label.
        val item = selectList.find(ValueMatcher(newValue))
        selectedLabel.value = item?.label ?: ""
    }
}

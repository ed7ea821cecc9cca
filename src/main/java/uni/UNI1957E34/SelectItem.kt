package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * One option of the 称呼 picker: the label shown and the value selected.
 */
open class SelectItem(
    @JsonNotNull
    open var label: String,
    @JsonNotNull
    open var value: String
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SelectItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

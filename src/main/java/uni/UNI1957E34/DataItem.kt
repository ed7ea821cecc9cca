/*
 * Holds one non-null name string. __v_create wraps this very instance in a DataItemReactiveObject,
 * which then reads and writes name on it.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class DataItem (
  @JsonNotNull
  open var name: String
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DataItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

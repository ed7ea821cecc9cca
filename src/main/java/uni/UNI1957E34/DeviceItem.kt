/*
 * Holds a device record with an optional numeric id (null by default) and non-null name and sn
 * strings. __v_create wraps this same instance in a DeviceItemReactiveObject for reactive access.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class DeviceItem (
  open var id: Number? = null,
  @JsonNotNull
  open var name: String,
  @JsonNotNull
  open var sn: String
) : UTSReactiveObject() {
    /**
     * The wrapper receives this instance itself, so any change made through the wrapper lands on
     * these fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DeviceItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

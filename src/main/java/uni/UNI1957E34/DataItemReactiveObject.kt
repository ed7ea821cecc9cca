/*
 * Wraps a DataItem so that access to name goes through the reactive helpers. The wrapper stores
 * the real object in __v_raw. Reads pass through trackReactiveGet with the readonly and shallow
 * flags. Writes pass the __v_canSet check, then assign on __v_raw and call triggerReactiveSet.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

open class DataItemReactiveObject : DataItem, IUTSReactive<DataItem> {
  final override var __v_raw: DataItem
  final override var __v_isReadonly: Boolean
  final override var __v_isShallow: Boolean
  final override var __v_skip: Boolean
  /**
   * The name given to super is only a construction-time copy; the overridden name accessor always
   * reads and writes __v_raw instead.
   */
  constructor(__v_raw: DataItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.name) {
    this.__v_raw = __v_raw
    this.__v_isReadonly = __v_isReadonly
    this.__v_isShallow = __v_isShallow
    this.__v_skip = __v_skip
  }
  /**
   * The clone reuses the same __v_raw with new flags, so both wrappers observe and change one
   * DataItem.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DataItemReactiveObject {
      return DataItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
  }
  override var name: String
    get() {
        return trackReactiveGet<String>(this.__v_raw, "name", __v_raw.name, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
        // A false result from __v_canSet ends the setter early, with no assignment and no trigger.
        if (!__v_canSet("name")) {
            return
        }
        // The previous name is saved first so the trigger can report the old and new values
        // together.
        val oldValue = this.__v_raw.name
        this.__v_raw.name = value
        triggerReactiveSet<String>(this.__v_raw, "name", oldValue, this.__v_raw.name)
    }
}

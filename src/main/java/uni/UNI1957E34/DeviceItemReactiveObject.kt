/*
 * Wraps a DeviceItem so that reads and writes of id, name and sn go through the reactive helpers.
 * All three properties follow one pattern against the shared __v_raw object. A get reports the key
 * and current raw value to trackReactiveGet. A set checks __v_canSet, assigns on __v_raw, then
 * calls triggerReactiveSet with the old and new values.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

open class DeviceItemReactiveObject : DeviceItem, IUTSReactive<DeviceItem> {
  final override var __v_raw: DeviceItem
  final override var __v_isReadonly: Boolean
  final override var __v_isShallow: Boolean
  final override var __v_skip: Boolean
  /**
   * The super constructor gets copies of the raw id, name and sn only because DeviceItem's
   * constructor needs them. Every accessor below uses __v_raw instead.
   */
  constructor(__v_raw: DeviceItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.name, __v_raw.sn) {
    this.__v_raw = __v_raw
    this.__v_isReadonly = __v_isReadonly
    this.__v_isShallow = __v_isShallow
    this.__v_skip = __v_skip
  }
  /**
   * Cloning keeps the same __v_raw, so wrappers with different readonly, shallow or skip flags all
   * act on one DeviceItem.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DeviceItemReactiveObject {
      return DeviceItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
  }
  override var id: Number?
    get() {
        // The id may be null, so the tracked type is Number? and a null raw id is passed through
        // unchanged.
        return trackReactiveGet<Number?>(this.__v_raw, "id", __v_raw.id, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
        // When __v_canSet returns false, the setter returns before touching __v_raw, so nothing is
        // stored and nothing is triggered.
        if (!__v_canSet("id")) {
            return
        }
        // The old id is read before the assignment; for example, setting id from null to 5 reports
        // null as the old value and 5 as the new one.
        val oldValue = this.__v_raw.id
        this.__v_raw.id = value
        triggerReactiveSet<Number?>(this.__v_raw, "id", oldValue, this.__v_raw.id)
    }
  override var name: String
    get() {
        return trackReactiveGet<String>(this.__v_raw, "name", __v_raw.name, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
        if (!__v_canSet("name")) {
            return
        }
        val oldValue = this.__v_raw.name
        this.__v_raw.name = value
        triggerReactiveSet<String>(this.__v_raw, "name", oldValue, this.__v_raw.name)
    }
  override var sn: String
    get() {
        return trackReactiveGet<String>(this.__v_raw, "sn", __v_raw.sn, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
        if (!__v_canSet("sn")) {
            return
        }
        // The order is fixed: capture the old sn, write the new one to __v_raw, then trigger with
        // both values.
        val oldValue = this.__v_raw.sn
        this.__v_raw.sn = value
        triggerReactiveSet<String>(this.__v_raw, "sn", oldValue, this.__v_raw.sn)
    }
}

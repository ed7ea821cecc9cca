/*
 * Wraps an AdItem so that every read and write of image and link goes through the reactive
 * helpers. The wrapped object is kept in __v_raw, and it holds all live values. Getters report
 * each read to trackReactiveGet. Setters first check __v_canSet, then write to __v_raw, then
 * report the change to triggerReactiveSet.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

open class AdItemReactiveObject : AdItem, IUTSReactive<AdItem> {
  final override var __v_raw: AdItem
  final override var __v_isReadonly: Boolean
  final override var __v_isShallow: Boolean
  final override var __v_skip: Boolean
  /**
   * The super call copies the raw values only because AdItem's constructor needs them. The
   * overridden accessors below never read those copies; they always go to __v_raw.
   */
  constructor(__v_raw: AdItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.image, __v_raw.link) {
    this.__v_raw = __v_raw
    this.__v_isReadonly = __v_isReadonly
    this.__v_isShallow = __v_isShallow
    this.__v_skip = __v_skip
  }
  /**
   * A clone shares the same __v_raw, so a write through either wrapper reaches one underlying
   * AdItem; only the three flags can differ.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AdItemReactiveObject {
      return AdItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
  }
  override var image: String
    get() {
        // Passes the raw value, together with the readonly and shallow flags, to trackReactiveGet,
        // and returns whatever that call returns.
        return trackReactiveGet<String>(this.__v_raw, "image", __v_raw.image, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
        // If __v_canSet returns false for this key, the write is dropped silently: __v_raw stays
        // unchanged and no trigger fires.
        if (!__v_canSet("image")) {
            return
        }
        // The old value is captured before the assignment so triggerReactiveSet receives both the
        // old and the new value for the key.
        val oldValue = this.__v_raw.image
        this.__v_raw.image = value
        triggerReactiveSet<String>(this.__v_raw, "image", oldValue, this.__v_raw.image)
    }
  override var link: String
    get() {
        return trackReactiveGet<String>(this.__v_raw, "link", __v_raw.link, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
        if (!__v_canSet("link")) {
            return
        }
        val oldValue = this.__v_raw.link
        this.__v_raw.link = value
        triggerReactiveSet<String>(this.__v_raw, "link", oldValue, this.__v_raw.link)
    }
}

/*
 * Wraps a raw ListItem1 so that each property read goes through trackReactiveGet, and each
 * permitted write updates the raw object and then reports the change through triggerReactiveSet.
 * The raw instance is shared: a clone made with different flags still reads and writes the same
 * __v_raw, so a change made through one wrapper is seen through every other. The raw values are
 * passed to the superclass constructor only to satisfy ListItem1's constructor; the overridden
 * accessors never read those copied fields.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

open class ListItem1ReactiveObject : ListItem1, IUTSReactive<ListItem1> {
    final override var __v_raw: ListItem1;
    final override var __v_isReadonly: Boolean;
    final override var __v_isShallow: Boolean;
    final override var __v_skip: Boolean;
    constructor(__v_raw: ListItem1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(init = __v_raw.init, preload = __v_raw.preload, title = __v_raw.title) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * Keeps the same __v_raw, so the clone differs from this wrapper only in its flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ListItem1ReactiveObject {
        return ListItem1ReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var init: Boolean
        get() {
            return trackReactiveGet(this.__v_raw, "init", this.__v_raw.init, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet returns false, the write is dropped without notice: the raw value
            // stays as it was and no change is triggered.
            if (this.__v_canSet("init") == false) {
                return
            }
            // The old value is read before the assignment so that triggerReactiveSet gets both
            // values, for example false and then true.
            val initPrev = this.__v_raw.init
            this.__v_raw.init = value
            triggerReactiveSet(this.__v_raw, "init", initPrev, value)
        }
    override var preload: Boolean
        get() {
            return trackReactiveGet(this.__v_raw, "preload", this.__v_raw.preload, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("preload") == false) {
                return
            }
            val preloadPrev = this.__v_raw.preload
            this.__v_raw.preload = value
            triggerReactiveSet(this.__v_raw, "preload", preloadPrev, value)
        }
    override var title: String
        get() {
            return trackReactiveGet(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("title") == false) {
                return
            }
            val titlePrev = this.__v_raw.title
            this.__v_raw.title = value
            triggerReactiveSet(this.__v_raw, "title", titlePrev, value)
        }
}

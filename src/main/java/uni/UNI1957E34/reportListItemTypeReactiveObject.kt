/*
 * Reactive wrapper for reportListItemType that gives each of its five properties the same pattern.
 * The getter returns the raw field through trackReactiveGet with this wrapper's readonly and
 * shallow flags. The setter checks __v_canSet, writes the raw field, then calls triggerReactiveSet
 * with the old and new values. All state lives in __v_raw, which is shared with any wrapper
 * produced by __v_clone.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

open class reportListItemTypeReactiveObject : reportListItemType, IUTSReactive<reportListItemType> {
    final override var __v_raw: reportListItemType
    final override var __v_isReadonly: Boolean
    final override var __v_isShallow: Boolean
    final override var __v_skip: Boolean
    /**
     * The property initializers in reportListItemType set the inherited backing fields directly,
     * so building the wrapper runs none of the overridden setters and triggers nothing.
     */
    constructor(__v_raw: reportListItemType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.type, __v_raw.startTime, __v_raw.endTime, __v_raw.percentages, __v_raw.duration) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Returns a new wrapper over the same raw item rather than a copy, so a readonly clone still
     * sees later writes made through a writable wrapper.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): reportListItemTypeReactiveObject {
        return reportListItemTypeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var type: Number
        get() {
            return trackReactiveGet<Number>(__v_raw, "type", __v_raw.type, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped without any error, and
            // the raw item stays unchanged with no trigger sent.
            if (!__v_canSet("type")) {
                return
            }
            val rawValue = __v_raw.type
            __v_raw.type = value
            triggerReactiveSet<Number>(__v_raw, "type", rawValue, value)
        }
    override var startTime: String
        get() {
            return trackReactiveGet<String>(__v_raw, "startTime", __v_raw.startTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("startTime")) {
                return
            }
            val rawValue = __v_raw.startTime
            __v_raw.startTime = value
            triggerReactiveSet<String>(__v_raw, "startTime", rawValue, value)
        }
    override var endTime: String
        get() {
            return trackReactiveGet<String>(__v_raw, "endTime", __v_raw.endTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("endTime")) {
                return
            }
            val rawValue = __v_raw.endTime
            __v_raw.endTime = value
            triggerReactiveSet<String>(__v_raw, "endTime", rawValue, value)
        }
    override var percentages: Number
        get() {
            return trackReactiveGet<Number>(__v_raw, "percentages", __v_raw.percentages, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("percentages")) {
                return
            }
            // Capturing the previous value first lets triggerReactiveSet receive both, e.g.
            // rawValue 40 and value 75 when 40 is replaced by 75.
            val rawValue = __v_raw.percentages
            __v_raw.percentages = value
            triggerReactiveSet<Number>(__v_raw, "percentages", rawValue, value)
        }
    override var duration: String
        get() {
            return trackReactiveGet<String>(__v_raw, "duration", __v_raw.duration, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("duration")) {
                return
            }
            val rawValue = __v_raw.duration
            __v_raw.duration = value
            triggerReactiveSet<String>(__v_raw, "duration", rawValue, value)
        }
}

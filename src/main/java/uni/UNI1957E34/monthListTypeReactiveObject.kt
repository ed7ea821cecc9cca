/*
 * Wraps a monthListType so that each read of month, date or reportList goes through
 * trackReactiveGet and each permitted write through triggerReactiveSet. The wrapped object in
 * __v_raw holds the real values: getters read from it and setters write into it, so wrappers made
 * by __v_clone share one set of data. The readonly and shallow flags belong to each wrapper and
 * are passed to every tracked read.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet
import io.dcloud.uts.UTSArray

open class monthListTypeReactiveObject : monthListType, IUTSReactive<monthListType> {
    final override var __v_raw: monthListType
    final override var __v_isReadonly: Boolean
    final override var __v_isShallow: Boolean
    final override var __v_skip: Boolean
    /**
     * The super call fills the inherited fields from the raw object, but the overridden accessors
     * below never use them, since every access goes to __v_raw.
     */
    constructor(__v_raw: monthListType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.month, __v_raw.date, __v_raw.reportList) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): monthListTypeReactiveObject {
        return monthListTypeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var month: String
        get() {
            return trackReactiveGet<String>(__v_raw, "month", __v_raw.month, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("month")) {
                return
            }
            // The old value is read before the write so that triggerReactiveSet gets both the old
            // and the new value; swapping these steps would hand it the new value twice.
            val rawValue = __v_raw.month
            __v_raw.month = value
            triggerReactiveSet<String>(__v_raw, "month", rawValue, value)
        }
    override var date: String
        get() {
            return trackReactiveGet<String>(__v_raw, "date", __v_raw.date, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("date")) {
                return
            }
            val rawValue = __v_raw.date
            __v_raw.date = value
            triggerReactiveSet<String>(__v_raw, "date", rawValue, value)
        }
    override var reportList: UTSArray<reportListItemType>
        get() {
            return trackReactiveGet<UTSArray<reportListItemType>>(__v_raw, "reportList", __v_raw.reportList, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("reportList")) {
                return
            }
            val rawValue = __v_raw.reportList
            __v_raw.reportList = value
            triggerReactiveSet<UTSArray<reportListItemType>>(__v_raw, "reportList", rawValue, value)
        }
}

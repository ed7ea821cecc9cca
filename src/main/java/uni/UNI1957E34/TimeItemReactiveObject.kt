/*
 * Reactive view over one TimeItem. Reads of time and list go through trackReactiveGet using the
 * raw object's fields. Writes are allowed only when __v_canSet accepts the key, and then they
 * store into __v_raw and pass the old and new values to triggerReactiveSet. Clones share the same
 * raw TimeItem.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet
import io.dcloud.uts.UTSArray

open class TimeItemReactiveObject : TimeItem, IUTSReactive<TimeItem> {
    final override var __v_raw: TimeItem

    final override var __v_isReadonly: Boolean

    final override var __v_isShallow: Boolean

    final override var __v_skip: Boolean
    override fun __v_clone(__v_isReadonly: Boolean,__v_isShallow: Boolean,__v_skip: Boolean): TimeItemReactiveObject {
        return TimeItemReactiveObject(__v_raw, __v_isReadonly,__v_isShallow,__v_skip)
    }

    /**
     * The super call copies the raw fields because the base constructor requires them. The
     * accessors below read and write __v_raw only.
     */
    constructor(__v_raw: TimeItem, __v_isReadonly: Boolean,__v_isShallow: Boolean,__v_skip: Boolean) : super(time = __v_raw.time, list = __v_raw.list) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    override var time: String
        get() {
            return trackReactiveGet(__v_raw, "time", __v_raw.time, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("time")) {
                return;
            }
            val old_time = __v_raw.time;
            __v_raw.time = value;
            triggerReactiveSet(__v_raw, "time", old_time, value);
        }

    /**
     * Only replacing the whole array reaches this setter. Calls such as push on the returned array
     * do not pass through it.
     */
    override var list: UTSArray<DataItem>
        get() {
            return trackReactiveGet(__v_raw, "list", __v_raw.list, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("list")) {
                return;
            }
            val old_list = __v_raw.list;
            __v_raw.list = value;
            triggerReactiveSet(__v_raw, "list", old_list, value);
        }

    
}

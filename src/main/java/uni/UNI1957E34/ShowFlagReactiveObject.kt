/*
 * Wraps a ShowFlag so its handle and four boolean flags are read via trackReactiveGet and written
 * via triggerReactiveSet, with every access sent to the wrapped __v_raw. A write first asks
 * __v_canSet, then replaces the raw value and reports both the old and new values; a refused write
 * changes nothing. Clones reuse the same raw ShowFlag, so all views of it share one state.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

@Suppress("CAST_NEVER_SUCCEEDS")
open class ShowFlagReactiveObject(__v_raw: ShowFlag, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : ShowFlag(__v_raw.handle, __v_raw.flag, __v_raw.showSms, __v_raw.showWX, __v_raw.sleepTrend), IUTSReactive<ShowFlag> {
    /**
     * These four are final so subclasses cannot override them, and they get their values in the
     * init block rather than where they are declared.
     */
    final override var `__v_isReadonly`: Boolean
    final override var `__v_isShallow`: Boolean
    final override var `__v_raw`: ShowFlag
    final override var `__v_skip`: Boolean
    /**
     * This runs after the ShowFlag super constructor has taken copies of the raw values, which the
     * overriding accessors below never use.
     */
    init {
        this.`__v_raw` = __v_raw
        this.`__v_isReadonly` = __v_isReadonly
        this.`__v_isShallow` = __v_isShallow
        this.`__v_skip` = __v_skip
    }
    /**
     * Returns a new wrapper over the same raw object; only the readonly, shallow and skip flags
     * can differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ShowFlagReactiveObject {
        return ShowFlagReactiveObject(this.`__v_raw`, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var handle: String
        get() {
            return trackReactiveGet(`__v_raw`, "handle", this.`__v_raw`.handle, `__v_isReadonly`, `__v_isShallow`)
        }
        set(value) {
            if (!__v_canSet("handle")) {
                return
            }
            val oldValue = this.`__v_raw`.handle
            this.`__v_raw`.handle = value
            triggerReactiveSet(`__v_raw`, "handle", oldValue, value)
        }
    override var flag: Boolean
        get() {
            // For instance, when the raw flag is false, this passes false and the key "flag" to
            // trackReactiveGet and returns what it gives back.
            return trackReactiveGet(`__v_raw`, "flag", this.`__v_raw`.flag, `__v_isReadonly`, `__v_isShallow`)
        }
        set(value) {
            if (!__v_canSet("flag")) {
                return
            }
            // Reading oldValue before the assignment lets triggerReactiveSet receive both values,
            // for example false and then true.
            val oldValue = this.`__v_raw`.flag
            this.`__v_raw`.flag = value
            triggerReactiveSet(`__v_raw`, "flag", oldValue, value)
        }
    override var showSms: Boolean
        get() {
            return trackReactiveGet(`__v_raw`, "showSms", this.`__v_raw`.showSms, `__v_isReadonly`, `__v_isShallow`)
        }
        set(value) {
            if (!__v_canSet("showSms")) {
                return
            }
            val oldValue = this.`__v_raw`.showSms
            this.`__v_raw`.showSms = value
            triggerReactiveSet(`__v_raw`, "showSms", oldValue, value)
        }
    override var showWX: Boolean
        get() {
            return trackReactiveGet(`__v_raw`, "showWX", this.`__v_raw`.showWX, `__v_isReadonly`, `__v_isShallow`)
        }
        set(value) {
            if (!__v_canSet("showWX")) {
                return
            }
            val oldValue = this.`__v_raw`.showWX
            this.`__v_raw`.showWX = value
            triggerReactiveSet(`__v_raw`, "showWX", oldValue, value)
        }
    override var sleepTrend: Boolean
        get() {
            return trackReactiveGet(`__v_raw`, "sleepTrend", this.`__v_raw`.sleepTrend, `__v_isReadonly`, `__v_isShallow`)
        }
        set(value) {
            if (!__v_canSet("sleepTrend")) {
                return
            }
            val oldValue = this.`__v_raw`.sleepTrend
            this.`__v_raw`.sleepTrend = value
            triggerReactiveSet(`__v_raw`, "sleepTrend", oldValue, value)
        }
}

/*
 * Wraps one State so that every field access goes through the reactive hooks. Each getter passes
 * the raw object, the field name and the raw value to trackReactiveGet. Each setter asks
 * __v_canSet first, then writes the raw object and reports the old and new values to
 * triggerReactiveSet. No value lives in the wrapper itself, so every wrapper over the same State
 * sees the same data.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

open class StateReactiveObject : State, IUTSReactive<State> {
    final override var __v_raw: State

    final override var __v_isReadonly: Boolean

    final override var __v_isShallow: Boolean

    final override var __v_skip: Boolean
    /**
     * Builds a second wrapper over the same __v_raw with other flags, so a write through either
     * wrapper changes the one shared State.
     */
    override fun __v_clone(__v_isReadonly: Boolean,__v_isShallow: Boolean,__v_skip: Boolean): StateReactiveObject {
        return StateReactiveObject(__v_raw, __v_isReadonly,__v_isShallow,__v_skip)
    }

    /**
     * The super call must pass the non-null token and loginer, so it copies the raw values into
     * the inherited fields. The overridden accessors below never read those copies and use __v_raw
     * only.
     */
    constructor(__v_raw: State, __v_isReadonly: Boolean,__v_isShallow: Boolean,__v_skip: Boolean) : super(userInfo = __v_raw.userInfo, token = __v_raw.token, loginer = __v_raw.loginer, show_flag = __v_raw.show_flag, isExiting = __v_raw.isExiting) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    override var userInfo: Any?
        get() {
            return trackReactiveGet(__v_raw, "userInfo", __v_raw.userInfo, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses the key, the write is dropped silently: the raw field keeps
            // its value and triggerReactiveSet is not called.
            if (!__v_canSet("userInfo")) {
                return;
            }
            // The old value is read before the assignment. For example, changing userInfo from
            // null to an object passes ("userInfo", null, object). Reversing these two lines would
            // report the new value as the old one.
            val old_userInfo = __v_raw.userInfo;
            __v_raw.userInfo = value;
            triggerReactiveSet(__v_raw, "userInfo", old_userInfo, value);
        }

    override var token: String
        get() {
            return trackReactiveGet(__v_raw, "token", __v_raw.token, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("token")) {
                return;
            }
            val old_token = __v_raw.token;
            __v_raw.token = value;
            triggerReactiveSet(__v_raw, "token", old_token, value);
        }

    override var loginer: String
        get() {
            return trackReactiveGet(__v_raw, "loginer", __v_raw.loginer, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("loginer")) {
                return;
            }
            val old_loginer = __v_raw.loginer;
            __v_raw.loginer = value;
            triggerReactiveSet(__v_raw, "loginer", old_loginer, value);
        }

    override var show_flag: ShowFlag?
        get() {
            return trackReactiveGet(__v_raw, "show_flag", __v_raw.show_flag, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("show_flag")) {
                return;
            }
            val old_show_flag = __v_raw.show_flag;
            __v_raw.show_flag = value;
            triggerReactiveSet(__v_raw, "show_flag", old_show_flag, value);
        }

    override var isExiting: Boolean
        get() {
            return trackReactiveGet(__v_raw, "isExiting", __v_raw.isExiting, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("isExiting")) {
                return;
            }
            val old_isExiting = __v_raw.isExiting;
            __v_raw.isExiting = value;
            triggerReactiveSet(__v_raw, "isExiting", old_isExiting, value);
        }

    
}

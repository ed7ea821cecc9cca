/*
 * Wraps a UserInfo1 so that each property read and write goes through the reactive runtime. Every
 * getter reads the wrapped __v_raw instance and reports the access through trackReactiveGet. Every
 * setter first asks __v_canSet, then writes to __v_raw and reports the old and new values through
 * triggerReactiveSet. The overriding accessors never touch the superclass copies of the fields, so
 * __v_raw is the one store that all reads and writes reach. __v_clone builds another wrapper over
 * the same raw object with different flags.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

open class UserInfo1ReactiveObject : UserInfo1, IUTSReactive<UserInfo1> {
    /**
     * The object every accessor reads from and writes to; a clone made by __v_clone shares it.
     */
    final override var __v_raw: UserInfo1
    final override var __v_isReadonly: Boolean
    final override var __v_isShallow: Boolean
    final override var __v_skip: Boolean
    
    /**
     * The superclass constructor needs a value for every property, so the raw object's current
     * values are passed in; the overrides below ignore that copy and go to __v_raw instead.
     */
    constructor(__v_raw: UserInfo1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.avatar, __v_raw.nickname, __v_raw.real_name, __v_raw.gender, __v_raw.birthdate, __v_raw.height, __v_raw.weight) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    
    /**
     * The explicit super<IUTSReactive> picks the interface's implementation over the one that
     * comes through UserInfo1.
     */
    override fun toJSON(): Any {
        return super<IUTSReactive>.toJSON()
    }
    
    override fun toLog(): Any {
        return super<IUTSReactive>.toLog()
    }
    
    override fun toLogV2Simple(): Any {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * The clone shares __v_raw, so a write through either wrapper changes the same data, while the
     * flags may differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserInfo1ReactiveObject {
        return UserInfo1ReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var id: Any
        get() {
            // Returns whatever trackReactiveGet gives back for the "id" key, which receives the
            // raw value together with the readonly and shallow flags, rather than the raw value
            // directly.
            return trackReactiveGet(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the write is dropped without error: the raw value
            // stays the same and nothing is triggered.
            if (!__v_canSet("id")) {
                return
            }
            // The old value is captured before the write so that triggerReactiveSet receives both
            // values; every property below follows the same check, save, write, trigger order.
            val oldValue = this.__v_raw.id
            this.__v_raw.id = value
            triggerReactiveSet(this.__v_raw, "id", oldValue, value)
        }
    override var avatar: String
        get() {
            return trackReactiveGet(this.__v_raw, "avatar", this.__v_raw.avatar, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("avatar")) {
                return
            }
            val oldValue = this.__v_raw.avatar
            this.__v_raw.avatar = value
            triggerReactiveSet(this.__v_raw, "avatar", oldValue, value)
        }
    override var nickname: String
        get() {
            return trackReactiveGet(this.__v_raw, "nickname", this.__v_raw.nickname, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("nickname")) {
                return
            }
            val oldValue = this.__v_raw.nickname
            this.__v_raw.nickname = value
            triggerReactiveSet(this.__v_raw, "nickname", oldValue, value)
        }
    override var real_name: String
        get() {
            return trackReactiveGet(this.__v_raw, "real_name", this.__v_raw.real_name, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("real_name")) {
                return
            }
            val oldValue = this.__v_raw.real_name
            this.__v_raw.real_name = value
            triggerReactiveSet(this.__v_raw, "real_name", oldValue, value)
        }
    override var gender: String
        get() {
            return trackReactiveGet(this.__v_raw, "gender", this.__v_raw.gender, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("gender")) {
                return
            }
            val oldValue = this.__v_raw.gender
            this.__v_raw.gender = value
            triggerReactiveSet(this.__v_raw, "gender", oldValue, value)
        }
    override var birthdate: String
        get() {
            return trackReactiveGet(this.__v_raw, "birthdate", this.__v_raw.birthdate, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("birthdate")) {
                return
            }
            val oldValue = this.__v_raw.birthdate
            this.__v_raw.birthdate = value
            triggerReactiveSet(this.__v_raw, "birthdate", oldValue, value)
        }
    override var height: Number
        get() {
            return trackReactiveGet(this.__v_raw, "height", this.__v_raw.height, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("height")) {
                return
            }
            val oldValue = this.__v_raw.height
            this.__v_raw.height = value
            triggerReactiveSet(this.__v_raw, "height", oldValue, value)
        }
    /**
     * Like the others, weight triggers only after the raw write, so anything reacting to the
     * change reads the updated value from __v_raw.
     */
    override var weight: Number
        get() {
            return trackReactiveGet(this.__v_raw, "weight", this.__v_raw.weight, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("weight")) {
                return
            }
            val oldValue = this.__v_raw.weight
            this.__v_raw.weight = value
            triggerReactiveSet(this.__v_raw, "weight", oldValue, value)
        }
}

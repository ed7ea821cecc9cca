/*
 * Wraps a userInfoType record so that every field read and write goes through the uni-app reactive
 * runtime. Each of the ten overridden properties reads from and writes to the wrapped __v_raw
 * object rather than a field of its own. Reads are reported through trackReactiveGet, and writes
 * through triggerReactiveSet. A write must first pass the __v_canSet check for its key. Clones
 * made by __v_clone share the same raw record, so a change made through one wrapper shows in every
 * other.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class userInfoTypeReactiveObject(__v_raw: userInfoType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : userInfoType(__v_raw.id, __v_raw.avatar, __v_raw.nickname, __v_raw.sex, __v_raw.birthday, __v_raw.mobile, __v_raw.email, __v_raw.gxqm, __v_raw.height, __v_raw.weight), IUTSReactive<userInfoType> {
    /**
     * The record that all accessors read and write; the values passed to the superclass
     * constructor are a snapshot, and the overridden properties below never consult them.
     */
    override var __v_raw: userInfoType
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Builds a new wrapper with other flags over the same raw record, not a copy; for example,
     * __v_clone(true, false, false) gives a view whose reads pass isReadonly = true while its data
     * stays shared.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): userInfoTypeReactiveObject {
        return userInfoTypeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: Number
        get() {
            // Returns whatever trackReactiveGet returns for the raw value, passing the key and
            // both flags so the runtime can record the read; the other nine getters follow the
            // same pattern.
            return trackReactiveGet(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the setter returns silently: the raw value is kept
            // and no change is reported.
            if (!this.__v_canSet("id")) {
                return
            }
            // The old value must be read before the assignment so that triggerReactiveSet gets
            // both values; setting id from 1 to 2 passes 1 and 2.
            val oldValue = this.__v_raw.id
            this.__v_raw.id = value
            // Reports the change only after the raw record already holds the new value.
            triggerReactiveSet(this.__v_raw, "id", oldValue, value)
        }
    override var avatar: String
        get() {
            return trackReactiveGet(this.__v_raw, "avatar", this.__v_raw.avatar, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("avatar")) {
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
            if (!this.__v_canSet("nickname")) {
                return
            }
            val oldValue = this.__v_raw.nickname
            this.__v_raw.nickname = value
            triggerReactiveSet(this.__v_raw, "nickname", oldValue, value)
        }
    override var sex: Number
        get() {
            return trackReactiveGet(this.__v_raw, "sex", this.__v_raw.sex, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("sex")) {
                return
            }
            val oldValue = this.__v_raw.sex
            this.__v_raw.sex = value
            triggerReactiveSet(this.__v_raw, "sex", oldValue, value)
        }
    override var birthday: String
        get() {
            return trackReactiveGet(this.__v_raw, "birthday", this.__v_raw.birthday, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("birthday")) {
                return
            }
            val oldValue = this.__v_raw.birthday
            this.__v_raw.birthday = value
            triggerReactiveSet(this.__v_raw, "birthday", oldValue, value)
        }
    override var mobile: String
        get() {
            return trackReactiveGet(this.__v_raw, "mobile", this.__v_raw.mobile, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("mobile")) {
                return
            }
            val oldValue = this.__v_raw.mobile
            this.__v_raw.mobile = value
            triggerReactiveSet(this.__v_raw, "mobile", oldValue, value)
        }
    override var email: String
        get() {
            return trackReactiveGet(this.__v_raw, "email", this.__v_raw.email, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("email")) {
                return
            }
            val oldValue = this.__v_raw.email
            this.__v_raw.email = value
            triggerReactiveSet(this.__v_raw, "email", oldValue, value)
        }
    override var gxqm: String
        get() {
            return trackReactiveGet(this.__v_raw, "gxqm", this.__v_raw.gxqm, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("gxqm")) {
                return
            }
            val oldValue = this.__v_raw.gxqm
            this.__v_raw.gxqm = value
            triggerReactiveSet(this.__v_raw, "gxqm", oldValue, value)
        }
    override var height: String
        get() {
            return trackReactiveGet(this.__v_raw, "height", this.__v_raw.height, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("height")) {
                return
            }
            val oldValue = this.__v_raw.height
            this.__v_raw.height = value
            triggerReactiveSet(this.__v_raw, "height", oldValue, value)
        }
    override var weight: String
        get() {
            return trackReactiveGet(this.__v_raw, "weight", this.__v_raw.weight, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("weight")) {
                return
            }
            val oldValue = this.__v_raw.weight
            this.__v_raw.weight = value
            triggerReactiveSet(this.__v_raw, "weight", oldValue, value)
        }
    /**
     * Assigns the overridden raw and flag properties from the constructor arguments; this runs
     * after the superclass constructor has copied the raw field values.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}

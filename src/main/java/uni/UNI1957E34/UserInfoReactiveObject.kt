/*
 * Wraps a UserInfo so that every field access goes through the reactivity runtime. Each getter
 * hands the raw object's current value to trackReactiveGet. Each setter checks __v_canSet, stores
 * the value into the raw object, then calls triggerReactiveSet with the old and new value. The
 * proxy keeps no field data of its own: all eleven properties read and write __v_raw, so proxies
 * made by __v_clone over one raw object see the same values. The readonly and shallow flags belong
 * to each proxy and are passed on every read.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

// Reactive proxy over a raw UserInfo: reads are tracked, writes go to the raw object and trigger updates.
class UserInfoReactiveObject(__v_raw: UserInfo, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : UserInfo(__v_raw.id, __v_raw.avatar, __v_raw.nickname, __v_raw.real_name, __v_raw.gender, __v_raw.birthdate, __v_raw.height, __v_raw.weight, __v_raw.user_id, __v_raw.del, __v_raw.isOpen), IUTSReactive<UserInfo> {
	/**
	 * The wrapped object that every getter and setter below uses, so the values copied into the
	 * superclass constructor are not what these properties return.
	 */
	override var __v_raw = __v_raw
	override var __v_isReadonly = __v_isReadonly
	override var __v_isShallow = __v_isShallow
	override var __v_skip = __v_skip
	/**
	 * Builds a new proxy over the same raw object with other flags, so writes through the copy
	 * also change what this proxy reads.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserInfoReactiveObject {
		return UserInfoReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var id: Number
		get() {
			// Reads go through trackReactiveGet with the current raw value.
			return trackReactiveGet(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			// When __v_canSet refuses the key, the assignment is dropped without error and nothing
			// is triggered.
			if (!this.__v_canSet("id")) {
				return
			}
			// The old value is read before the write so that triggerReactiveSet gets both: setting
			// id from 3 to 5 calls it with from 3 and value 5.
			val from = this.__v_raw.id
			this.__v_raw.id = value
			// This runs only after the raw field holds the new value, so anything reacting to the
			// change reads 5, not 3.
			triggerReactiveSet(this.__v_raw, "id", from, value)
		}
	override var avatar: String
		get() {
			return trackReactiveGet(this.__v_raw, "avatar", this.__v_raw.avatar, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("avatar")) {
				return
			}
			val from = this.__v_raw.avatar
			this.__v_raw.avatar = value
			triggerReactiveSet(this.__v_raw, "avatar", from, value)
		}
	override var nickname: String
		get() {
			return trackReactiveGet(this.__v_raw, "nickname", this.__v_raw.nickname, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("nickname")) {
				return
			}
			val from = this.__v_raw.nickname
			this.__v_raw.nickname = value
			triggerReactiveSet(this.__v_raw, "nickname", from, value)
		}
	override var real_name: String
		get() {
			return trackReactiveGet(this.__v_raw, "real_name", this.__v_raw.real_name, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("real_name")) {
				return
			}
			val from = this.__v_raw.real_name
			this.__v_raw.real_name = value
			triggerReactiveSet(this.__v_raw, "real_name", from, value)
		}
	override var gender: String
		get() {
			return trackReactiveGet(this.__v_raw, "gender", this.__v_raw.gender, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("gender")) {
				return
			}
			val from = this.__v_raw.gender
			this.__v_raw.gender = value
			triggerReactiveSet(this.__v_raw, "gender", from, value)
		}
	override var birthdate: String
		get() {
			return trackReactiveGet(this.__v_raw, "birthdate", this.__v_raw.birthdate, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("birthdate")) {
				return
			}
			val from = this.__v_raw.birthdate
			this.__v_raw.birthdate = value
			triggerReactiveSet(this.__v_raw, "birthdate", from, value)
		}
	override var height: Number
		get() {
			// Number fields such as height are passed to trackReactiveGet the same way as the
			// strings, with no conversion in between.
			return trackReactiveGet(this.__v_raw, "height", this.__v_raw.height, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("height")) {
				return
			}
			val from = this.__v_raw.height
			this.__v_raw.height = value
			triggerReactiveSet(this.__v_raw, "height", from, value)
		}
	override var weight: Number
		get() {
			return trackReactiveGet(this.__v_raw, "weight", this.__v_raw.weight, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("weight")) {
				return
			}
			val from = this.__v_raw.weight
			this.__v_raw.weight = value
			triggerReactiveSet(this.__v_raw, "weight", from, value)
		}
	override var user_id: Number
		get() {
			return trackReactiveGet(this.__v_raw, "user_id", this.__v_raw.user_id, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("user_id")) {
				return
			}
			val from = this.__v_raw.user_id
			this.__v_raw.user_id = value
			triggerReactiveSet(this.__v_raw, "user_id", from, value)
		}
	override var del: Number
		get() {
			return trackReactiveGet(this.__v_raw, "del", this.__v_raw.del, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("del")) {
				return
			}
			val from = this.__v_raw.del
			this.__v_raw.del = value
			triggerReactiveSet(this.__v_raw, "del", from, value)
		}
	override var isOpen: Boolean
		get() {
			return trackReactiveGet(this.__v_raw, "isOpen", this.__v_raw.isOpen, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("isOpen")) {
				return
			}
			// isOpen keeps the same capture, write, trigger order as the string and number fields
			// above.
			val from = this.__v_raw.isOpen
			this.__v_raw.isOpen = value
			triggerReactiveSet(this.__v_raw, "isOpen", from, value)
		}
}

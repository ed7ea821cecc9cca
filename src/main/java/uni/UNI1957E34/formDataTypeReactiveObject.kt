/*
 * Proxies a formDataType for the reactivity runtime and is created by formDataType.__v_create.
 * Each of the six string properties reads from __v_raw through trackReactiveGet, using this
 * proxy's readonly and shallow flags. Each setter checks __v_canSet, writes to __v_raw, then calls
 * triggerReactiveSet with the previous and new string. No field value is stored on the proxy
 * itself, so the raw object is the only place data lives for every proxy built over it.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

// Reactive proxy over a raw formDataType: reads are tracked, writes go to the raw object and trigger updates.
class formDataTypeReactiveObject(__v_raw: formDataType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : formDataType(__v_raw.type, __v_raw.nickname, __v_raw.moblie, __v_raw.qq, __v_raw.wechat, __v_raw.content), IUTSReactive<formDataType> {
	override var __v_raw = __v_raw
	override var __v_isReadonly = __v_isReadonly
	override var __v_isShallow = __v_isShallow
	override var __v_skip = __v_skip
	/**
	 * Clones share __v_raw, so the two proxies differ only in their flags.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): formDataTypeReactiveObject {
		return formDataTypeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var type: String
		get() {
			return trackReactiveGet(this.__v_raw, "type", this.__v_raw.type, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			// A refused key returns early, leaving the raw field and its dependents untouched.
			if (!this.__v_canSet("type")) {
				return
			}
			val from = this.__v_raw.type
			this.__v_raw.type = value
			triggerReactiveSet(this.__v_raw, "type", from, value)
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
	override var moblie: String
		get() {
			return trackReactiveGet(this.__v_raw, "moblie", this.__v_raw.moblie, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("moblie")) {
				return
			}
			// The old value must be captured first: changing moblie from "123" to "1234" passes
			// both strings to triggerReactiveSet, which would otherwise get the new value twice.
			val from = this.__v_raw.moblie
			this.__v_raw.moblie = value
			triggerReactiveSet(this.__v_raw, "moblie", from, value)
		}
	override var qq: String
		get() {
			return trackReactiveGet(this.__v_raw, "qq", this.__v_raw.qq, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("qq")) {
				return
			}
			val from = this.__v_raw.qq
			this.__v_raw.qq = value
			triggerReactiveSet(this.__v_raw, "qq", from, value)
		}
	override var wechat: String
		get() {
			return trackReactiveGet(this.__v_raw, "wechat", this.__v_raw.wechat, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("wechat")) {
				return
			}
			val from = this.__v_raw.wechat
			this.__v_raw.wechat = value
			triggerReactiveSet(this.__v_raw, "wechat", from, value)
		}
	override var content: String
		get() {
			return trackReactiveGet(this.__v_raw, "content", this.__v_raw.content, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("content")) {
				return
			}
			val from = this.__v_raw.content
			this.__v_raw.content = value
			// This runs last, after the raw field already holds the new content.
			triggerReactiveSet(this.__v_raw, "content", from, value)
		}
}

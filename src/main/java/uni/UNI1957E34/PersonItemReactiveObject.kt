/*
 * Gives a PersonItem reactive access for id, nickname and list, all backed by __v_raw. Getters
 * pass the raw field, the key and the readonly and shallow flags to trackReactiveGet and return
 * its result. Setters consult __v_canSet, assign to raw, then call triggerReactiveSet with the
 * previous and new values.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet
import io.dcloud.uts.UTSArray

open class PersonItemReactiveObject(__v_raw: PersonItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : PersonItem(__v_raw.id, __v_raw.nickname, __v_raw.list), IUTSReactive<PersonItem> {
	override var __v_raw: PersonItem = __v_raw
	override var __v_isReadonly: Boolean = __v_isReadonly
	override var __v_isShallow: Boolean = __v_isShallow
	override var __v_skip: Boolean = __v_skip
	/**
	 * A clone reuses __v_raw, so it observes writes made through this instance.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PersonItemReactiveObject {
		return PersonItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var id: Number
		get() = trackReactiveGet<Number>(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
		set(value) {
			if (!this.__v_canSet("id")) {
				return
			}
			val old = this.__v_raw.id
			this.__v_raw.id = value
			triggerReactiveSet<Number>(this.__v_raw, "id", old, value)
		}
	override var nickname: String
		get() = trackReactiveGet<String>(this.__v_raw, "nickname", this.__v_raw.nickname, this.__v_isReadonly, this.__v_isShallow)
		set(value) {
			if (!this.__v_canSet("nickname")) {
				return
			}
			val old = this.__v_raw.nickname
			this.__v_raw.nickname = value
			triggerReactiveSet<String>(this.__v_raw, "nickname", old, value)
		}
	/**
	 * The setter runs only when the whole array reference is replaced; adding or removing
	 * DeviceItem entries in place does not pass through it.
	 */
	override var list: UTSArray<DeviceItem>
		get() = trackReactiveGet<UTSArray<DeviceItem>>(this.__v_raw, "list", this.__v_raw.list, this.__v_isReadonly, this.__v_isShallow)
		set(value) {
			if (!this.__v_canSet("list")) {
				return
			}
			val old = this.__v_raw.list
			this.__v_raw.list = value
			triggerReactiveSet<UTSArray<DeviceItem>>(this.__v_raw, "list", old, value)
		}
}

/*
 * Routes the id and name of a PersonItem1 through __v_raw, so the values handed to the superclass
 * constructor serve only as an initial copy. Reads go through trackReactiveGet with the instance's
 * readonly and shallow flags. Writes are gated by __v_canSet and then reported by
 * triggerReactiveSet.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

open class PersonItem1ReactiveObject(__v_raw: PersonItem1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : PersonItem1(__v_raw.id, __v_raw.name), IUTSReactive<PersonItem1> {
	override var __v_raw: PersonItem1 = __v_raw
	override var __v_isReadonly: Boolean = __v_isReadonly
	override var __v_isShallow: Boolean = __v_isShallow
	override var __v_skip: Boolean = __v_skip
	/**
	 * Only the flags change; the clone and this object share one raw PersonItem1.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PersonItem1ReactiveObject {
		return PersonItem1ReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var id: Number
		get() = trackReactiveGet<Number>(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
		set(value) {
			// When __v_canSet refuses id, the new number is dropped without error.
			if (!this.__v_canSet("id")) {
				return
			}
			val old = this.__v_raw.id
			this.__v_raw.id = value
			triggerReactiveSet<Number>(this.__v_raw, "id", old, value)
		}
	override var name: String
		get() = trackReactiveGet<String>(this.__v_raw, "name", this.__v_raw.name, this.__v_isReadonly, this.__v_isShallow)
		set(value) {
			if (!this.__v_canSet("name")) {
				return
			}
			val old = this.__v_raw.name
			this.__v_raw.name = value
			triggerReactiveSet<String>(this.__v_raw, "name", old, value)
		}
}

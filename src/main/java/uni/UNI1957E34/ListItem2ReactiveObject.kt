/*
 * Wraps a ListItem2 so that title and type are read from and written to the shared __v_raw
 * instance, and the values copied into the superclass at construction are never consulted by the
 * overridden properties. Getters hand the raw value and the readonly and shallow flags to
 * trackReactiveGet. Setters report each accepted change through triggerReactiveSet.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

open class ListItem2ReactiveObject(__v_raw: ListItem2, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : ListItem2(__v_raw.title, __v_raw.type), IUTSReactive<ListItem2> {
	override var __v_raw: ListItem2 = __v_raw
	override var __v_isReadonly: Boolean = __v_isReadonly
	override var __v_isShallow: Boolean = __v_isShallow
	override var __v_skip: Boolean = __v_skip
	/**
	 * The clone keeps this __v_raw, so both instances edit one ListItem2.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ListItem2ReactiveObject {
		return ListItem2ReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var title: String
		get() = trackReactiveGet<String>(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow)
		set(value) {
			if (!this.__v_canSet("title")) {
				return
			}
			val old = this.__v_raw.title
			this.__v_raw.title = value
			triggerReactiveSet<String>(this.__v_raw, "title", old, value)
		}
	override var type: String
		get() = trackReactiveGet<String>(this.__v_raw, "type", this.__v_raw.type, this.__v_isReadonly, this.__v_isShallow)
		set(value) {
			if (!this.__v_canSet("type")) {
				return
			}
			val old = this.__v_raw.type
			this.__v_raw.type = value
			triggerReactiveSet<String>(this.__v_raw, "type", old, value)
		}
}

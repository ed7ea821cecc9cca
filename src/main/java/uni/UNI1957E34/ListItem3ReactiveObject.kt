/*
 * Reactive view over one ListItem3: txt and color are read from and written to __v_raw rather than
 * to the fields copied in by the constructor. Each access is reported to trackReactiveGet or
 * triggerReactiveSet under the property's key string.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

open class ListItem3ReactiveObject(__v_raw: ListItem3, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : ListItem3(__v_raw.txt, __v_raw.color), IUTSReactive<ListItem3> {
	override var __v_raw: ListItem3 = __v_raw
	override var __v_isReadonly: Boolean = __v_isReadonly
	override var __v_isShallow: Boolean = __v_isShallow
	override var __v_skip: Boolean = __v_skip
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ListItem3ReactiveObject {
		return ListItem3ReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var txt: String
		get() = trackReactiveGet<String>(this.__v_raw, "txt", this.__v_raw.txt, this.__v_isReadonly, this.__v_isShallow)
		set(value) {
			// A refused key makes the assignment a silent no-op: raw is unchanged and no trigger
			// fires.
			if (!this.__v_canSet("txt")) {
				return
			}
			// Old is read before the write so triggerReactiveSet receives both values, for example
			// "red" as old and "blue" as new.
			val old = this.__v_raw.txt
			this.__v_raw.txt = value
			triggerReactiveSet<String>(this.__v_raw, "txt", old, value)
		}
	override var color: String
		get() = trackReactiveGet<String>(this.__v_raw, "color", this.__v_raw.color, this.__v_isReadonly, this.__v_isShallow)
		set(value) {
			if (!this.__v_canSet("color")) {
				return
			}
			val old = this.__v_raw.color
			this.__v_raw.color = value
			triggerReactiveSet<String>(this.__v_raw, "color", old, value)
		}
}

/*
 * Proxies the image, title and url of a ListItem through __v_raw. Each getter forwards the raw
 * value plus the readonly and shallow flags to trackReactiveGet. Each setter asks __v_canSet
 * first, then stores into raw and calls triggerReactiveSet with the captured old value and the new
 * one. Flags are stored per instance, and __v_clone builds a sibling with other flags.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

open class ListItemReactiveObject(__v_raw: ListItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : ListItem(__v_raw.image, __v_raw.title, __v_raw.url), IUTSReactive<ListItem> {
	override var __v_raw: ListItem = __v_raw
	override var __v_isReadonly: Boolean = __v_isReadonly
	override var __v_isShallow: Boolean = __v_isShallow
	override var __v_skip: Boolean = __v_skip
	/**
	 * The copy points at the same raw ListItem, so its setters and this object's setters change
	 * one object.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ListItemReactiveObject {
		return ListItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var image: String
		get() = trackReactiveGet<String>(this.__v_raw, "image", this.__v_raw.image, this.__v_isReadonly, this.__v_isShallow)
		set(value) {
			if (!this.__v_canSet("image")) {
				return
			}
			val old = this.__v_raw.image
			this.__v_raw.image = value
			triggerReactiveSet<String>(this.__v_raw, "image", old, value)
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
	/**
	 * The same literal key is passed to trackReactiveGet and triggerReactiveSet, so reads and
	 * writes of url are reported under one name.
	 */
	override var url: String
		get() = trackReactiveGet<String>(this.__v_raw, "url", this.__v_raw.url, this.__v_isReadonly, this.__v_isShallow)
		set(value) {
			if (!this.__v_canSet("url")) {
				return
			}
			val old = this.__v_raw.url
			this.__v_raw.url = value
			triggerReactiveSet<String>(this.__v_raw, "url", old, value)
		}
}

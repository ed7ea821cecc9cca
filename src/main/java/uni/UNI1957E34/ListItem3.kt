/*
 * A plain txt and color record whose __v_create hands itself to ListItem3ReactiveObject as the raw
 * target, passing the three flags unchanged.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ListItem3 (@JsonNotNull open var txt: String, @JsonNotNull open var color: String): UTSReactiveObject() {
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return ListItem3ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}

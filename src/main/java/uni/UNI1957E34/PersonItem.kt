/*
 * A record of a numeric id, a nickname and a UTSArray of DeviceItem; __v_create wraps this very
 * instance in PersonItemReactiveObject with the given flags.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class PersonItem (@JsonNotNull open var id: Number, @JsonNotNull open var nickname: String, @JsonNotNull open var list: UTSArray<DeviceItem>): UTSReactiveObject() {
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return PersonItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}

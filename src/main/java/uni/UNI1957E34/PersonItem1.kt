/*
 * Holds an id and a name; __v_create returns a PersonItem1ReactiveObject that uses this instance
 * as its raw target.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class PersonItem1 (@JsonNotNull open var id: Number, @JsonNotNull open var name: String): UTSReactiveObject() {
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return PersonItem1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}

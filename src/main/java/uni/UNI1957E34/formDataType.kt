/*
 * Holds six non-null string fields as a UTSReactiveObject. When the reactivity runtime asks for a
 * reactive version, __v_create wraps this object in a formDataTypeReactiveObject with the
 * requested flags.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class formDataType (
	type: String,
	nickname: String,
	moblie: String,
	qq: String,
	wechat: String,
	content: String,
) : UTSReactiveObject() {
	@JsonNotNull
	open var type: String = type
	@JsonNotNull
	open var nickname: String = nickname
	@JsonNotNull
	open var moblie: String = moblie
	@JsonNotNull
	open var qq: String = qq
	@JsonNotNull
	open var wechat: String = wechat
	@JsonNotNull
	open var content: String = content
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return formDataTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}

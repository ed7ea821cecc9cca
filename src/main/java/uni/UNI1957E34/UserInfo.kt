/*
 * Holds one user's profile as a reactive object; when the reactive system asks for a proxy,
 * __v_create returns a UserInfoReactiveObject built around this instance with the given readonly,
 * shallow and skip flags.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class UserInfo(
    @JsonNotNull open var id : Number,
    @JsonNotNull open var avatar : String,
    @JsonNotNull open var nickname : String,
    @JsonNotNull open var real_name : String,
    @JsonNotNull open var gender : String,
    @JsonNotNull open var birthdate : String,
    @JsonNotNull open var height : Number,
    @JsonNotNull open var weight : Number,
    @JsonNotNull open var user_id : Number,
    @JsonNotNull open var del : Number,
    @JsonNotNull open var isOpen: Boolean = false
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
      return UserInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

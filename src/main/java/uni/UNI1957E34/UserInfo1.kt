/*
 * Holds a smaller user profile without user_id, del or isOpen, where id is typed Any rather than
 * Number; __v_create wraps this instance in a UserInfo1ReactiveObject and passes the three flags
 * through unchanged.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class UserInfo1(
    @JsonNotNull open var id : Any,
    @JsonNotNull open var avatar : String,
    @JsonNotNull open var nickname : String,
    @JsonNotNull open var real_name : String,
    @JsonNotNull open var gender : String,
    @JsonNotNull open var birthdate : String,
    @JsonNotNull open var height : Number,
    @JsonNotNull open var weight : Number
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
      return UserInfo1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

/*
 * Holds a user profile of ten non-null fields, taken in constructor order. Two of them, id and
 * sex, are numbers, and the other eight are strings, including height and weight. __v_create
 * passes this instance and the three flags to userInfoTypeReactiveObject so the reactive layer can
 * track access to the profile.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class userInfoType(id: Number, avatar: String, nickname: String, sex: Number, birthday: String, mobile: String, email: String, gxqm: String, height: String, weight: String) : UTSReactiveObject() {
    @JsonNotNull
    open var id: Number = id
    @JsonNotNull
    open var avatar: String = avatar
    @JsonNotNull
    open var nickname: String = nickname
    @JsonNotNull
    open var sex: Number = sex
    @JsonNotNull
    open var birthday: String = birthday
    @JsonNotNull
    open var mobile: String = mobile
    @JsonNotNull
    open var email: String = email
    @JsonNotNull
    open var gxqm: String = gxqm
    @JsonNotNull
    open var height: String = height
    @JsonNotNull
    open var weight: String = weight
    @Suppress("UNCHECKED_CAST")
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return userInfoTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class userInfoType(id: Number, avatar: String, nickname: String, sex: Number, birthday: String, mobile: String, email: String, gxqm: String, height: String, weight: String) : UTSReactiveObject() {
    @JsonNotNull
    open var id: Number
    @JsonNotNull
    open var avatar: String
    @JsonNotNull
    open var nickname: String
    @JsonNotNull
    open var sex: Number
    @JsonNotNull
    open var birthday: String
    @JsonNotNull
    open var mobile: String
    @JsonNotNull
    open var email: String
    @JsonNotNull
    open var gxqm: String
    @JsonNotNull
    open var height: String
    @JsonNotNull
    open var weight: String
    init {
        this.id = id
        this.avatar = avatar
        this.nickname = nickname
        this.sex = sex
        this.birthday = birthday
        this.mobile = mobile
        this.email = email
        this.gxqm = gxqm
        this.height = height
        this.weight = weight
    }
    @Suppress("UNCHECKED_CAST")
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return userInfoTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

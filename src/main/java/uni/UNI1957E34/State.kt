/*
 * Holds login session state: user info, token, the loginer name, a show flag and an exiting flag.
 * __v_create wraps this instance in a StateReactiveObject.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class State (
    open var userInfo: Any? = null,
    @JsonNotNull open var token: String,
    @JsonNotNull open var loginer: String,
    open var show_flag: ShowFlag? = null,
    @JsonNotNull open var isExiting: Boolean = false,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean,__v_isShallow: Boolean,__v_skip: Boolean): UTSReactiveObject {
        return StateReactiveObject(this, __v_isReadonly,__v_isShallow,__v_skip)
    }
}

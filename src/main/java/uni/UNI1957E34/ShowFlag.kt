/*
 * Holds a required handle plus four boolean flags, each false unless given. Unlike ShowFlag1, it
 * extends UTSReactiveObject and can produce a reactive wrapper.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("USELESS_CAST")
open class ShowFlag(
    @JsonNotNull
    open var handle: String,
    @JsonNotNull
    open var flag: Boolean = false,
    @JsonNotNull
    open var showSms: Boolean = false,
    @JsonNotNull
    open var showWX: Boolean = false,
    @JsonNotNull
    open var sleepTrend: Boolean = false
) : UTSReactiveObject() {
    /**
     * Wraps this instance in a ShowFlagReactiveObject, whose reads and writes act on this object's
     * fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ShowFlagReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

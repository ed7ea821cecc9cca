/*
 * Reactive record pairing a time string with a UTSArray of DataItem. __v_create hands out a
 * TimeItemReactiveObject bound to this instance.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class TimeItem (
    @JsonNotNull open var time: String,
    @JsonNotNull open var list: UTSArray<DataItem>,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean,__v_isShallow: Boolean,__v_skip: Boolean): UTSReactiveObject {
        return TimeItemReactiveObject(this, __v_isReadonly,__v_isShallow,__v_skip)
    }
}

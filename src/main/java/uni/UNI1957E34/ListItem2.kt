/*
 * Holds a list entry's title and type strings; __v_create builds a ListItem2ReactiveObject over
 * this instance with the requested readonly, shallow and skip flags.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ListItem2(title: String, type: String) : UTSReactiveObject() {
    @JsonNotNull
    open var title: String = title;
    @JsonNotNull
    open var type: String = type;
    open override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ListItem2ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

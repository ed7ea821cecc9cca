/*
 * Holds a list entry's title plus init and preload flags, both false unless given; __v_create
 * builds a ListItem1ReactiveObject over this instance with the requested flags.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ListItem1(@JsonNotNull
open var init: Boolean = false, @JsonNotNull
open var preload: Boolean = false, @JsonNotNull
open var title: String) : UTSReactiveObject() {
    open override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ListItem1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

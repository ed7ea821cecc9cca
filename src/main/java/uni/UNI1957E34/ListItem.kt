/*
 * Holds a list entry's image, title and url strings; when a reactive view is requested, __v_create
 * returns a ListItemReactiveObject built over this instance with the given readonly, shallow and
 * skip flags.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ListItem(image: String, title: String, url: String) : UTSReactiveObject() {
    @JsonNotNull
    open var image: String = image;
    @JsonNotNull
    open var title: String = title;
    @JsonNotNull
    open var url: String = url;
    open override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ListItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

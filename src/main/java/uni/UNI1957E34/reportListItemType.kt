/*
 * Plain data holder for one report entry with five non-null fields, in constructor order type,
 * startTime, endTime, percentages, duration; __v_create hands the reactive layer a
 * reportListItemTypeReactiveObject built on this very instance, so that wrapper reads and writes
 * these same fields.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class reportListItemType(type: Number, startTime: String, endTime: String, percentages: Number, duration: String) : UTSReactiveObject() {
    @JsonNotNull
    open var type: Number = type
    @JsonNotNull
    open var startTime: String = startTime
    @JsonNotNull
    open var endTime: String = endTime
    @JsonNotNull
    open var percentages: Number = percentages
    @JsonNotNull
    open var duration: String = duration
    @Suppress("UNCHECKED_CAST")
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return reportListItemTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

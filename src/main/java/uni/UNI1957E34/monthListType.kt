/*
 * Holds a month label, a date string and a UTSArray of reportListItemType. __v_create wraps this
 * object in a monthListTypeReactiveObject carrying the requested readonly, shallow and skip flags.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class monthListType (
	month: String,
	date: String,
	reportList: UTSArray<reportListItemType>,
) : UTSReactiveObject() {
	@JsonNotNull
	open var month: String = month
	@JsonNotNull
	open var date: String = date
	@JsonNotNull
	open var reportList: UTSArray<reportListItemType> = reportList
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return monthListTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}

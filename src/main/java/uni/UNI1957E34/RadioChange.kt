/*
 * Returns a radio-group change handler that passes each event, with the captured user and
 * showSexPopup ref, to genRadioChangeFn.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.framework.UniRadioGroupChangeEvent
import io.dcloud.uniapp.vue.Ref

fun genRadioChange (user: userInfoType, showSexPopup: Ref<Boolean>) = fun(e: UniRadioGroupChangeEvent) {
	genRadioChangeFn(user, showSexPopup, e)
}

/*
 * Closes the current page; WeixinLogSuccess schedules it two seconds after a login.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.navigateBack

object WeixinLogDone : () -> Unit {
    override fun invoke() {
        navigateBack(null)
    }
}

/*
 * Passes the login page path to gotoPage unless the user info's id is greater than zero, in which
 * case it passes an empty path.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.compareTo

class LoginGateAction(
    private val gotoPage: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        val info = unref(userinfo)
        val id = info("id", 0) as Number
        gotoPage(if (id > 0) "" else "/pages/login/login")
    }
}

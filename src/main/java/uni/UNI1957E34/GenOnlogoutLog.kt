/*
 * Logs the response it receives under a "logoutApi" label, changing no state.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console

val genOnlogoutLog = fun(res: UTSJSONObject) {
	console.log("logoutApi 退出", res)
}

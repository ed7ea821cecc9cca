/*
 * Returns a callback bound to user that logs each response and copies its data.url into
 * user.avatar.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console

fun genSelectImageAvatar (user: userInfoType) = fun(res: UTSJSONObject) {
	console.log(11111, res)
	// When the data.url lookup gives null, the current avatar is kept.
	user.avatar = res.getString("data.url") ?: user.avatar;
}

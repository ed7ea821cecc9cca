/*
 * Avatar success callback: it logs the response and reads the nested "data.url" path, keeping the
 * current avatar when that path yields null.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console

class SelectImageResultHandler(private val user: UserInfo1): Function1<UTSJSONObject, Unit> {
    override fun invoke(res: UTSJSONObject) {
        console.log(11111, res)
        user.avatar = res.getString("data.url") ?: user.avatar
    }
}

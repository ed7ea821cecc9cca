/*
 * Load handler that fills the bound user form from the editUser storage entry, but only when the
 * page opens with isEdit set to the string "true". It checks the list of storage keys first, reads
 * the raw value, and round-trips it through JSON stringify and parse to get a UserInfo1. It then
 * copies eight fields across; in every other case the form keeps its current values.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.getStorageInfoSync
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uts.JSON
import io.dcloud.uts.console

class PersonAddOnLoad(
    /**
     * 页面表单绑定的用户信息
     */
    private val user: UserInfo1
): Function1<OnLoadOptions, Unit> {
    override fun invoke(option : OnLoadOptions) {
        console.log("这里应该触发吧",option)
        // This compares against the string "true", so any other value, or a missing option, skips
        // the prefill.
        if (option.get("isEdit") == "true"){//说明是编辑页面,传过来一个是否编辑的参数
            // 检查是否存在 editUser 缓存
            val info = getStorageInfoSync()
            if (info.keys.includes("editUser")) {
                val cachedUserRaw = getStorageSync("editUser")
                if (cachedUserRaw != null)
                {
                    // 将 any? 类型的缓存转换为 UserInfo1 类型，解析失败时为 null
                    val cachedUser = JSON.parse<UserInfo1>(JSON.stringify(cachedUserRaw))
                // 如果缓存不为空，则将用户信息设置为用户信息表单、
                if (cachedUser != null) {
                    // Fields are assigned onto the existing user object, which is a val and cannot
                    // be replaced, so the form stays bound to the same instance.
                    user.id = cachedUser.id
                    user.avatar = cachedUser.avatar
                    user.nickname = cachedUser.nickname
                    user.real_name = cachedUser.real_name
                    user.gender = cachedUser.gender
                    user.birthdate = cachedUser.birthdate
                    user.height = cachedUser.height
                    user.weight = cachedUser.weight
                    }
            }
            }
        }
    }
}

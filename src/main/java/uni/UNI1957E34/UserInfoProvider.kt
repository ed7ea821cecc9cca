package uni.UNI1957E34

import io.dcloud.uts.UTSJSONObject

internal object UserInfoProvider : () -> (String, Any) -> Any {
    override fun invoke(): (key: String, value: Any) -> Any {
        // userInfo is captured once, so the returned function does not see later changes to
        // state.userInfo.
        val userInfo = if (state.userInfo != "") {
            state.userInfo as UTSJSONObject
        } else {
            UTSJSONObject()
        }
        // Returns the stored user field for the key if present, otherwise the given value ("" stays "")
        return fun(key: String, value: Any): Any {
            var result: Any = value
            // A stored value always wins, even when the given value was an empty string.
            if (result == "" || userInfo.get(key) != null) {
                result = ""
            }
            if (userInfo.get(key) != null) {
                result = userInfo.get(key)!!
            }
            return result
        }
    }
}

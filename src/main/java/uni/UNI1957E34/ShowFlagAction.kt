package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

/**
 * Reads state.show_flag and may switch loginType to code; result can be null.
 */
class ShowFlagAction(private val loginType: Ref<String>) : () -> ShowFlag? {
    override fun invoke(): ShowFlag? {
        // With WeChat login shown, switch to the code login form
        if (state.show_flag?.showWX == true) {
            loginType.value = "code"
        }
        return state.show_flag
    }
}

/*
 * On page load, fills the mobile ref from the shared login state, then uses a stored flag to
 * decide whether the isShow prompt appears.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.numberEquals

internal class LoginOnLoad(private val mobile: Ref<String>, private val isShow: Ref<Boolean>): (OnLoadOptions) -> Unit {
    override fun invoke(options: OnLoadOptions) {
        this.mobile.value = state.loginer
        // The prompt is shown only until the "isRegist" flag has been stored once
        val isRegist: Any? = getStorageSync("isRegist")
        // A missing flag or any value not numerically equal to 1 counts as unseen: null shows the
        // prompt and stores 1, so the next load hides it.
        if (isRegist == null || !numberEquals(isRegist, 1)) {
            this.isShow.value = true
            setStorageSync("isRegist", 1)
        } else {
            this.isShow.value = false
        }
    }
}

/*
 * Ends an account login by clearing the loading flag, then closing the current page.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.vue.Ref

class AccLoginDone(private val loading: Ref<Boolean>) : () -> Unit {
    override fun invoke() {
        loading.value = false
        navigateBack(null)
    }
}

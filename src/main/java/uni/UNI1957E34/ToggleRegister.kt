/*
 * Flips the isRegister ref on each call by reading its current value with unref, so true becomes
 * false.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.unref

internal class ToggleRegister(private val isRegister: Ref<Boolean>): () -> Unit {
    override fun invoke() {
        this.isRegister.value = !unref(this.isRegister)
    }
}

/*
 * Completion callback that leaves registration mode by setting isRegister to false.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class RegisterDone(private val isRegister: Ref<Boolean>) : () -> Unit {
    override fun invoke() {
        isRegister.value = false
    }
}

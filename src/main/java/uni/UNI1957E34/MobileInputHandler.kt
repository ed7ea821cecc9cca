/*
 * Copies the text of each input event into the mobile ref, so the ref follows what the user types.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.trySetRefValue

class MobileInputHandler(private val mobile: Ref<String>) : (UniInputEvent) -> Unit {
    override fun invoke(e: UniInputEvent) {
        trySetRefValue(mobile, e.detail.value)
    }
}

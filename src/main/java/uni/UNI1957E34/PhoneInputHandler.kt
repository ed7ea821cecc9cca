/*
 * Input listener that copies each input event's current text into the phoneNumber ref.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.Ref

class PhoneInputHandler(private val phoneNumber:Ref<String>):(UniInputEvent) -> Unit {

    override fun invoke(event: UniInputEvent) {
        phoneNumber.value = event.detail.value
    }
}

/*
 * Hides the device list dialog by setting the shared popup ref to false.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class DeviceClosePopup(private val popup: Ref<Boolean>) : () -> Unit {
    override fun invoke() {
        popup.value = false
    }
}

/*
 * Captures one Device so that a click handler taking no arguments can pass it to connect.
 */
package uni.UNI1957E34

import uts.sdk.modules.androidBle.Device

class ConnectDeviceAction (
    val connect: (Device) -> Unit, 
    val item: Device
): () -> Unit {
    override operator fun invoke(){
        invokeInternal()
    }
    fun invokeInternal() {
        connect(this.item)
    }
}

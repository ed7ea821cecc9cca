/*
 * Runs autoConnect only when props.firstShow is true and getBluetooth() returns true; getBluetooth
 * is not called when firstShow is false.
 */
package uni.UNI1957E34

class AutoConnectIfFirstShow (
    val props: GenPagesTabPageDeviceDevice, 
    val getBluetooth: () -> Boolean, 
    val autoConnect: () -> Unit
): () -> Unit {
    override operator fun invoke(){
        invokeInternal()
    }
    fun invokeInternal() {
        if (props.firstShow && getBluetooth()) {
            autoConnect()
        }
    }
}

package uni.UNI1957E34

import kotlin.reflect.KFunction0

class AutoConnectIfFirstShow (
    val props: GenPagesTabPageDeviceDevice, 
    val getBluetooth: KFunction0<Boolean>, 
    val autoConnect: KFunction0<Unit>
): () -> Unit {
    override operator fun invoke(){
        invokeInternal()
    }
    fun invokeInternal() {
        // getBluetooth is called only when firstShow is true; autoConnect needs both.
        if (props.firstShow && getBluetooth()) {
            autoConnect()
        }
    }
}

package uni.UNI1957E34

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction
import uts.sdk.modules.androidBle.Device

/**
 * One-argument form for picking an entry in the device list. The chosen Device is passed along
 * with the held connectDevice.
 */
class DeviceConnect(private val connectDevice: KFunction<Unit>) : FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_connect_fn", "invoke\$gen_connect_fn(Lkotlin/reflect/KFunction;Luts/sdk/modules/androidBle/Device;)V", 0), Function1<Device, Unit> {
    override fun invoke(device: Device) {
        // connectDevice goes first and device second, as in the descriptor string.
        return DeviceSetup.`invoke$gen_connect_fn`(this.connectDevice, device)
    }
}

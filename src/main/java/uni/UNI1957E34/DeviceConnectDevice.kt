package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction
import uts.sdk.modules.androidBle.BleLib
import uts.sdk.modules.androidBle.Device

/**
 * Two-argument callable (device, flag). It holds the BLE library, the popup, connectMac and
 * connectName Refs, and setBleNotity for the connect step.
 */
class DeviceConnectDevice(private val ble: BleLib, private val popup: Ref<Boolean>, private val connectMac: Ref<String>, private val connectName: Ref<String>, private val setBleNotity: KFunction<Unit>) : FunctionReferenceImpl(2, Intrinsics.Kotlin::class.java, "gen_connectDevice_fn", "invoke\$gen_connectDevice_fn(Luts/sdk/modules/androidBle/BleLib;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Luts/sdk/modules/androidBle/Device;Z)V", 0), Function2<Device, Boolean, Unit> {
    override fun invoke(device: Device, flag: Boolean) {
        // Argument order matches the descriptor string: the five held values first, then device
        // and flag.
        return DeviceSetup.`invoke$gen_connectDevice_fn`(this.ble, this.popup, this.connectMac, this.connectName, this.setBleNotity, device, flag)
    }
}

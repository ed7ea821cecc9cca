package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

/**
 * Zero-argument callable that holds connectName and connectDevice. Calling it runs DeviceSetup's
 * auto-connect with the same Ref objects, so changes made there reach the page.
 */
class DeviceAutoConnect(private val connectName: Ref<String>, private val connectDevice: KFunction<Unit>) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_autoConnect_fn", "invoke\$gen_autoConnect_fn(Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;)V", 0), Function0<Unit> {
    override fun invoke() {
        // Passes the held values in the order the descriptor string lists them.
        return DeviceSetup.`invoke$gen_autoConnect_fn`(this.connectName, this.connectDevice)
    }
}

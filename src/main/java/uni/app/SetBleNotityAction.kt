package uni.app

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction
import uts.sdk.modules.androidBle.BleLib

/**
 * resetTimeout is passed on uncalled. gen_setBleNotity_fn decides when it runs.
 */
internal class SetBleNotityAction(private val ble: BleLib, private val resetTimeout: KFunction<Unit>, private val movement: Ref<Number>, private val heartRate: Ref<Number>, private val respiration: Ref<Number>) : () -> Unit {
    override operator fun invoke() {
        gen_setBleNotity_fn(ble, resetTimeout, movement, heartRate, respiration);
    }
}

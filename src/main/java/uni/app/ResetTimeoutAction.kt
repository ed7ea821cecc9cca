/*
 * Acts as a watchdog for incoming Bluetooth data: each call cancels the timer held in timeoutId
 * and starts a new 10-second one. If no further call arrives in time, movement, heart rate and
 * respiration are set to -1 and connectName is cleared.
 */
package uni.app

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout
import kotlin.jvm.internal.Ref.ObjectRef

internal class ResetTimeoutAction(private val timeoutId: ObjectRef<Number>, private val movement: Ref<Number>, private val heartRate: Ref<Number>, private val respiration: Ref<Number>, private val connectName: Ref<String>) : () -> Unit {
    override operator fun invoke() {
        clearTimeout(timeoutId.element)
        timeoutId.element = setTimeout(fun() {
            console.log("10秒内未收到蓝牙数据，可能已断开")
            movement.value = -1
            heartRate.value = -1
            respiration.value = -1
            connectName.value = ""
        }, 10000)
    }
}

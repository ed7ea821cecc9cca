package uni.app

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * timeoutId is a shared ObjectRef, so a reassigned id is seen by every holder.
 */
internal class ResetTimeoutAction(private val timeoutId: ObjectRef<Number>, private val movement: Ref<Number>, private val heartRate: Ref<Number>, private val respiration: Ref<Number>, private val connectName: Ref<String>) : () -> Unit {
    override operator fun invoke() {
        gen_resetTimeout_fn(timeoutId, movement, heartRate, respiration, connectName);
    }
}

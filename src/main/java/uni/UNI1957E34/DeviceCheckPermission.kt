package uni.UNI1957E34

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Holds no state, so one shared instance serves every caller.
 */
object DeviceCheckPermission : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_checkPermission_fn", "invoke\$gen_checkPermission_fn()Z", 0), Function0<Boolean> {
    override fun invoke(): Boolean {
        // Returns whatever DeviceSetup's permission check reports.
        return DeviceSetup.`invoke$gen_checkPermission_fn`()
    }
}

package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Holds the same popup Ref whose value the render passes as the dialog's show prop. Closing works
 * by changing that Ref.
 */
class DeviceClosePopup(private val popup: Ref<Boolean>) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_closePopup_fn", "invoke\$gen_closePopup_fn(Lio/dcloud/uniapp/vue/Ref;)V", 0), Function0<Unit> {
    override fun invoke() {
        return DeviceSetup.`invoke$gen_closePopup_fn`(this.popup)
    }
}

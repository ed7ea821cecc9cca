package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref.ObjectRef

// Bound function reference to the login page's gen_timeOut_fn
internal class TimeOutRef(val timer: ObjectRef<Number>, val countNo: Ref<Number>, val sendingCode: Ref<Boolean>) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_timeOut_fn", "invoke\$gen_timeOut_fn(Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;)V", 0), Function0<Any> {
  /**
   * Always returns Unit so the reference satisfies Function0<Any>.
   */
  override fun invoke(): Any {
    this.callTimeOut()
    return Unit
  }
  /**
   * Unlike SendCodeRef, timer is typed ObjectRef<Number>, non-nullable, when passed to
   * genTimeOutFn.
   */
  fun callTimeOut() {
    genTimeOutFn(this.timer, this.countNo, this.sendingCode)
  }
}

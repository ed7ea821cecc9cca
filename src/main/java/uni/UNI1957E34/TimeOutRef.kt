package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.Unit
import kotlin.jvm.internal.Ref.ObjectRef

// Bound function reference to the login page's genTimeOutFn
internal class TimeOutRef(val timer: ObjectRef<Number>, val countNo: Ref<Number>, val sendingCode: Ref<Boolean>) : Function0<Any> {
  /**
   * Always returns Unit so the reference satisfies Function0<Any>.
   */
  override fun invoke(): Any {
    this.callTimeOut()
    return Unit
  }
  /**
   * timer is the box SendCodeRef also holds, so its failure path clears this same interval.
   */
  fun callTimeOut() {
    genTimeOutFn(this.timer, this.countNo, this.sendingCode)
  }
}

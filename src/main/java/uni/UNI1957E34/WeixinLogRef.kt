package uni.UNI1957E34

import kotlin.Unit
import kotlin.jvm.internal.Ref.ObjectRef

// Bound function reference to the login page's genWeixinLogFn
internal class WeixinLogRef(val client: ObjectRef<Number>) : Function1<Any?, Any> {
    /**
     * The untyped argument is cast to String; null or a non-String value throws here, before
     * genWeixinLogFn runs.
     */
    override fun invoke(code: Any?): Any {
        this.invoke(code as String)
        return Unit
    }
    fun invoke(code: String) {
        genWeixinLogFn(this.client, code)
    }
}

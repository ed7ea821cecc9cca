package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.Unit

// Bound function reference to the login page's genSetLoginTypeFn
internal class SetLoginTypeRef(val loginType: Ref<String>) : Function1<Any?, Any> {
    /**
     * The untyped argument is cast to String; null or a non-String value throws here, before
     * genSetLoginTypeFn runs.
     */
    override fun invoke(type: Any?): Any {
        this.invoke(type as String)
        return Unit
    }
    fun invoke(type: String) {
        genSetLoginTypeFn(this.loginType, type)
    }
}

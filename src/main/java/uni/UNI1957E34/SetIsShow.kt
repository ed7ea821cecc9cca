/*
 * Forwards whatever boolean it receives into the isShow ref, so one callback can both show and
 * hide.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.trySetRefValue

internal class SetIsShow(private val isShow: Ref<Boolean>): (Boolean) -> Unit {
    override fun invoke(e: Boolean) {
        trySetRefValue(this.isShow, e)
    }
}

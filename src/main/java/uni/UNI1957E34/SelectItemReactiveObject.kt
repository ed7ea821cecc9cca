/*
 * Wraps a SelectItem so that reads and writes of label and value go through the uni-app reactivity
 * helpers and always act on the wrapped __v_raw item. A getter passes the raw value to
 * trackReactiveGet along with the readonly and shallow flags. A setter checks __v_canSet, writes
 * the raw item, then passes the old and new values to triggerReactiveSet.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.triggerReactiveSet
import io.dcloud.uniapp.vue.trackReactiveGet

@Suppress("CAST_NEVER_SUCCEEDS")
open class SelectItemReactiveObject(__v_raw: SelectItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : SelectItem(__v_raw.label, __v_raw.value), IUTSReactive<SelectItem> {
    override var `__v_isReadonly`: Boolean = __v_isReadonly
    override var `__v_isShallow`: Boolean = __v_isShallow
    override var `__v_raw`: SelectItem = __v_raw
    override var `__v_skip`: Boolean = __v_skip
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SelectItemReactiveObject {
        return SelectItemReactiveObject(this.`__v_raw`, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var label: String
        get() {
            return trackReactiveGet(`__v_raw`, "label", this.`__v_raw`.label, `__v_isReadonly`, `__v_isShallow`)
        }
        set(value) {
            // A refused write returns silently, leaving the raw value unchanged and firing no
            // trigger.
            if (!__v_canSet("label")) {
                return
            }
            val oldValue = this.`__v_raw`.label
            this.`__v_raw`.label = value
            triggerReactiveSet(`__v_raw`, "label", oldValue, value)
        }
    override var value: String
        get() {
            return trackReactiveGet(`__v_raw`, "value", this.`__v_raw`.value, `__v_isReadonly`, `__v_isShallow`)
        }
        set(value) {
            if (!__v_canSet("value")) {
                return
            }
            val oldValue = this.`__v_raw`.value
            this.`__v_raw`.value = value
            triggerReactiveSet(`__v_raw`, "value", oldValue, value)
        }
}

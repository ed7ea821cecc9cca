/*
 * Renders one text node that shows the local time as HH:MM. Setup fills the time once on mount,
 * then polls every second and rewrites the reactive text only when the minute differs from the
 * stored one. On unmount it stops the poll. The class prop is normalized onto the node; its
 * default includes myfont, which sets a 74rpx font size.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setInterval
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

open class GenComponentsDynamicTimeDynamicTime : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var `class`: String by `$props`
    companion object {
        open var setup: (GenComponentsDynamicTimeDynamicTime) -> Any = setup@{ __props: GenComponentsDynamicTimeDynamicTime ->
            val instance = getCurrentInstance()!!
            val _ctx = instance.proxy as GenComponentsDynamicTimeDynamicTime
            var _cache = instance.renderCache
            // Holds the handle from setInterval in onMounted so onUnmounted can clear that same
            // timer.
            var intervalId: Number = 0
            var currentTime = ref("")
            // Two-digit form of hours and minutes
            fun padStart(n: Number): String {
                // Values above 9 print as they are, and smaller ones get a leading zero, so 7
                // becomes "07" and 12 stays "12".
                return if (n > 9) n + "" else "0" + n.toString(10)
            }
            // Starts at -1, which no real minute equals, meaning no minute has been recorded yet.
            var minutes = ref<Number>(-1)
            fun updateTime(now: Date) {
                val hours = padStart(now.getHours())
                val mins = padStart(now.getMinutes())
                currentTime.value = "$hours:$mins"
                // Stores the raw minute so the one-second poll can skip ticks that would render
                // the same text.
                minutes.value = now.getMinutes()
            }
            onMounted(fun() {
                val now = Date()
                updateTime(now)
                intervalId = setInterval(fun() {
                    val now = Date()
                    // Checking minutes alone also catches hour changes on a normal tick, since
                    // 10:59 to 11:00 changes the minute too.
                    if (!numberEquals(now.getMinutes(), minutes.value)) {
                        updateTime(now)
                    }
                }, 1000)
            }
            )
            onUnmounted(fun() {
                // Without this, the timer would keep firing and writing refs after the component
                // is gone.
                clearInterval(intervalId)
            }
            )
            return@setup fun(): Any? {
                // Reading currentTime through unref ties this render to the ref, so each
                // updateTime that changes the text re-renders it.
                return createElementVNode("text", utsMapOf("class" to normalizeClass(__props.`class`)), toDisplayString(unref(currentTime)), 3)
            }
        }
        ;
        open var inheritAttrs = true
        open var inject: Map<String, Map<String, Any?>> = utsMapOf()
        /**
         * The default applies only when the parent passes no class, so a caller's class fully
         * replaces it, including myfont.
         */
        open var props = normalizePropsOptions(utsMapOf("class" to utsMapOf("type" to "String", "required" to false, "default" to "_fff _fb myfont")))
        open var propsNeedCastKeys: UTSArray<String> = utsArrayOf(
            "class"
        )
        open var emits: Map<String, Any?> = utsMapOf()
        open var components: Map<String, CreateVueComponent> = utsMapOf()
        open val styles: Map<String, Map<String, Map<String, Any?>>> by lazy<Map<String, Map<String, Map<String, Any?>>>>(fun(): Map<String, Map<String, Map<String, Any?>>> {
            return normalizeCssStyles(utsArrayOf(
                styles0
            ))
        }
        )
        open val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return utsMapOf("myfont" to padStyleMapOf(utsMapOf("fontSize" to "74rpx")))
            }
    }
}

/*
 * Renders a row with a left slot, the default content and a right slot, and reveals one side by
 * swipe or through the opened prop. A single state number drives the view: vShow shows the left
 * part while state is positive and the right part while it is negative. Touch events pass through
 * useTouch, whose tap, horizontal and deltaX results decide each step in onTouchend. open and
 * close are exposed to parents, and every mounted cell is kept in the shared swipeCellInstances
 * list so touchstart on one cell can call close on the rest; unmount removes the cell from that
 * list.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

/**
 * l-swipe-cell: a row whose "left" or "right" slot is revealed by a horizontal swipe. Only one cell
 * of the app stays open: touching a cell closes the others.
 */
open class GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell : VueComponent, SwipeCellProps {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    override var left: UTSArray<UTSJSONObject> by `$props`
    override var right: UTSArray<UTSJSONObject> by `$props`
    override var name: String? by `$props`
    override var disabled: Boolean by `$props`
    override var lStyle: Any? by `$props`
    override var beforeClose: ((name: String) -> UTSPromise<Boolean>)? by `$props`
    override var opened: Any? by `$props`
    /**
     * The getter reads the function that setup passed to expose, unwrapping it with unref, and the
     * setter replaces that entry. A call to item.open on another instance therefore reaches
     * whatever is stored in $exposed.
     */
    open var open: (position: String) -> Unit
        get() {
            return unref(this.`$exposed`["open"]) as (position: String) -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "open", value)
        }
    /**
     * The same pattern as open; onTouchstart in other cells calls this getter to close them.
     */
    open var close: () -> Unit
        get() {
            return unref(this.`$exposed`["close"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "close", value)
        }
    companion object {
        var setup: (__props: GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell, ref: SetupContext) -> Any? = fun(__props: GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell, ref: SetupContext): Any? {
            val expose = ref.expose
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            val touch = useTouch()
            // 1 while the left part is open, -1 while the right part is, 0 when closed
            val state = ref<Number>(0)
            fun gen_hasPart_fn(name: String): Boolean {
                // Whether a slot was supplied decides which directions a swipe may reach.
                return _ctx.`$slots`[name] != null
            }
            val hasPart = ::gen_hasPart_fn
            fun gen_open_fn(position: String) {
                // Any position other than "left" opens the right part. Opening skips beforeClose
                // and emits "open" even when that side is already open.
                state.value = if (position == "left") 1 else -1
                emit("open", position)
            }
            val open = ::gen_open_fn
            fun gen_close_fn() {
                // A closed cell returns here without emitting "close" or consulting beforeClose.
                if (numberEquals(state.value, 0)) {
                    return
                }
                // When ok is false, state is left unchanged and nothing is emitted, so the cell
                // stays open.
                val done = fun(ok: Boolean) {
                    if (ok) {
                        state.value = 0
                        emit("close")
                    }
                }
                // beforeClose keeps the cell open by resolving false
                val beforeClose = __props.beforeClose
                // When name is unset, beforeClose receives an empty string.
                if (beforeClose == null) done(true) else beforeClose(__props.name ?: "").then(done)
            }
            val close = ::gen_close_fn
            val onTouchstart = fun(e: UniTouchEvent) {
                if (__props.disabled) {
                    return
                }
                // Touch tracking starts before the other cells are asked to close.
                touch.start(e)
                // Every registered cell except this one, compared by identity, gets close(), which
                // each cell's own beforeClose may still refuse.
                for (item in swipeCellInstances) {
                    if (item !== _ctx) {
                        item.close()
                    }
                }
            }
            val onTouchmove = fun(e: UniTouchEvent) {
                if (!__props.disabled) {
                    touch.move(e)
                }
            }
            val onTouchend = fun() {
                // A tap or a vertical scroll leaves the cell as it is.
                if (__props.disabled || touch.isTap.value || !touch.isHorizontal()) {
                    return
                }
                // Each swipe moves one step: rightwards opens the left part or closes the right one.
                val next = clamp(state.value + (if (touch.deltaX.value > 0) 1 else -1), if (hasPart("right")) -1 else 0, if (hasPart("left")) 1 else 0)
                // An unchanged value means the swipe ran into a bound set by a missing slot, so
                // nothing is emitted.
                if (numberEquals(next, state.value)) {
                    return
                }
                // Reaching 0 goes through close(), so beforeClose can still keep the cell open
                // after a swipe.
                if (next > 0) open("left") else if (next < 0) open("right") else close()
            }
            val onClick = fun(e: UniEvent) {
                emit("click", e)
                // "click" is always emitted first; closing afterwards depends on the
                // AUTO_CLOSE_AFTER_CLICK constant.
                if (AUTO_CLOSE_AFTER_CLICK) {
                    close()
                }
            }
            // true or [true, false] opens the left part, [false, true] the right one
            watch(computed(fun(): Any? {
                // Wrapping the prop in computed lets watch react each time the parent changes
                // opened.
                return __props.opened
            }), fun(kVal: Any?) {
                // A value that is neither an array nor true, such as null or false, becomes
                // [false, false] and closes the cell. Because the watch is immediate, this also
                // runs once at setup, where close returns early on a cell that is still closed.
                val sides = if (kVal is UTSArray<*>) kVal else utsArrayOf(kVal == true, false)
                if (sides[0] == true) open("left") else if (sides[1] == true) open("right") else close()
            }, WatchOptions(immediate = true))
            onMounted(fun() {
                // A cell is registered only after mounting, so other cells close only mounted
                // instances.
                swipeCellInstances.push(_ctx)
            })
            onUnmounted(fun() {
                // The lookup matches by identity; a cell that is not in the list gives -1 and
                // nothing is removed.
                val index = swipeCellInstances.findIndex(fun(item): Boolean {
                    return item === _ctx
                })
                if (index >= 0) {
                    swipeCellInstances.splice(index, 1)
                }
            })
            // The exposed map supplies the entries that the open and close accessors on the
            // instance read back.
            expose(utsMapOf("open" to open, "close" to close))
            return fun(): Any? {
                // touchcancel reuses onTouchend, so a cancelled gesture settles by the same rules
                // as a finished one.
                return createElementVNode("view", utsMapOf("class" to "l-swipe-cell", "style" to __props.lStyle, "onTouchstart" to onTouchstart, "onTouchmove" to onTouchmove, "onTouchend" to onTouchend, "onTouchcancel" to onTouchend, "onClick" to onClick), utsArrayOf(
                    withDirectives(createElementVNode("view", utsMapOf("class" to "l-swipe-cell__left"), utsArrayOf(
                        renderSlot(_ctx.`$slots`, "left")
                    ), 512), utsArrayOf(
                        utsArrayOf(vShow, state.value > 0)
                    )),
                    createElementVNode("view", utsMapOf("class" to "l-swipe-cell__content"), utsArrayOf(
                        renderSlot(_ctx.`$slots`, "default")
                    )),
                    withDirectives(createElementVNode("view", utsMapOf("class" to "l-swipe-cell__right"), utsArrayOf(
                        renderSlot(_ctx.`$slots`, "right")
                    ), 512), utsArrayOf(
                        utsArrayOf(vShow, state.value < 0)
                    ))
                ))
            }
        }
        /**
         * lazy normalizes the styles once on first access, while the styles0 getter builds a new
         * map each time it is read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            normalizeCssStyles(utsArrayOf(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return utsMapOf("l-swipe-cell" to padStyleMapOf(utsMapOf("position" to "relative", "display" to "flex", "flexDirection" to "row", "overflow" to "hidden")), "l-swipe-cell__content" to padStyleMapOf(utsMapOf("flex" to 1)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf("open" to null, "close" to null, "click" to null)
        /**
         * lStyle and opened are declared without a type or default, so they accept any value;
         * disabled defaults to false and both slot arrays default to empty.
         */
        var props = normalizePropsOptions(utsMapOf("left" to utsMapOf("type" to "Array", "default" to utsArrayOf<UTSJSONObject>()), "right" to utsMapOf("type" to "Array", "default" to utsArrayOf<UTSJSONObject>()), "name" to utsMapOf("type" to "String"), "disabled" to utsMapOf("type" to "Boolean", "default" to false), "lStyle" to utsMapOf<String, Any?>(), "beforeClose" to utsMapOf("type" to "Function"), "opened" to utsMapOf<String, Any?>()))
        /**
         * These are the three props declared with an Array or Boolean type and a default.
         */
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf(
            "left",
            "right",
            "disabled"
        )
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}

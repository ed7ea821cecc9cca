/*
 * A full-screen mask component whose visibility follows the show prop with an opacity fade, and
 * whose click emits close. The setup function watches show and drives three refs (shouldMount,
 * visible, opacity) through nextTick and timers. It then returns a render function that builds a
 * fixed view wrapping the default slot, or a comment node while the mask is not mounted. The
 * firstShow prop mounts the mask from the start instead of on its first show. The companion styles
 * give the 0.3 s opacity transition that the 300 ms hide timer waits out.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.createCommentVNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.setTimeout
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

open class GenComponentsDialogMaskDialogMask : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    // Props are stored in and read from the component's $props map
    open var show: Boolean by `$props`
    open var firstShow: Boolean by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsDialogMaskDialogMask) -> Any? = fun(__props: GenComponentsDialogMaskDialogMask): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsDialogMaskDialogMask;
            val _cache = __ins.renderCache;
            val props = __props;
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // shouldMount decides whether the view exists at all, visible drives v-show and
            // pointer events, opacity drives the CSS fade, and hasMounted records that a first
            // fade-in has completed.
            var shouldMount = ref<Boolean>(props.firstShow);
            var visible = ref<Boolean>(false);
            var opacity = ref<Boolean>(false);
            var hasMounted = ref<Boolean>(props.firstShow);
            // Holds the id of the latest hide timeout, so a later show can clear it; it stays 0
            // until the first hide.
            var hideTimer: Number = 0;
            watch(computed<Boolean>(fun(): Boolean {
                return props.show;
            }
            ), fun(currentShow: Boolean){
                if (currentShow) {
                    // A show within 300 ms of a hide cancels the pending hide.
                    clearTimeout(hideTimer);
                    if (!hasMounted.value) {
                        // Without firstShow the view is not yet in the tree, so shouldMount is set
                        // first and nextTick waits for the element to exist before the fade starts
                        // on it.
                        if (!props.firstShow) {
                            shouldMount.value = true;
                            nextTick(fun(){
                                visible.value = true;
                                opacity.value = false;
                                // The 20 ms gap lets opacity 0 be applied before it switches to 1,
                                // so the transition runs from transparent instead of appearing at
                                // full opacity.
                                setTimeout(fun(){
                                    opacity.value = true;
                                    hasMounted.value = true;
                                }
                                , 20);
                            }
                            );
                        } else {
                            visible.value = true;
                            opacity.value = false;
                            setTimeout(fun(){
                                opacity.value = true;
                                hasMounted.value = true;
                            }
                            , 20);
                        }
                    } else {
                        // Once mounted, a show only fades opacity back in, because the element
                        // already exists.
                        visible.value = true;
                        setTimeout(fun(){
                            opacity.value = true;
                        }
                        , 20);
                    }
                } else {
                    // Opacity drops at once, and visible is cleared only after 300 ms, matching
                    // the 0.3 s transitionDuration so the fade can finish before v-show hides it.
                    opacity.value = false;
                    hideTimer = setTimeout(fun(){
                        visible.value = false;
                        // The view is unmounted only if no fade-in ever finished, for example when
                        // show turns false within 20 ms of its first true. After that the mask
                        // stays in the tree and is only hidden.
                        if (!hasMounted.value && !props.firstShow) {
                            shouldMount.value = false;
                        }
                    }
                    , 300);
                }
            }
            , WatchOptions(immediate = true));
            fun gen_handleClose_fn() {
                emit("close");
            }
            val handleClose = ::gen_handleClose_fn;
            return fun(): Any? {
                return if (isTrue(shouldMount.value)) {
                    // pointerEvents follows visible, so clicks pass through while the mask is
                    // fading out.
                    withDirectives(createElementVNode("view", utsMapOf("key" to 0, "class" to "popup-mask", "style" to normalizeStyle(utsMapOf("opacity" to if (opacity.value) {
                        1
                    } else {
                        0
                    }
                    , "pointerEvents" to if (visible.value) {
                        "auto"
                    } else {
                        "none"
                    }
                    )), "onClick" to handleClose), utsArrayOf(
                        renderSlot(_ctx.`$slots`, "default")
                    ), 4), utsArrayOf(
                        utsArrayOf(
                            vShow,
                            visible.value
                        )
                    ))
                } else {
                    // Keeps a placeholder node in place of the mask while shouldMount is false.
                    createCommentVNode("v-if", true)
                }
            }
            ;
        }
        ;
        /**
         * Normalized once on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            normalizeCssStyles(utsArrayOf(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return utsMapOf("popup-mask" to padStyleMapOf(utsMapOf("position" to "fixed", "zIndex" to 9999, "width" to "100%", "height" to "100%", "top" to 0, "left" to 0, "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0.35)", "transitionProperty" to "opacity", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "@TRANSITION" to utsMapOf("popup-mask" to utsMapOf("property" to "opacity", "duration" to "0.3s", "timingFunction" to "ease"))) as Map<String, Map<String, Map<String, Any>>>
            }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any>> = utsMapOf()
        /**
         * close is the only declared event, emitted by handleClose on click.
         */
        var emits: Map<String, Any?> = utsMapOf("close" to null)
        /**
         * Both props default to false, and both are listed again in propsNeedCastKeys.
         */
        var props = normalizePropsOptions(utsMapOf("show" to utsMapOf("type" to "Boolean", "default" to false), "firstShow" to utsMapOf("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf(
            "show",
            "firstShow"
        )
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}

/*
 * A reusable navigation bar. It renders a spacer the height of the status bar, then a centered
 * row. The row holds a back icon pinned to the left, which calls navigateBack, and an optional
 * text showing the title prop. The companion's setup runs per instance. It captures the instance
 * proxy and a back handler, then returns a render function that reads title again on every render.
 * The companion's other fields declare styles and props to the uni-app runtime.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.CSS_VAR_STATUS_BAR_HEIGHT
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.createCommentVNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uts.Map
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsNavbarNavbar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    // Backed by the component's props map
    open var title: String by `$props`

    companion object {
        /**
         * The closure returned here is the render function, while the locals above it are built
         * once per instance. getCurrentInstance is only non-null while setup is running, which the
         * !! relies on.
         */
        var setup: (__props: GenComponentsNavbarNavbar) -> Any? = { __props: GenComponentsNavbarNavbar ->
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsNavbarNavbar
            val _cache = __ins.renderCache
            fun gen_goback_fn() {
                navigateBack(null)
            }
            val goBack = ::gen_goback_fn
            fun(): Any? {
                // Rendering reads _ctx.title through the proxy, so a parent changing the prop
                // updates the text without setup running again.
                return createElementVNode("view", null, utsArrayOf(
                    createElementVNode("view", utsMapOf("class" to "navi")),
                    createElementVNode("view", utsMapOf("class" to "_flex _flex_x_c _flex_y_c _rel _h70"), utsArrayOf(
                        createElementVNode("view", utsMapOf("onClick" to goBack, "class" to "_flex _flex_x_c _flex_y_c _h100pc pos_back"), utsArrayOf(
                            createElementVNode("image", utsMapOf("class" to "img_back", "src" to "/static/image/back.png"))
                        )),
                        if (_ctx.title != "") {
                            // Patch flag 1 marks only the text content as dynamic, so updates diff
                            // just the string.
                            createElementVNode("text", utsMapOf("key" to 0, "class" to "_fff"), toDisplayString(_ctx.title), 1)
                        } else {
                            // An empty title, which is also the default, leaves this comment node
                            // in the second child slot, keeping sibling positions stable.
                            createCommentVNode("v-if", true)
                        }
                    ))
                ))
            }
        }
        /**
         * styles0 builds a new map on every read, so lazy normalizes it a single time.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            normalizeCssStyles(
            utsArrayOf(
                styles0
            )
            )
         }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // pos_back is absolutely positioned, so the back button takes no width from the
                // centering row and the title stays centered.
                return utsMapOf("navi" to padStyleMapOf(utsMapOf("height" to CSS_VAR_STATUS_BAR_HEIGHT)), "pos_back" to padStyleMapOf(utsMapOf("position" to "absolute", "top" to 0, "left" to 0)), "img_back" to padStyleMapOf(utsMapOf("marginLeft" to "50rpx", "marginRight" to "30rpx", "width" to "18rpx", "height" to "30rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf()
        /**
         * The default "" is the value that hides the title text.
         */
        var props = normalizePropsOptions(utsMapOf("title" to utsMapOf("type" to "String", "default" to "")))
        var propsNeedCastKeys = utsArrayOf(
            "title"
        )
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}

/*
 * Builds a uni-app Vue page for adding a device: `setup` creates reactive state and returns a
 * render function that draws a horizontal row of child chips, a manual-entry input row and a
 * Bluetooth section. Tapping a chip calls `selectTab`, which writes `select_id`. Because the
 * render closure reads `select_id.value`, the framework re-renders and moves the `active_row` and
 * `active_text` classes to the tapped chip. The Bluetooth section shows one of three panels,
 * chosen by comparing `bluetooth_statu` against fixed strings. The companion object holds the
 * page's scoped style table, merged lazily with the app-wide styles, along with empty prop, emit,
 * inject and component registrations.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

/**
 * Page class whose behaviour lives entirely in the companion: `setup` supplies state and
 * rendering, and `styles` supplies CSS, so instances carry no fields of their own.
 */
open class GenPagesDeviceAddDeviceAdd : Page {
    /**
     * Hands the component instance and the optional renderer name straight to `Page`; no
     * per-instance setup happens here.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    /**
     * Holds the static component options (`setup`, `styles`, `props`, `emits` and the rest) that
     * are read at the class level rather than per instance.
     */
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup = fun(__props: GenPagesDeviceAddDeviceAdd): Any {
            // Uses `!!`, so calling `setup` outside an active component setup (when there is no
            // current instance) throws instead of continuing with null.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesDeviceAddDeviceAdd
            val _cache = __ins.renderCache
            
            // Reactive array of chips, each with a numeric id and a display name. The render loop
            // keys each chip by `id`, so ids must stay unique or chips would be confused when the
            // list changes.
            var tabList: UTSArray<PersonItem1> = reactive(utsArrayOf(
                PersonItem1(1, "Child 1"),
                PersonItem1(2, "Child 2"),
                PersonItem1(3, "Child 3"),
                PersonItem1(4, "Child 4"),
                PersonItem1(5, "Child 5")
            ))
            // Holds the id, not the position, of the selected chip. It starts at 1, so the first
            // chip is highlighted on first render.
            var select_id: Ref<Number> = ref(1)
            // Derives the selected chip's position from `select_id` by scanning `tabList`. With
            // `select_id` 3 the result is 2; with an id no chip has, `findIndex` yields -1. It
            // recomputes whenever either `select_id` or `tabList` changes.
            var select_index = computed(fun(): Number {
                return tabList.findIndex(fun(item): Boolean {
                    // `numberEquals` compares the two UTS `Number` values by numeric value rather
                    // than by object identity.
                    return numberEquals(item.id, select_id.value)
                }
                )
            }
            )
            // Logs the chip list once, when setup runs, not on each re-render.
            console.log("tabList", tabList)
            // Only updates the ref; the class changes that mark the new chip come from the
            // re-render triggered by this write.
            fun selectTab(id: Number) {
                select_id.value = id
            }
            // Chooses which Bluetooth panel is visible. Only the values "finding", "none" and
            // "showing" match a panel, and any other string hides all three. It starts as
            // "showing", so the device grid appears first.
            var bluetooth_statu: Ref<String> = ref("showing")
            // Render function. Every reactive `.value` read inside it (`select_id`,
            // `bluetooth_statu`) becomes a dependency, so changing either re-runs this closure.
            return fun(): Any? {
                // Resolves the `navbar` tag on each render, passing the navbar component class
                // alongside the name; no props are given when it is created below.
                val _component_navbar = resolveEasyComponent("navbar", GenComponentsNavbarNavbarClass)
                // Root view. The page layout depends on the `main` and `page_bg` classes, because
                // many rules in `styles0` only apply under `.main`.
                return createElementVNode("view", utsMapOf("class" to "main page_bg"), utsArrayOf(
                    createVNode(_component_navbar),
                    createElementVNode("image", utsMapOf("class" to "top_bg_img", "src" to "/static/image/tabbar/my/my_top_bg.jpg"), null),
                    createElementVNode("view", utsMapOf("class" to "main_content"), utsArrayOf(
                        createElementVNode("text", utsMapOf("class" to "title"), "添加设备"),
                        createElementVNode("scroll-view", utsMapOf("direction" to "horizontal", "class" to "person_list _flex", "show-scrollbar" to false), utsArrayOf(
                            createElementVNode(Fragment, null, RenderHelpers.renderList(tabList, fun(item, index, __index, _cached): Any {
                                // Each chip always gets `row`. It gets `active_row` when its id
                                // equals `select_id`, and `last_row` only for the final index.
                                // With 5 chips, index 4 equals `tabList.length - 1`, so that chip
                                // drops its right margin through the `last_row` style. The
                                // trailing flag 10 and the `onClick` list mark class and that prop
                                // as the parts to re-check on patch.
                                return createElementVNode("view", utsMapOf("class" to normalizeClass(utsArrayOf(
                                    "row",
                                    utsMapOf("active_row" to numberEquals(item.id, select_id.value), "last_row" to numberEquals(index, tabList.length - 1))
                                )), "onClick" to fun(){
                                    // Passes the chip's id, not its index, so selection stays tied
                                    // to the same chip if the array is reordered.
                                    selectTab(item.id)
                                }
                                , "key" to item.id), utsArrayOf(
                                    createElementVNode("text", utsMapOf("class" to normalizeClass(utsArrayOf(
                                        "text1",
                                        utsMapOf("active_text" to numberEquals(item.id, select_id.value))
                                    ))), toDisplayString(item.name), 3)
                                ), 10, utsArrayOf(
                                    "onClick"
                                ))
                            }
                            ), 128)
                        )),
                        createElementVNode("view", utsMapOf("class" to "_normal_tips _normal_tips1 _flex"), utsArrayOf(
                            createElementVNode("view", utsMapOf("class" to "left")),
                            createElementVNode("text", utsMapOf("class" to "right"), "添加设备")
                        )),
                        createElementVNode("view", utsMapOf("class" to "input_row _flex"), utsArrayOf(
                            createElementVNode("view", utsMapOf("class" to "input_box _flex"), utsArrayOf(
                                createElementVNode("input", utsMapOf("class" to "input", "placeholder-class" to "input", "placeholder" to "手动输入/扫码识别", "placeholder-style" to "color: rgba(213, 162, 221, 1);\r\n\t\t\t\tfont-size: 12px;")),
                                createElementVNode("text", utsMapOf("class" to "iconfont _fff", "style" to normalizeStyle(utsMapOf("font-size" to "40rpx"))), "\ue645", 4)
                            )),
                            createElementVNode("view", utsMapOf("class" to "right _flex"), utsArrayOf(
                                createElementVNode("text", utsMapOf("class" to "iconfont _fff", "style" to normalizeStyle(utsMapOf("font-size" to "30rpx"))), "\ue64a", 4)
                            ))
                        )),
                        createElementVNode("view", utsMapOf("class" to "_normal_tips _normal_tips2 _flex"), utsArrayOf(
                            createElementVNode("view", utsMapOf("class" to "left")),
                            createElementVNode("text", utsMapOf("class" to "right"), "蓝牙")
                        )),
                        withDirectives(createElementVNode("view", utsMapOf("class" to "blue_row"), utsArrayOf(
                            createElementVNode("text", utsMapOf("class" to "text"), "自动搜寻附近设备中...")
                        ), 512), utsArrayOf(
                            utsArrayOf(
                                vShow,
                                bluetooth_statu.value == "finding"
                            )
                        )),
                        withDirectives(createElementVNode("view", utsMapOf("class" to "blue_row"), utsArrayOf(
                            createElementVNode("text", utsMapOf("class" to "text"), "打开蓝牙")
                        ), 512), utsArrayOf(
                            utsArrayOf(
                                vShow,
                                bluetooth_statu.value == "none"
                            )
                        )),
                        withDirectives(createElementVNode("view", utsMapOf("class" to "blue_show"), utsArrayOf(
                            createElementVNode("text", utsMapOf("class" to "title line_height"), "扫描到可用设备"),
                            createElementVNode("scroll-view", utsMapOf("class" to "list_box"), utsArrayOf(
                                createElementVNode(Fragment, null, RenderHelpers.renderList(20, fun(item, index, __index, _cached): Any {
                                    // Renders a fixed count of 20 device cards, indices 0 to 19,
                                    // keyed by index. Only index 1 gets `active_list_row`, so the
                                    // second card is always the highlighted one. Titles append
                                    // `index + 1`, giving numbers 1 through 20.
                                    return createElementVNode("view", utsMapOf("class" to normalizeClass(utsArrayOf(
                                        "list_row",
                                        utsMapOf("active_list_row" to numberEquals(index, 1))
                                    )), "key" to index), utsArrayOf(
                                        createElementVNode("text", utsMapOf("class" to "iconfont _fff", "style" to normalizeStyle(utsMapOf("font-size" to "80rpx"))), "\ue64f", 4),
                                        createElementVNode("text", utsMapOf("class" to "title"), "蓝牙" + toDisplayString(index + 1), 1),
                                        createElementVNode("text", utsMapOf("class" to "btn"), "绑定")
                                    ), 2)
                                }
                                ), 64),
                                createElementVNode("view", utsMapOf("style" to normalizeStyle(utsMapOf("height" to "100rpx", "width" to "670rpx"))), null, 4)
                            ))
                        ), 512), utsArrayOf(
                            utsArrayOf(
                                vShow,
                                bluetooth_statu.value == "showing"
                            )
                        ))
                    ))
                ))
            }
            
        }
        ;
        // Built on first access and then reused. `normalizeCssStyles` combines this page's
        // `styles0` with `GenApp.styles`, passed as a separate list from the page's own table.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            normalizeCssStyles(
                utsArrayOf(
                    styles0
                ),
                utsArrayOf(
                    GenApp.styles
                )
            )
        }
        
        // Being a getter, it rebuilds the whole map on every read; through the lazy `styles` above
        // it is normally read only once.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are class names. A value wrapped by `padStyleMapOf` applies the class on
                // its own; otherwise the value maps an ancestor selector prefix to declarations.
                // For example, `title` is 52rpx bold under `.main_content ` but 24rpx under `.main
                // .blue_show `, and `btn` takes three different looks depending on its ancestors.
                // Removing or renaming an ancestor class in the render tree therefore silently
                // drops those rules.
                return utsMapOf("page_bg" to padStyleMapOf(utsMapOf("display" to "flex", "width" to "100%", "height" to "100%", "boxSizing" to "border-box", "backgroundImage" to "linear-gradient(to bottom, #0f0023, #050003)", "backgroundColor" to "rgba(0,0,0,0)")), "top_bg_img" to padStyleMapOf(utsMapOf("width" to "100%", "height" to "418.24rpx", "position" to "absolute", "top" to "-72rpx", "zIndex" to -1)), "main_content" to padStyleMapOf(utsMapOf("width" to "100%", "boxSizing" to "border-box", "paddingTop" to 0, "paddingRight" to "60rpx", "paddingBottom" to 0, "paddingLeft" to "60rpx", "flex" to 1, "height" to 0, "display" to "flex")), "title" to utsMapOf(".main_content " to utsMapOf("marginTop" to "20rpx", "fontSize" to "52rpx", "fontWeight" to "bold", "color" to "#744e9e"), ".popup_content " to utsMapOf("lineHeight" to "46rpx", "color" to "#efefef", "fontSize" to "32rpx"), ".main .blue_show " to utsMapOf("color" to "#d5a2dd", "fontSize" to "24rpx"), ".main .blue_show .list_row " to utsMapOf("marginTop" to "10rpx", "marginRight" to 0, "marginBottom" to "16rpx", "marginLeft" to "20rpx")), "list_box" to utsMapOf(".main_content " to utsMapOf("flex" to 1), ".main " to utsMapOf("width" to "670rpx", "flex" to 1, "flexWrap" to "wrap", "flexDirection" to "row", "justifyContent" to "flex-start")), "left" to utsMapOf("._normal_tips " to utsMapOf("marginRight" to "28rpx", "width" to "14rpx", "height" to "30rpx", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "backgroundImage" to "linear-gradient(to bottom, #9a738a, #552b99)", "backgroundColor" to "rgba(0,0,0,0)")), "right" to utsMapOf("._normal_tips " to utsMapOf("color" to "#744e9e", "fontSize" to "24rpx"), ".main .input_row " to utsMapOf("width" to "80rpx", "height" to "88rpx", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "backgroundColor" to "#220541", "alignItems" to "center", "justifyContent" to "center")), "flex_c" to padStyleMapOf(utsMapOf("display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "btm_btn" to padStyleMapOf(utsMapOf("position" to "absolute", "bottom" to 0, "width" to "100%", "height" to "198rpx", "zIndex" to 1, "paddingBottom" to "var(--uni-safe-area-inset-bottom)")), "fixed_btm" to utsMapOf(".btm_btn " to utsMapOf("position" to "absolute", "top" to 0, "width" to "100%", "left" to 0, "zIndex" to -1)), "btn" to utsMapOf(".btm_btn " to utsMapOf("width" to "110rpx", "height" to "110rpx", "marginTop" to "36rpx", "marginBottom" to "52rpx", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "100rpx", "borderBottomRightRadius" to "100rpx", "borderBottomLeftRadius" to "100rpx", "backgroundColor" to "#591bb7"), ".popup_content " to utsMapOf("width" to "558rpx", "height" to "88rpx", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "backgroundColor" to "#7f83f7", "lineHeight" to "88rpx", "color" to "#efefef", "fontSize" to "32rpx", "textAlign" to "center"), ".main .blue_show .list_row " to utsMapOf("marginLeft" to "20rpx", "width" to "82rpx", "height" to "28rpx", "lineHeight" to "28rpx", "textAlign" to "center", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "color" to "#efefef", "fontSize" to "24rpx", "backgroundColor" to "#d5a2dd"), ".main .blue_show .active_list_row " to utsMapOf("backgroundColor" to "#7728f5")), "perch" to padStyleMapOf(utsMapOf("height" to "198rpx", "paddingBottom" to "var(--uni-safe-area-inset-bottom)", "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0)")), "popup_bg" to padStyleMapOf(utsMapOf("borderTopLeftRadius" to 34, "borderTopRightRadius" to 34, "borderBottomRightRadius" to 34, "borderBottomLeftRadius" to 34, "backgroundImage" to "linear-gradient(to bottom left, #956d8b, #2c01a2)", "backgroundColor" to "rgba(0,0,0,0)")), "popup_content" to padStyleMapOf(utsMapOf("!width" to "634rpx", "height" to "532rpx", "boxSizing" to "border-box", "paddingTop" to "60rpx", "paddingRight" to "38rpx", "paddingBottom" to "53rpx", "paddingLeft" to "38rpx", "display" to "flex", "justifyContent" to "space-between", "alignItems" to "center")), "sm_btn" to utsMapOf(".popup_content " to utsMapOf("width" to "100%", "justifyContent" to "space-between")), "label" to utsMapOf(".popup_content .sm_btn " to utsMapOf("width" to "268rpx", "height" to "88rpx", "flexBasis" to "auto", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "lineHeight" to "88rpx", "textAlign" to "center", "color" to "#efefef", "fontSize" to "28rpx", "backgroundColor" to "rgba(127,131,247,0.28)")), "active_label" to utsMapOf(".popup_content .sm_btn " to utsMapOf("backgroundColor" to "rgba(127,131,247,0.72)")), "main" to padStyleMapOf(utsMapOf("flex" to 1)), "person_list" to utsMapOf(".main " to utsMapOf("marginTop" to "135rpx", "width" to "100%")), "row" to utsMapOf(".main .person_list " to utsMapOf("paddingTop" to 0, "paddingRight" to "30rpx", "paddingBottom" to 0, "paddingLeft" to "30rpx", "marginRight" to "57rpx", "height" to "78rpx", "boxSizing" to "border-box", "textAlign" to "center", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "borderTopWidth" to "3rpx", "borderRightWidth" to "3rpx", "borderBottomWidth" to "3rpx", "borderLeftWidth" to "3rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#b98aca", "borderRightColor" to "#b98aca", "borderBottomColor" to "#b98aca", "borderLeftColor" to "#b98aca")), "text1" to utsMapOf(".main .person_list .row " to utsMapOf("lineHeight" to "78rpx", "color" to "#d5a2dd", "fontSize" to "48rpx")), "last_row" to utsMapOf(".main .person_list " to utsMapOf("marginRight" to 0)), "active_row" to utsMapOf(".main .person_list " to utsMapOf("borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "backgroundImage" to "linear-gradient(to right, #d5b4bb, #7c30f2)", "backgroundColor" to "rgba(0,0,0,0)")), "active_text" to utsMapOf(".main .person_list " to utsMapOf("fontWeight" to "bold", "!color" to "#FFFFFF")), "_normal_tips1" to utsMapOf(".main " to utsMapOf("marginTop" to "114rpx")), "input_row" to utsMapOf(".main " to utsMapOf("marginTop" to "16rpx", "justifyContent" to "space-between")), "iconfont" to utsMapOf(".main .input_row " to utsMapOf("color" to "#d5a2dd"), ".main .blue_show .list_row " to utsMapOf("marginTop" to "20rpx", "marginRight" to 0, "marginBottom" to 0, "marginLeft" to "10rpx", "color" to "#d5a2dd")), "input_box" to utsMapOf(".main .input_row " to utsMapOf("boxSizing" to "border-box", "paddingTop" to 0, "paddingRight" to "28rpx", "paddingBottom" to 0, "paddingLeft" to "48rpx", "width" to "534rpx", "height" to "88rpx", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "backgroundColor" to "#220541", "alignItems" to "center", "justifyContent" to "space-between", "marginRight" to "18rpx")), "input" to utsMapOf(".main .input_row .input_box " to utsMapOf("flex" to 1, "height" to "34rpx", "lineHeight" to "34rpx", "color" to "#d5a2dd", "fontSize" to "24rpx")), "_normal_tips2" to utsMapOf(".main " to utsMapOf("marginTop" to "54rpx")), "blue_row" to utsMapOf(".main " to utsMapOf("marginTop" to "16rpx", "width" to "630rpx", "height" to "88rpx", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "backgroundColor" to "#220541", "boxSizing" to "border-box", "paddingLeft" to "48rpx")), "text" to utsMapOf(".main .blue_row " to utsMapOf("lineHeight" to "88rpx", "color" to "#d5a2dd", "fontSize" to "24rpx")), "blue_show" to utsMapOf(".main " to utsMapOf("flex" to 1, "height" to 0, "display" to "flex")), "line_height" to utsMapOf(".main .blue_show " to utsMapOf("height" to "60rpx", "lineHeight" to "60rpx")), "list_row" to utsMapOf(".main .blue_show " to utsMapOf("marginRight" to "21rpx", "marginTop" to "28rpx", "flexShrink" to 0, "boxSizing" to "border-box", "width" to "196rpx", "height" to "234rpx", "borderTopLeftRadius" to "48rpx", "borderTopRightRadius" to "48rpx", "borderBottomRightRadius" to "48rpx", "borderBottomLeftRadius" to "48rpx", "backgroundColor" to "#220541")), "active_list_row" to utsMapOf(".main .blue_show " to utsMapOf("backgroundColor" to "rgba(119,40,245,0.5)")))
            }
        // Lets attributes given to this page that are not declared props fall through to its root
        // element.
        var inheritAttrs = true
        // No injected values are requested.
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        // The page declares no events it emits.
        var emits: Map<String, Any?> = utsMapOf()
        // Normalizes an empty options map, so the page accepts no declared props.
        var props = normalizePropsOptions(utsMapOf())
        // Empty because there are no props whose values would need casting.
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf()
        // Empty: the navbar used in the render function is resolved there by name and class, not
        // registered here.
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}

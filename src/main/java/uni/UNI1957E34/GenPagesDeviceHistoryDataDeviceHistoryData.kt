/*
 * Renders a history page that lists the current month's days, grouped into five-day tabs, and
 * opens a report dialog when a day row is tapped. Setup builds the tab data once from the device
 * clock, then returns a render function that reads reactive state: the selected tab index chooses
 * which day rows appear, and a popup flag drives the dialog mask. The dialog hosts a web view
 * whose element is looked up on mount; opening the dialog schedules a script call into that web
 * view after 100 ms, while messages coming back from it are only logged. Page-scoped style rules
 * are merged lazily with the app-wide table.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.getElementById
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.runtime.UniWebViewElement
import io.dcloud.uniapp.runtime.UniWebViewMessageEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.console
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

/**
 * The class adds no members of its own; its state, render function, styles and option fields are
 * all defined in the companion object below.
 */
open class GenPagesDeviceHistoryDataDeviceHistoryData : Page {
    /**
     * Hands the component instance and renderer name straight to Page, with no extra
     * initialisation.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String): super(__ins, __renderer) {
    }
    /**
     * Setup's locals are created anew each time setup runs, so every page instance gets its own
     * tabs, selection and popup state, while styles is computed once and shared by all instances.
     */
    companion object {
        /**
         * Builds the reactive state, registers the mount hook and returns the render closure,
         * which captures those locals and re-runs whenever a reactive value it read changes.
         */
        @Suppress("UNCHECKED_CAST")
        var setup = fun(__props: GenPagesDeviceHistoryDataDeviceHistoryData): Any {
            // getCurrentInstance only returns an instance while setup is executing, so the
            // non-null assertion relies on setup being invoked from that context.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesDeviceHistoryDataDeviceHistoryData
            val _cache = __ins.renderCache
            // Holds the year-month caption shown beside the tip bar; it stays empty until
            // generateTimeList fills it, and the month is written without zero padding, so month
            // index 8 prints as 9.
            val timeStr = ref("")
            // Groups the days of the current month into five-day ranges, one entry per day
            fun generateTimeList(): UTSArray<TimeItem> {
                // The clock is read only once, at setup, so the tabs cover day 1 through today and
                // do not refresh if the page stays open into the next day.
                val today = Date()
                val currentYear = today.getFullYear()
                // getMonth is zero-based, which is why each place that prints the month adds 1.
                val currentMonth = today.getMonth()
                // getDate is at least 1, so the loop below runs at least once and the result is
                // never empty, which keeps index 0 valid for the day-row rendering.
                val currentDay = today.getDate()
                timeStr.value = "" + currentYear.toString(10) + "-" + (currentMonth + 1).toString(10)
                val result = UTSArray<TimeItem>()
                val step: Number = 5
                var start: Number = 1
                // With today as day 13: start 1 gives end 5, start 6 gives end 10, start 11 gives
                // min(15, 13) = 13, and start 16 ends the loop, yielding three tabs.
                while(start <= currentDay){
                    // The min clamp stops the last range at today, so no tab lists days that have
                    // not arrived yet.
                    var end = Math.min(start + step - 1, currentDay)
                    // A range that collapses to a single day, such as start 11 and end 11 when
                    // today is day 11, is labelled 11日 instead of 11-11日.
                    val item = TimeItem(if (numberEquals(end, start)) {
                        start.toString(10) + "日"
                    } else {
                        "" + start.toString(10) + "-" + end.toString(10) + "日"
                    }, utsArrayOf())
                    // run gives day its own scope; the inner loop appends one DataItem for each
                    // day from start to end inclusive.
                    run {
                        var day = start
                        while(day <= end) {
                            // Each entry carries the same fixed 12:00 - 14:00 window and only the
                            // date varies; month index 4 and day 7 yield the year followed by .5.7
                            // 12:00 - 14:00.
                            val dateStr = currentYear + "." + (currentMonth + 1).toString(10) + "." + day.toString(10) + " 12:00 - 14:00"
                            item.list.push(DataItem(dateStr))
                            day++
                        }
                    }
                    result.push(item)
                    // Advancing by the full step keeps ranges non-overlapping, so each day lands
                    // in exactly one tab.
                    start += step
                }
                return result
            }
            // reactive wraps the array built once at setup; the render function indexes it with
            // timeIndex, so timeIndex must stay between 0 and the list length minus 1.
            val list = reactive(generateTimeList())
            // Index of the selected tab, starting at the first range; it picks both the
            // highlighted tab and the day rows below it.
            val timeIndex = ref<Number>(0)
            // Only the tab click handler calls this, always with an index produced by renderList
            // over list, so the value stays in range.
            fun setTimeIndex(index: Number) {
                timeIndex.value = index
            }
            // Filled in by the mount hook and null before then; showPopup's delayed callback
            // checks it before calling into the web view.
            val webviewOb = ref<UniWebViewElement?>(null)
            // Bound to the dialog mask's show prop; showPopup sets it and the close icon clears it
            // through hidePopup.
            val popup = ref(false)
            // Opens the dialog first, then defers the script call by 100 ms, so the call runs in a
            // later task instead of inside the click handler. The payload is a ShowFlag1
            // serialised with JSON.stringify and passed as the argument of evalVueHandle inside
            // the loaded page. Each tap schedules its own call.
            fun showPopup() {
                popup.value = true
                val data = ShowFlag1("renderChart")
                setTimeout(fun() {
                    // Skips the call entirely when no web view element was found, so the chart
                    // simply does not receive the message in that case.
                    if (webviewOb.value != null) {
                        webviewOb.value!!.evalJS("evalVueHandle(" + JSON.stringify(data) + ")")
                    }
                }, 100)
            }
            // Only closes the dialog; the web view reference in webviewOb is kept for the next
            // showPopup.
            fun hidePopup() {
                popup.value = false
            }
            // Receives messages posted by the web view page and logs just the first element of
            // event.detail.data as JSON; no page state changes in response.
            fun handleMessage(event: UniWebViewMessageEvent) {
                console.log("接收到的消息：" + JSON.stringify(event.detail.data[0]))
            }
            // Looks up the web view by its myweb id once the page is mounted; showPopup depends on
            // this having run to reach the chart page.
            onMounted(fun() {
                webviewOb.value = getElementById("myweb") as UniWebViewElement
            })
            // Render closure: every reactive read inside it (list, timeIndex, timeStr, popup)
            // subscribes the page to updates of that value.
            return fun(): Any? {
                // resolveEasyComponent receives the component class directly, so neither navbar
                // nor dialog-mask needs an entry in the components map below.
                val _component_navbar = resolveEasyComponent("navbar", GenComponentsNavbarNavbarClass)
                val _component_dialog_mask = resolveEasyComponent("dialog-mask", GenComponentsDialogMaskDialogMaskClass)
                // The tree is a navbar, a background image, the content column with tabs, caption
                // and day rows, and finally the dialog mask with the report.
                return createElementVNode("view", utsMapOf("class" to "main page_bg"), utsArrayOf(
                    createVNode(_component_navbar),
                    createElementVNode("image", utsMapOf("class" to "top_bg_img", "src" to "/static/image/tabbar/my/my_top_bg.jpg")),
                    createElementVNode("view", utsMapOf("class" to "main_content"), utsArrayOf(
                        createElementVNode("text", utsMapOf("class" to "title"), "历史数据"),
                        createElementVNode("scroll-view", utsMapOf("class" to "scroll_view _flex", "direction" to "horizontal", "show-scrollbar" to false), utsArrayOf(
                            createElementVNode(Fragment, null, RenderHelpers.renderList(list, fun(item, index, __index, _cached): Any {
                                // Each tab is keyed by its array index, and active_row is added
                                // only where the index equals timeIndex. The flag 11 combines
                                // Vue's text, class and props patch flags, with onClick listed as
                                // the dynamic prop.
                                return createElementVNode("text", utsMapOf("class" to normalizeClass(utsArrayOf(
                                    "row",
                                    utsMapOf("active_row" to numberEquals(index, timeIndex.value))
                                )), "onClick" to fun(){
                                    setTimeIndex(index)
                                }, "key" to index), toDisplayString(item.time), 11, utsArrayOf(
                                    "onClick"
                                ))
                            }), 128)
                        )),
                        createElementVNode("view", utsMapOf("class" to "_normal_tips _flex"), utsArrayOf(
                            createElementVNode("view", utsMapOf("class" to "left")),
                            createElementVNode("text", utsMapOf("class" to "right"), toDisplayString(timeStr.value), 1)
                        )),
                        createElementVNode("view", utsMapOf("class" to "list_box"), utsArrayOf(
                            createElementVNode(Fragment, null, RenderHelpers.renderList(list[timeIndex.value].list, fun(item, index, __index, _cached): Any {
                                // Every row opens the same dialog: showPopup takes no argument, so
                                // the tapped day is not passed on, and the header date and the
                                // four figures in the dialog are fixed text.
                                return createElementVNode("view", utsMapOf("class" to "row _flex", "onClick" to ::showPopup, "key" to index), utsArrayOf(
                                    createElementVNode("text", utsMapOf("class" to "text"), toDisplayString(item.name), 1),
                                    createElementVNode("text", utsMapOf("class" to "iconfont", "style" to normalizeStyle(utsMapOf("font-size" to "30rpx"))), "\ue651", 4)
                                ))
                            }), 128)
                        ))
                    )),
                    createVNode(_component_dialog_mask, utsMapOf("show" to popup.value, "firstShow" to true), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // Default slot of the dialog mask: a header, the chart web view, four stat
                        // tiles with icons, and a close icon that calls hidePopup. The web view's
                        // click handler is empty with the stop modifier, so taps on the chart do
                        // not propagate to enclosing elements.
                        return utsArrayOf(
                            createElementVNode("view", utsMapOf("class" to "dialog_box"), utsArrayOf(
                                createElementVNode("view", utsMapOf("class" to "title _flex"), utsArrayOf(
                                    createElementVNode("text", utsMapOf("class" to "left"), "数据报告"),
                                    createElementVNode("view", utsMapOf("class" to "right"), utsArrayOf(
                                        createElementVNode("text", utsMapOf("class" to "sm_text"), "2025年5月13日"),
                                        createElementVNode("text", utsMapOf("class" to "bg_text"), "14:00")
                                    ))
                                )),
                                createElementVNode("web-view", utsMapOf(
                                    "class" to "webview",
                                    "id" to "myweb",
                                    "onClick" to withModifiers(fun(){}, utsArrayOf(
                                        "stop"
                                    )),
                                    "src" to "/static/webview/device_history.html",
                                    "onMessage" to ::handleMessage
                                ), null, 40, utsArrayOf(
                                    "onClick",
                                    "src"
                                )),
                                createElementVNode("view", utsMapOf("class" to "row_box1 _flex"), utsArrayOf(
                                    createElementVNode("view", utsMapOf("class" to "row"), utsArrayOf(
                                        createElementVNode("view", utsMapOf("class" to "top _flex"), utsArrayOf(
                                            createElementVNode("text", utsMapOf("class" to "big_text"), "68"),
                                            createElementVNode("text", utsMapOf("class" to "sm_text"), "次/分")
                                        )),
                                        createElementVNode("view", utsMapOf("class" to "btm"), utsArrayOf(
                                            createElementVNode("image", utsMapOf("class" to "image image1", "src" to "/static/image/tabbar/device/heart.png"))
                                        ))
                                    )),
                                    createElementVNode("view", utsMapOf("class" to "row"), utsArrayOf(
                                        createElementVNode("view", utsMapOf("class" to "top _flex"), utsArrayOf(
                                            createElementVNode("text", utsMapOf("class" to "big_text"), "4"),
                                            createElementVNode("text", utsMapOf("class" to "sm_text"), "次")
                                        )),
                                        createElementVNode("view", utsMapOf("class" to "btm"), utsArrayOf(
                                            createElementVNode("image", utsMapOf("class" to "image image2", "src" to "/static/image/tabbar/device/move1.png"))
                                        ))
                                    )),
                                    createElementVNode("view", utsMapOf("class" to "row"), utsArrayOf(
                                        createElementVNode("view", utsMapOf("class" to "top _flex"), utsArrayOf(
                                            createElementVNode("text", utsMapOf("class" to "big_text"), "15"),
                                            createElementVNode("text", utsMapOf("class" to "sm_text"), "次/分")
                                        )),
                                        createElementVNode("view", utsMapOf("class" to "btm"), utsArrayOf(
                                            createElementVNode("image", utsMapOf("class" to "image", "src" to "/static/image/tabbar/device/breathe.png"))
                                        ))
                                    )),
                                    createElementVNode("view", utsMapOf("class" to "row"), utsArrayOf(
                                        createElementVNode("view", utsMapOf("class" to "top _flex"), utsArrayOf(
                                            createElementVNode("text", utsMapOf("class" to "big_text"), "2"),
                                            createElementVNode("text", utsMapOf("class" to "sm_text"), "h")
                                        )),
                                        createElementVNode("view", utsMapOf("class" to "btm"), utsArrayOf(
                                            createElementVNode("image", utsMapOf("class" to "image", "src" to "/static/image/tabbar/device/bed.png"))
                                        ))
                                    ))
                                )),
                                createElementVNode("text", utsMapOf("class" to "iconfont iconfont1 _fff", "onClick" to ::hidePopup, "style" to normalizeStyle(utsMapOf("font-size" to "60rpx"))), "\ue647", 4)
                            ))
                        )
                    }), "_" to 1), 8, utsArrayOf(
                        "show"
                    ))
                ))
            }
        }
        /**
         * Computed on first access and cached afterwards; the page rules in styles0 are passed
         * together with GenApp.styles, the app-wide table, to normalizeCssStyles.
         */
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
        /**
         * A getter, so each read builds a fresh map; the lazy styles delegate above reads it once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keyed by class name, each value maps an ancestor selector prefix such as .main
                // .dialog_box to its declarations, with an empty key for the bare class. A rule
                // applies only when the element sits under those ancestors, so moving an element
                // outside .main drops rules scoped to it. Classes such as row, title and btn carry
                // separate rules per context.
                return utsMapOf("page_bg" to padStyleMapOf(utsMapOf("display" to "flex", "width" to "100%", "height" to "100%", "boxSizing" to "border-box", "backgroundImage" to "linear-gradient(to bottom, #0f0023, #050003)", "backgroundColor" to "rgba(0,0,0,0)")), "top_bg_img" to padStyleMapOf(utsMapOf("width" to "100%", "height" to "418.24rpx", "position" to "absolute", "top" to "-72rpx", "zIndex" to -1)), "main_content" to utsMapOf("" to utsMapOf("width" to "100%", "boxSizing" to "border-box", "paddingTop" to 0, "paddingRight" to "60rpx", "paddingBottom" to 0, "paddingLeft" to "60rpx", "flex" to 1, "height" to 0, "display" to "flex"), ".main " to utsMapOf("paddingTop" to 0, "paddingRight" to "60rpx", "paddingBottom" to 0, "paddingLeft" to "60rpx", "boxSizing" to "border-box")), "title" to utsMapOf(".main_content " to utsMapOf("marginTop" to "20rpx", "fontSize" to "52rpx", "fontWeight" to "bold", "color" to "#744e9e"), ".popup_content " to utsMapOf("lineHeight" to "46rpx", "color" to "#efefef", "fontSize" to "32rpx"), ".main .dialog_box " to utsMapOf("marginTop" to "68rpx", "marginRight" to "42rpx", "marginBottom" to "28rpx", "marginLeft" to "41rpx", "justifyContent" to "space-between", "alignItems" to "flex-start")), "list_box" to utsMapOf(".main_content " to utsMapOf("flex" to 1)), "left" to utsMapOf("._normal_tips " to utsMapOf("marginRight" to "28rpx", "width" to "14rpx", "height" to "30rpx", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "backgroundImage" to "linear-gradient(to bottom, #9a738a, #552b99)", "backgroundColor" to "rgba(0,0,0,0)"), ".main .dialog_box .title " to utsMapOf("color" to "#d5a2dd", "fontSize" to "40rpx", "fontWeight" to "bold")), "right" to utsMapOf("._normal_tips " to utsMapOf("color" to "#744e9e", "fontSize" to "24rpx")), "flex_c" to padStyleMapOf(utsMapOf("display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "btm_btn" to padStyleMapOf(utsMapOf("position" to "absolute", "bottom" to 0, "width" to "100%", "height" to "198rpx", "zIndex" to 1, "paddingBottom" to "var(--uni-safe-area-inset-bottom)")), "fixed_btm" to utsMapOf(".btm_btn " to utsMapOf("position" to "absolute", "top" to 0, "width" to "100%", "left" to 0, "zIndex" to -1)), "btn" to utsMapOf(".btm_btn " to utsMapOf("width" to "110rpx", "height" to "110rpx", "marginTop" to "36rpx", "marginBottom" to "52rpx", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "100rpx", "borderBottomRightRadius" to "100rpx", "borderBottomLeftRadius" to "100rpx", "backgroundColor" to "#591bb7"), ".popup_content " to utsMapOf("width" to "558rpx", "height" to "88rpx", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "backgroundColor" to "#7f83f7", "lineHeight" to "88rpx", "color" to "#efefef", "fontSize" to "32rpx", "textAlign" to "center")), "perch" to padStyleMapOf(utsMapOf("height" to "198rpx", "paddingBottom" to "var(--uni-safe-area-inset-bottom)", "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0)")), "popup_bg" to padStyleMapOf(utsMapOf("borderTopLeftRadius" to 34, "borderTopRightRadius" to 34, "borderBottomRightRadius" to 34, "borderBottomLeftRadius" to 34, "backgroundImage" to "linear-gradient(to bottom left, #956d8b, #2c01a2)", "backgroundColor" to "rgba(0,0,0,0)")), "popup_content" to padStyleMapOf(utsMapOf("!width" to "634rpx", "height" to "532rpx", "boxSizing" to "border-box", "paddingTop" to "60rpx", "paddingRight" to "38rpx", "paddingBottom" to "53rpx", "paddingLeft" to "38rpx", "display" to "flex", "justifyContent" to "space-between", "alignItems" to "center")), "sm_btn" to utsMapOf(".popup_content " to utsMapOf("width" to "100%", "justifyContent" to "space-between")), "label" to utsMapOf(".popup_content .sm_btn " to utsMapOf("width" to "268rpx", "height" to "88rpx", "flexBasis" to "auto", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "lineHeight" to "88rpx", "textAlign" to "center", "color" to "#efefef", "fontSize" to "28rpx", "backgroundColor" to "rgba(127,131,247,0.28)")), "active_label" to utsMapOf(".popup_content .sm_btn " to utsMapOf("backgroundColor" to "rgba(127,131,247,0.72)")), "scroll_view" to utsMapOf(".main " to utsMapOf("marginTop" to "100rpx", "width" to "630rpx", "alignItems" to "flex-end")), "row" to utsMapOf(".main .scroll_view " to utsMapOf("minWidth" to "86rpx", "height" to "52rpx", "lineHeight" to "52rpx", "color" to "#bebebe", "fontSize" to "24rpx", "marginRight" to "38rpx", "textAlign" to "center"), ".main .list_box " to utsMapOf("boxSizing" to "border-box", "paddingTop" to 0, "paddingRight" to "26rpx", "paddingBottom" to 0, "paddingLeft" to "52rpx", "marginBottom" to "16rpx", "width" to "612rpx", "height" to "88rpx", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "backgroundColor" to "#17032c", "justifyContent" to "space-between", "alignItems" to "center"), ".main .dialog_box .row_box1 " to utsMapOf("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginRight" to "6rpx", "width" to "128rpx", "height" to "172rpx", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "backgroundColor" to "#3b0e7b")), "active_row" to utsMapOf(".main .scroll_view " to utsMapOf("width" to "138rpx", "height" to "52rpx", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "backgroundImage" to "linear-gradient(to right, #cda8bd, #7b2ff2)", "backgroundColor" to "rgba(0,0,0,0)", "lineHeight" to "52rpx", "color" to "#ffffff", "fontSize" to "32rpx", "textAlign" to "center")), "_normal_tips" to utsMapOf(".main " to utsMapOf("marginTop" to "38rpx", "marginBottom" to "27rpx")), "text" to utsMapOf(".main .list_box .row " to utsMapOf("height" to "88rpx", "lineHeight" to "88rpx", "color" to "#b98aca", "fontSize" to "24rpx")), "iconfont" to utsMapOf(".main .list_box .row " to utsMapOf("color" to "#b98aca")), "dialog_box" to utsMapOf(".main " to utsMapOf("position" to "relative", "width" to "612rpx", "height" to "786rpx", "borderTopLeftRadius" to "68rpx", "borderTopRightRadius" to "68rpx", "borderBottomRightRadius" to "68rpx", "borderBottomLeftRadius" to "68rpx", "overflow" to "visible", "backgroundImage" to "linear-gradient(to bottom left, #956d8b, #2c01a2)", "backgroundColor" to "rgba(0,0,0,0)")), "iconfont1" to utsMapOf(".main .dialog_box " to utsMapOf("position" to "absolute", "color" to "#FFFFFF", "left" to "50%", "transform" to "translateX(-50%)", "bottom" to "-100rpx")), "sm_text" to utsMapOf(".main .dialog_box .title .right " to utsMapOf("color" to "#d5a2dd", "fontSize" to "24rpx"), ".main .dialog_box .row_box1 .row .top " to utsMapOf("color" to "#7f83f7", "fontSize" to "24rpx")), "bg_text" to utsMapOf(".main .dialog_box .title .right " to utsMapOf("textAlign" to "right", "color" to "#d5a2dd", "fontSize" to "32rpx")), "webview" to utsMapOf(".main .dialog_box " to utsMapOf("width" to "100%", "height" to "348rpx", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "overflow" to "hidden")), "row_box1" to utsMapOf(".main .dialog_box " to utsMapOf("marginTop" to "34rpx", "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 0, "boxSizing" to "border-box", "width" to "100%", "paddingTop" to 0, "paddingRight" to "30rpx", "paddingBottom" to 0, "paddingLeft" to "41rpx")), "top" to utsMapOf(".main .dialog_box .row_box1 .row " to utsMapOf("alignItems" to "flex-end")), "big_text" to utsMapOf(".main .dialog_box .row_box1 .row .top " to utsMapOf("position" to "relative", "top" to "4rpx", "color" to "#7f83f7", "fontSize" to "36rpx")), "image" to utsMapOf(".main .dialog_box .row_box1 .row .btm " to utsMapOf("marginTop" to "20rpx", "width" to "48rpx", "height" to "48rpx")), "image1" to utsMapOf(".main .dialog_box .row_box1 .row .btm " to utsMapOf("width" to "52rpx")), "image2" to utsMapOf(".main .dialog_box .row_box1 .row .btm " to utsMapOf("position" to "relative", "top" to "-10rpx", "marginTop" to "40rpx", "height" to "28rpx")))
            }
        /**
         * Left at true, so attributes not declared as props fall through to the root view.
         */
        var inheritAttrs = true
        /**
         * Empty option tables: the page declares no injections, emits or props.
         */
        var inject: Map<String, Map<String, Any>> = utsMapOf()
        var emits: Map<String, Any> = utsMapOf()
        var props = normalizePropsOptions(utsMapOf())
        /**
         * No prop keys need casting, since the page declares no props.
         */
        var propsNeedCastKeys = utsArrayOf<String>(
            
        )
        /**
         * Empty because both child components are resolved by class inside the render function.
         */
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}

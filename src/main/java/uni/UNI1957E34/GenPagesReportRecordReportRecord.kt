/*
 * Defines a uni-app page that shows a sleep record screen: a title drawn letter by letter in
 * different colors, a profile card with height, age and weight, and a list of month groups, each
 * with sleep or nap entries that have a progress bar and a score. The setup function builds two
 * reactive arrays and the navigation helpers, then returns a render function that reads them on
 * each render to build the node tree. Age is worked out by getAge from a birthday string during
 * every render. Styles come from a lazily built map that merges this page's rules with the app's
 * shared rules.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.createCommentVNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.dec
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.replace
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

/**
 * Page component whose options live in the companion object; instances are created with the
 * component instance and renderer name, which are handed straight to Page.
 */
open class GenPagesReportRecordReportRecord : Page {
    /**
     * Passes both arguments to Page unchanged and adds no state of its own.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer){
    }
    /**
     * Holds the static component options: the merged styles, empty props, injections, emits and
     * child components, and the setup function that yields the render function.
     */
    companion object {
        /**
         * Built once, on first access, by merging this page's styles0 with GenApp.styles; later
         * reads reuse the same merged map.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            normalizeCssStyles(utsArrayOf(
                styles0
            ), utsArrayOf(
                GenApp.styles
            ))
        }
        /**
         * Every option below is empty, so the page takes no props, declares no events, injects
         * nothing and registers no child components.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf()
        var props: Map<String, Map<String, Any?>> = normalizePropsOptions(utsMapOf())
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf()
        var components: Map<String, CreateVueComponent> = utsMapOf()
        /**
         * Runs once per page instance; getCurrentInstance is force-unwrapped, so calling it
         * outside component setup throws. The local functions below close over titlelist and
         * reportList, and the returned lambda is the render function.
         */
        var setup: (__props: GenPagesReportRecordReportRecord) -> Any? = fun(__props): Any? {
            // The `!!` assumes setup runs while a component instance is active.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesReportRecordReportRecord
            val _cache = __ins.renderCache
            // Four entries, one per title character, each with its own color; the render loop
            // emits one text node per entry so every character keeps its color.
            val titlelist = reactive(utsArrayOf(
                ListItem3(txt = "睡", color = "#ad7fa6"),
                ListItem3(txt = "眠", color = "#8f66a4"),
                ListItem3(txt = "档", color = "#835da3"),
                ListItem3(txt = "案", color = "#653d9e")
            ));
            // Two month groups, each holding one type 0 entry and one type 1 entry. The type picks
            // the bar gradient, number color and tag text at render time; percentages sets both
            // the bar width and the number shown.
            val reportList = reactive(
                utsArrayOf(
                    monthListType(month = "2025年 三月", date = "04/01", reportList = utsArrayOf<reportListItemType>(
                        reportListItemType(type = 0, startTime = "21:00", endTime = "05:00", percentages = 70, duration = "5时20分"),
                        reportListItemType(type = 1, startTime = "13:00", endTime = "14:20", percentages = 80, duration = "1时20分")
                    )),
                    monthListType(month = "2025年 二月", date = "03/01", reportList = utsArrayOf<reportListItemType>(
                        reportListItemType(type = 0, startTime = "21:00", endTime = "05:00", percentages = 75, duration = "5时40分"),
                        reportListItemType(type = 1, startTime = "13:00", endTime = "14:20", percentages = 90, duration = "1时40分")
                    ))
                )
            );
            // Pops the current page off the navigation stack; passing null uses default options.
            fun goback() {
                uni_navigateBack(null);
            }
            // Opens the personal page on top of this one, so going back from there returns here.
            fun toSetings() {
                uni_navigateTo(NavigateToOptions(url = "/pages/personal/personal"));
            }
            // Emits a global "test" event before leaving, so any listener receives the message
            // while this page is still on the stack.
            fun gotoReport() {
                // The payload is "msg:" followed by the decimal digits of the current millisecond
                // timestamp; the radix 10 keeps it plain digits.
                uni__emit("test", "msg:" + Date.now().toString(10));
                // Runs after the emit, so the page closes only once the event has been sent.
                uni_navigateBack(null);
            }
            // Returns whole years between the birthday and today, clamped at 0. Hyphens are
            // swapped for slashes before the Date is built, and the year difference is lowered by
            // one when this year's birthday has not come yet.
            fun getAge(birthdayString: String): Number {
                // 将字符串中的 '-' 替换为 '/'
                val dateString = birthdayString.replace(UTSRegExp("-", "g"), "/");
                // 存放生日的日期对象
                val birthday = Date(dateString);
                // Logs the normalized string, the parsed Date and its year, which shows whether
                // the string parsed to the year expected.
                console.log("birth", dateString, birthday, birthday.getFullYear());
                // 存放今日的日期对象
                run {
                    // Today's date is read on each call, so the age follows the clock at render
                    // time.
                    val today = Date();
                    // Starts from the plain year difference, which overcounts by one until the
                    // birthday month and day arrive.
                    var age = today.getFullYear() - birthday.getFullYear();
                    // 判断出生月日与今月月日的大小
                    val monthChange = today.getMonth() - birthday.getMonth();
                    // `&&` binds tighter than `||`, so the day check applies only when the months
                    // match. Example: birthday month index 7 and today month index 2 gives
                    // monthChange -5, so a difference of 25 years becomes 24; the same month with
                    // today's day lower than the birth day also lowers it.
                    if (monthChange < 0 || numberEquals(monthChange, 0) && today.getDate() < birthday.getDate()) {
                        // Counts the birthday that has not happened yet this year.
                        age--;
                    }
                    // A birthday later than today gives a negative age, which is shown as 0
                    // instead.
                    if (age < 0) {
                        // Returning inside run leaves getAge itself, because run is inline and
                        // allows a non-local return.
                        return 0;
                    }
                    // Age after the birthday adjustment, never below 0.
                    return age;
                }
            }
            // Render function: it reads titlelist, reportList and userinfo each time it runs, so a
            // change to any of them shows up on the next render.
            return fun(): Any? {
                // Root scroll-view; the top bar is fixed at the top with a high z-index, and the
                // main class adds top padding so content starts below it. The profile card unwraps
                // userinfo and calls it with a key and a fallback (0 for height and weight, a
                // birthday string for age), and passes the birthday to getAge.
                return createElementVNode("scroll-view", utsMapOf("class" to "main"), utsArrayOf(
                    createElementVNode("view", utsMapOf("class" to "top _flex"), utsArrayOf(
                        createElementVNode("view", utsMapOf("class" to "click_btn", "onClick" to fun(){
                            // A new lambda is made on each render, which is why this node carries
                            // patch flag 8 with "onClick" listed as a dynamic prop, so the patcher
                            // re-binds only that handler.
                            goback()
                        }), utsArrayOf(
                            createElementVNode("image", utsMapOf("class" to "back_icon", "src" to "/static/image/about/back.png"))
                        ), 8, utsArrayOf(
                            "onClick"
                        )),
                        createCommentVNode("v-if", true)
                    )),
                    createElementVNode("view", utsMapOf("class" to "body"), utsArrayOf(
                        createElementVNode("view", utsMapOf("class" to "header-row _flex"), utsArrayOf(
                            createElementVNode("view", utsMapOf("class" to "header-title _flex"), utsArrayOf(
                                createElementVNode(Fragment, null, RenderHelpers.renderList(unref(titlelist), fun(item, index, __index, _cached): Any {
                                    // Patch flag 5 marks text and style as dynamic; the key is the
                                    // array index, so entries are matched by position when the
                                    // list changes.
                                    return createElementVNode("text", utsMapOf("class" to "header-title-txt", "style" to normalizeStyle(utsMapOf("color" to item.color)), "key" to index), toDisplayString(item.txt), 5 /* TEXT, STYLE */)
                                }), 128 /* KEYED_FRAGMENT */)
                            )),
                            createElementVNode("view", utsMapOf("class" to "setings", "onClick" to ::toSetings), utsArrayOf(
                                createElementVNode("image", utsMapOf("style" to normalizeStyle(utsMapOf("width" to "45.32rpx", "height" to "45.32rpx")), "src" to "/static/image/reportRecord/setings.png"), null, 4 /* STYLE */)
                            ))
                        )),
                        createElementVNode("view", utsMapOf("class" to "detail _flex"), utsArrayOf(
                            createElementVNode("view", utsMapOf("class" to "detail-ico"), utsArrayOf(
                                createElementVNode("image", utsMapOf("style" to normalizeStyle(utsMapOf("width" to "225.45rpx", "height" to "208.12rpx")), "src" to "/static/image/reportRecord/ip.png", "mode" to ""), null, 4 /* STYLE */)
                            )),
                            createElementVNode("view", utsMapOf("class" to "detail-info _flex"), utsArrayOf(
                                createElementVNode("view", utsMapOf("class" to "info-item _flex"), utsArrayOf(
                                    createElementVNode("text", utsMapOf("class" to "xian")),
                                    " ",
                                    createElementVNode("text", utsMapOf("class" to "info-item-text"), "身高:"),
                                    " ",
                                    createElementVNode("text", utsMapOf("class" to "info-item-num"), toDisplayString(unref(userinfo)("height", 0)), 1 /* TEXT */),
                                    createElementVNode("text", utsMapOf("class" to "info-item-text"), "cm")
                                )),
                                createElementVNode("view", utsMapOf("class" to "info-item _flex"), utsArrayOf(
                                    createElementVNode("text", utsMapOf("class" to "xian")),
                                    " ",
                                    createElementVNode("text", utsMapOf("class" to "info-item-text"), "年龄:"),
                                    createElementVNode("text", utsMapOf("class" to "info-item-num"), toDisplayString(getAge(unref(userinfo)("birthday", "2000-8-12") as String)), 1 /* TEXT */),
                                    createElementVNode("text", utsMapOf("class" to "info-item-text"), "岁")
                                )),
                                createElementVNode("view", utsMapOf("class" to "info-item _flex"), utsArrayOf(
                                    createElementVNode("text", utsMapOf("class" to "xian")),
                                    " ",
                                    createElementVNode("text", utsMapOf("class" to "info-item-text"), "体重:"),
                                    createElementVNode("text", utsMapOf("class" to "info-item-num"), toDisplayString(unref(userinfo)("weight", 0)), 1 /* TEXT */),
                                    createElementVNode("text", utsMapOf("class" to "info-item-text"), "kg")
                                ))
                            ))
                        )),
                        createElementVNode("view", utsMapOf("class" to "list"), utsArrayOf(
                            createElementVNode(Fragment, null, RenderHelpers.renderList(unref(reportList), fun(item, index, __index, _cached): Any {
                                // One block per month group keyed by its index; month and date
                                // texts are flagged 1, so only their text is compared on update.
                                return createElementVNode("view", utsMapOf("class" to "list_item", "key" to index), utsArrayOf(
                                    createElementVNode("text", utsMapOf("class" to "month"), toDisplayString(item.month), 1 /* TEXT */),
                                    createElementVNode("text", utsMapOf("class" to "date"), toDisplayString(item.date), 1 /* TEXT */),
                                    createElementVNode(Fragment, null, RenderHelpers.renderList(item.reportList, fun(reportItem, reportIndex, __index, _cached): Any {
                                        // Inner entries are keyed by their index inside the group,
                                        // which needs to be unique only within that fragment. Type
                                        // 1 adds the afternoonNap and afternoonNap_num classes
                                        // (type 0 adds neither), the inline width such as 70
                                        // becoming "70%" replaces the schedule rule's 60% default,
                                        // and the tag reads the nap label for type 1 and the sleep
                                        // label otherwise. Every tag calls gotoReport.
                                        return createElementVNode("view", utsMapOf("class" to "report_item", "key" to reportIndex), utsArrayOf(
                                            createElementVNode("view", utsMapOf("class" to "report_box _flex"), utsArrayOf(
                                                createElementVNode("view", utsMapOf("class" to "report_box_left"), utsArrayOf(
                                                    createElementVNode("view", utsMapOf("class" to "left_row1 _flex"), utsArrayOf(
                                                        createElementVNode("text", utsMapOf("class" to "row1_txt"), " 睡眠时长 "),
                                                        createElementVNode("text", utsMapOf("class" to "row1_txt"), toDisplayString(reportItem.duration), 1 /* TEXT */)
                                                    )),
                                                    createElementVNode("view", utsMapOf("class" to "left_row2 proportion"), utsArrayOf(
                                                        createElementVNode("view", utsMapOf("class" to normalizeClass(utsArrayOf(
                                                            utsMapOf("afternoonNap" to reportItem.type),
                                                            "schedule"
                                                        )), "style" to normalizeStyle(utsMapOf("width" to reportItem.percentages + "%"))), null, 6 /* CLASS, STYLE */)
                                                    )),
                                                    createElementVNode("view", utsMapOf("class" to "left_row3 _flex"), utsArrayOf(
                                                        createElementVNode("text", utsMapOf("class" to "time"), toDisplayString(reportItem.startTime), 1 /* TEXT */),
                                                        createElementVNode("text", utsMapOf("class" to "time"), toDisplayString(reportItem.endTime), 1 /* TEXT */)
                                                    ))
                                                )),
                                                createElementVNode("text", utsMapOf("class" to normalizeClass(utsArrayOf(
                                                    "report_box_num",
                                                    utsMapOf("afternoonNap_num" to reportItem.type)
                                                ))), toDisplayString(reportItem.percentages), 3 /* TEXT, CLASS */)
                                            )),
                                            createElementVNode("view", utsMapOf("class" to "clouds_tag _flex"), utsArrayOf(
                                                createElementVNode("view", utsMapOf("class" to "clouds_tag_box", "onClick" to ::gotoReport), utsArrayOf(
                                                    createElementVNode("image", utsMapOf("class" to "clouds_tag_img", "style" to normalizeStyle(utsMapOf("width" to "160rpx", "height" to "96.8rpx")), "src" to "/static/image/reportRecord/clouds.png", "mode" to ""), null, 4 /* STYLE */),
                                                    createElementVNode("text", utsMapOf("class" to "clouds_tag_text"), toDisplayString(if (numberEquals(reportItem.type, 1)) {
                                                        "午觉报告"
                                                    } else {
                                                        "睡眠报告"
                                                    }), 1 /* TEXT */)
                                                ))
                                            ))
                                        ))
                                    }), 128 /* KEYED_FRAGMENT */)
                                ))
                            }), 128 /* KEYED_FRAGMENT */)
                        ))
                    ))
                ))
            }
        }
        /**
         * Getter, so each read builds a new map; styles reads it once inside its lazy block.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are class names. A padStyleMapOf value is a rule for the class on its own,
                // while a nested map keyed by an ancestor selector such as ".list .list_item "
                // applies only when the element sits under those ancestors. afternoonNap is on the
                // same element as schedule and swaps in its own gradient, with its property keys
                // written with a leading "!". afternoonNap_num changes only the number color.
                return utsMapOf("main" to padStyleMapOf(utsMapOf("height" to "100%", "paddingTop" to "200rpx", "backgroundImage" to "linear-gradient(to bottom, #08002c, #050003)", "backgroundColor" to "rgba(0,0,0,0)")), "top" to padStyleMapOf(utsMapOf("position" to "fixed", "top" to 0, "width" to "100%", "height" to "180rpx", "zIndex" to 1000, "backgroundImage" to "none", "backgroundColor" to "#08002c", "marginTop" to 0, "justifyContent" to "space-between", "alignItems" to "flex-end")), "click_btn" to utsMapOf(".top " to utsMapOf("paddingTop" to "20rpx", "paddingRight" to "50rpx", "paddingBottom" to "20rpx", "paddingLeft" to "50rpx", "width" to "120rpx")), "click_btn_right" to utsMapOf(".top " to utsMapOf("position" to "relative")), "back_icon" to utsMapOf(".top " to utsMapOf("width" to "17.5rpx", "height" to "29.83rpx")), "right_icon" to utsMapOf(".top " to utsMapOf("width" to "35.66rpx", "height" to "38.32rpx")), "body" to padStyleMapOf(utsMapOf("paddingTop" to "36.5rpx", "paddingRight" to 0, "paddingBottom" to "36.5rpx", "paddingLeft" to 0)), "header-row" to padStyleMapOf(utsMapOf("display" to "flex", "width" to "100%", "justifyContent" to "space-between", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx")), "header-title" to utsMapOf(".header-row " to utsMapOf("display" to "flex", "whiteSpace" to "nowrap", "overflow" to "hidden", "textOverflow" to "ellipsis")), "header-title-txt" to utsMapOf(".header-row " to utsMapOf("fontWeight" to "700", "fontSize" to "48rpx", "color" to "#7c55a2")), "setings" to utsMapOf(".header-row " to utsMapOf("width" to "45rpx", "height" to "45rpx")), "detail" to padStyleMapOf(utsMapOf("alignItems" to "center", "justifyContent" to "space-between", "marginTop" to "20rpx", "paddingTop" to 0, "paddingRight" to "20rpx", "paddingBottom" to 0, "paddingLeft" to "20rpx")), "detail-ico" to utsMapOf(".detail " to utsMapOf("width" to "225rpx", "height" to "208rpx", "marginLeft" to "50rpx")), "detail-info" to utsMapOf(".detail " to utsMapOf("width" to "340rpx", "height" to "337rpx", "backgroundColor" to "#0c0816", "flexDirection" to "column", "justifyContent" to "space-between", "paddingTop" to "40rpx", "paddingRight" to "20rpx", "paddingBottom" to "40rpx", "paddingLeft" to "20rpx", "boxSizing" to "border-box")), "xian" to utsMapOf(".detail .detail-info " to utsMapOf("width" to "9rpx", "height" to "32rpx", "backgroundImage" to "linear-gradient(to bottom, #5A2C82, #9B57B1)", "backgroundColor" to "rgba(0,0,0,0)", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx")), "info-item-text" to utsMapOf(".detail .detail-info " to utsMapOf("fontFamily" to "SourceHanSansCN", "fontWeight" to "400", "fontSize" to "31rpx", "color" to "#FFFFFF", "lineHeight" to "40rpx", "height" to "40rpx")), "info-item-num" to utsMapOf(".detail .detail-info " to utsMapOf("fontFamily" to "SourceHanSansCN", "fontWeight" to "700", "fontSize" to "40rpx", "color" to "#FFFFFF", "lineHeight" to "40rpx", "height" to "40rpx", "marginTop" to 0, "marginRight" to "10rpx", "marginBottom" to 0, "marginLeft" to "10rpx")), "list" to padStyleMapOf(utsMapOf("marginTop" to "40rpx")), "list_item" to utsMapOf(".list " to utsMapOf("marginTop" to "40rpx")), "month" to utsMapOf(".list .list_item " to utsMapOf("fontSize" to "41.66rpx", "color" to "#353535", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx")), "date" to utsMapOf(".list .list_item " to utsMapOf("color" to "#FFFFFF", "fontSize" to "28rpx", "marginTop" to "20rpx", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx")), "report_item" to utsMapOf(".list .list_item " to utsMapOf("paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx")), "clouds_tag" to utsMapOf(".list .list_item .report_item " to utsMapOf("justifyContent" to "flex-end", "marginTop" to "-80rpx", "marginRight" to "-20rpx", "position" to "relative")), "clouds_tag_img" to utsMapOf(".list .list_item .report_item .clouds_tag " to utsMapOf("position" to "relative", "zIndex" to -1)), "clouds_tag_text" to utsMapOf(".list .list_item .report_item " to utsMapOf("position" to "absolute", "top" to "50%", "left" to "50%", "transform" to "translateX(-50%)", "width" to "100rpx", "height" to "40rpx", "textAlign" to "center", "fontSize" to "24.3rpx", "color" to "#ffffff")), "report_box" to utsMapOf(".list .list_item " to utsMapOf("height" to "200rpx", "width" to "100%", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx", "paddingTop" to "38.16rpx", "paddingRight" to "47.82rpx", "paddingBottom" to "38.16rpx", "paddingLeft" to "47.82rpx", "backgroundColor" to "#0c081f", "marginTop" to "38rpx", "boxSizing" to "border-box", "justifyContent" to "space-between")), "report_box_left" to utsMapOf(".list .list_item .report_box " to utsMapOf("width" to "408rpx")), "row1_txt" to utsMapOf(".list .list_item .report_box .report_box_left " to utsMapOf("fontSize" to "28rpx", "color" to "#ffffff")), "left_row1" to utsMapOf(".list .list_item .report_box .report_box_left " to utsMapOf("justifyContent" to "space-between")), "left_row3" to utsMapOf(".list .list_item .report_box .report_box_left " to utsMapOf("justifyContent" to "space-between")), "proportion" to utsMapOf(".list .list_item .report_box .report_box_left " to utsMapOf("width" to "408rpx", "height" to "7rpx", "backgroundColor" to "#353535", "borderTopLeftRadius" to "10rpx", "borderTopRightRadius" to "10rpx", "borderBottomRightRadius" to "10rpx", "borderBottomLeftRadius" to "10rpx", "marginTop" to "28rpx", "marginRight" to 0, "marginBottom" to "28rpx", "marginLeft" to 0)), "schedule" to utsMapOf(".list .list_item .report_box .report_box_left .proportion " to utsMapOf("height" to "100%", "backgroundImage" to "linear-gradient(to right, #5A2C82, #9B57B1)", "backgroundColor" to "rgba(0,0,0,0)", "borderTopLeftRadius" to "6rpx", "borderTopRightRadius" to "6rpx", "borderBottomRightRadius" to "6rpx", "borderBottomLeftRadius" to "6rpx", "width" to "60%")), "afternoonNap" to utsMapOf(".list .list_item .report_box .report_box_left .proportion " to utsMapOf("!backgroundImage" to "linear-gradient(to right, #e9c479, #795191)", "!backgroundColor" to "rgba(0,0,0,0)")), "time" to utsMapOf(".list .list_item .report_box .report_box_left " to utsMapOf("color" to "#353535", "fontSize" to "21rpx", "lineHeight" to "26rpx")), "report_box_num" to utsMapOf(".list .list_item .report_box " to utsMapOf("fontSize" to "60rpx", "fontWeight" to "700", "color" to "#8f67a4", "marginTop" to "-20rpx")), "afternoonNap_num" to utsMapOf(".list .list_item .report_box " to utsMapOf("color" to "#d3aa94")));
            }
    }
}

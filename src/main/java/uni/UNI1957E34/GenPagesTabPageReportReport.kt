/*
 * Renders a report page with two tabs, "日报告" and "睡眠趋势", each backed by its own web-view.
 * Switching tabs only toggles visibility, so both pages stay loaded. When the report page asks for
 * visibility settings, or reports that the network is back, the setup fetches them from
 * getDayReportIsShowApi. It reads the android section of the response into a ShowFlag, saves it to
 * storage and sends it as JSON to both web-views through evalJS. Web-view references are only
 * filled in onMounted, and until then every evalJS call is skipped by the safe call.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.getElementById
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.runtime.UniWebViewElement
import io.dcloud.uniapp.runtime.UniWebViewMessageEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.watchEffect
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER")
open class GenPagesTabPageReportReport : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
    }
    /**
     * Only compared with 1, which shows the two fixed bottom images.
     */
    open var selectedIndex: Number by `$props`
    /**
     * Read by the first watchEffect, so any change to it resets the visible tab to the daily
     * report.
     */
    open var reportIndex: Number by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesTabPageReportReport) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesTabPageReportReport
            val _cache = __ins.renderCache
            // A value of 0 shows the report web-view and 1 shows the sleep-trend web-view; any
            // other value hides both.
            val tabIndex = ref<Number>(0)
            fun setTabIndex(index: Number) {
                tabIndex.value = index
            }
            // 当前webview实例对象
            val webviewOb = ref<UniWebViewElement?>(null)
            // 睡眠webview实例对象
            val webviewObSleep = ref<UniWebViewElement?>(null)
            // Calls the page function receive inside the report web-view with a fixed string; it
            // does nothing before onMounted has set webviewOb.
            fun evalJS()
            {
                webviewOb.value?.evalJS("receive('我是传过去的')");
            }

            // Holds state.show_flag, which the catch branch below sends when the request fails.
            val myShowFlag = computed(fun(): ShowFlag? {
                return state.show_flag
            }
            )
            fun getDayReportIsShow() {
                // Expects the path data.mobilePlatforms.android in the response; each !! throws at
                // the first missing level.
                getDayReportIsShowApi(UTSJSONObject()).then(fun(res: UTSJSONObject){
                    console.log("see see 接口返回啥=======", res["data"]);
                    val dataObj = res.getJSON("data")!!
                    val mobilePlatforms = dataObj.getJSON("mobilePlatforms")!!
                    val android = mobilePlatforms.getJSON("android")!!
                    // 根据接口数据获取日报、睡眠趋势、微信一键登录是否展示
                    val reportVisibility = android.getJSON("reportVisibility")
                    val wechatButton = android.getJSON("wechatButton")
                    val sleepTrend = android.getJSON("sleepTrend")
                    val loginPage = android.getJSON("loginPage")
                    // All four entries must exist and hold booleans; they map to ShowFlag as
                    // reportVisibility.show to flag, loginPage.showMobileType to showSms,
                    // wechatButton.show to showWX and sleepTrend.show to sleepTrend.
                    val report = reportVisibility!!.getBoolean("show")!!
                    val loginShowMobile = loginPage!!.getBoolean("showMobileType")!!
                    val wxLogin = wechatButton!!.getBoolean("show")!!
                    val sleepTrendShow = sleepTrend!!.getBoolean("show")!!
                    // 控制日报显示隐藏
                    val showFlag = ShowFlag(
                        handle = "changeIsShow",
                        flag = report,
                        showSms = loginShowMobile,
                        showWX = wxLogin,
                        sleepTrend = sleepTrendShow
                    )
                    console.log("log...=====.", showFlag)
                    // 存储展示隐藏数据
                    uni_setStorageSync("show_flag", showFlag);
                    setShowFlag(showFlag)
                    // 将是否已经获取到了是否展示的标记放置缓存
                    uni_setStorageSync("has_get_show_flag", true)
                    // The resulting script looks like
                    // evalVueHandle({"handle":"changeIsShow","flag":true,...}). The same payload
                    // goes to both pages, and each page reads the fields it needs.
                    webviewOb.value?.evalJS("evalVueHandle(" +
                        JSON.stringify(showFlag) +
                        ")")
                    webviewObSleep.value?.evalJS("evalVueHandle(" +
                        JSON.stringify(showFlag) +
                        ")")
                }).`catch`(fun(err: Any?){
                    // On failure, both pages get whatever myShowFlag currently holds instead of
                    // fresh data.
                    webviewOb.value?.evalJS("evalVueHandle(" +
                        JSON.stringify(myShowFlag.value) +
                        ")")
                    webviewObSleep.value?.evalJS("evalVueHandle(" +
                        JSON.stringify(myShowFlag.value) +
                        ")")
                })
            }

            // Only the first element of the message data array is read; the three type checks are
            // separate ifs, so each message is tested against all of them.
            fun handleMessage(event: UniWebViewMessageEvent) {
                console.log("接收到的消息：" + JSON.stringify(event.detail.data[0]));
                val type = event.detail.data[0]["type"]
                if (type == "getIsShow") {
                    getDayReportIsShow();
                }
                // The network message carries hasNetwork, and only a boolean true triggers a
                // fetch.
                if (type == "networkChange") {
                    console.log("接收到的消息11111：" + toString_number_nullable(event.detail.data[0]["hasNetwork"], 10));
                    if (event.detail.data[0]["hasNetwork"] == true) {
                        console.log("这里是否触发")
                        // 是否已经获取了有网显示隐藏日报的接口了
                        val hasGetShowFlag = uni_getStorageSync("has_get_show_flag")
                        // If an earlier fetch succeeded, the marker is true and no request is
                        // sent. So only a network recovery before any successful fetch causes a
                        // call.
                        if (hasGetShowFlag == true) return
                        getDayReportIsShow();
                    }
                }
                // The src value is converted to a string and appended directly after "src=" in the
                // internal webview page URL.
                if (type == "gotoQuote") {
                    uni_navigateTo(NavigateToOptions(url = "/pages/webview/webview?src=" + toString_number_nullable(event.detail.data[0]["src"], 10)));
                }
            }
            // The sleep-trend page has no type field; it uses gotoQuote with the string "true",
            // and a boolean true does not match.
            fun sleepTrendsMessage(event: UniWebViewMessageEvent) {
                console.log("sleepTrendsMessage：" + JSON.stringify(event.detail.data[0]));
                // Compared as the string "true", so a boolean value in gotoQuote does not
                // navigate.
                if (event.detail.data[0]["gotoQuote"] == "true") {
                    uni_navigateTo(NavigateToOptions(url = "/pages/webview/webview?src=" + toString_number_nullable(event.detail.data[0]["src"], 10)));
                }
            }
            // Both branches set tabIndex to 0, so each rerun caused by a change to reportIndex
            // returns the view to the daily report tab.
            watchEffect(fun(){
                if (__props.reportIndex > 0) {
                    tabIndex.value = 0;
                }
                tabIndex.value = 0;
            }
            );
            watchEffect(fun(){
                numberEquals(__props.selectedIndex, 1);
            }
            );
            // The ids match the ones given to the two web-view nodes in the render function; the
            // casts expect both elements to exist at mount time.
            onMounted(fun(){
                webviewOb.value = getElementById("myweb") as UniWebViewElement
                webviewObSleep.value = getElementById("sleepTrends") as UniWebViewElement
            }
            );
            onLoad(fun(option: OnLoadOptions){
            }
            );
            // vShow hides nodes without removing them, so both web-views keep running while hidden
            // and can still receive evalJS calls.
            return fun(): Any? {
                return createElementVNode("view", utsMapOf("class" to "main"), utsArrayOf(
                    createElementVNode("view", utsMapOf("class" to "top"), utsArrayOf(
                        createElementVNode("view", utsMapOf("class" to "tab_box _flex"), utsArrayOf(
                            createElementVNode("text", utsMapOf("onClick" to fun(){
                                // Tapping a tab changes only tabIndex, and the render function
                                // derives the active_text class and the web-view visibility from
                                // it.
                                setTabIndex(0)
                            }
                            , "class" to normalizeClass(utsArrayOf(
                                "text text_first",
                                utsMapOf("active_text" to numberEquals(tabIndex.value, 0))
                            ))), "日报告", 10, utsArrayOf(
                                "onClick"
                            )),
                            createElementVNode("text", utsMapOf("onClick" to fun(){
                                setTabIndex(1)
                            }
                            , "class" to normalizeClass(utsArrayOf(
                                "text",
                                utsMapOf("active_text" to numberEquals(tabIndex.value, 1))
                            ))), "睡眠趋势", 10, utsArrayOf(
                                "onClick"
                            ))
                        ))
                    )),
                    withDirectives(createElementVNode("web-view", utsMapOf("id" to "myweb", "src" to "/static/webview/report_webview.html", "onMessage" to ::handleMessage), null, 40, utsArrayOf(
                        "src"
                    )), utsArrayOf(
                        utsArrayOf(
                            vShow,
                            numberEquals(tabIndex.value, 0)
                        )
                    )),
                    withDirectives(createElementVNode("web-view", utsMapOf("id" to "sleepTrends", "src" to "/static/webview/sleepTrends.html", "onMessage" to ::sleepTrendsMessage), null, 544), utsArrayOf(
                        utsArrayOf(
                            vShow,
                            numberEquals(tabIndex.value, 1)
                        )
                    )),
                    withDirectives(createElementVNode("image", utsMapOf("class" to "fixed", "src" to "/static/image/tabbar/report/report_btm.png"), null, 512), utsArrayOf(
                        utsArrayOf(
                            vShow,
                            numberEquals(__props.selectedIndex, 1)
                        )
                    )),
                    withDirectives(createElementVNode("image", utsMapOf("class" to "fixed_btm", "src" to "/static/image/tabbar/report/report_btm_bg.png"), null, 512), utsArrayOf(
                        utsArrayOf(
                            vShow,
                            numberEquals(__props.selectedIndex, 1)
                        )
                    ))
                ))
            }
        }
        /**
         * Computed lazily on first access by normalizing styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            normalizeCssStyles(utsArrayOf(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Nested keys such as ".main .top " limit a class rule to elements under those
                // ancestors. For example, active_text only restyles tab labels inside .top in
                // .main.
                return utsMapOf("main" to padStyleMapOf(utsMapOf("position" to "relative", "width" to "100%", "height" to "100%", "backgroundImage" to "none", "backgroundColor" to "#060018")), "fixed_btm" to utsMapOf(".main " to utsMapOf("position" to "fixed", "bottom" to 0, "width" to "100%", "height" to "259.61rpx", "zIndex" to 1)), "fixed" to utsMapOf(".main " to utsMapOf("position" to "fixed", "bottom" to "124.5rpx", "width" to "100%", "height" to "96.98rpx", "zIndex" to 11111)), "top" to utsMapOf(".main " to utsMapOf("width" to "100%", "height" to "161rpx", "backgroundImage" to "none", "backgroundColor" to "#060019", "boxSizing" to "border-box", "paddingTop" to "91rpx")), "tab_box" to utsMapOf(".main .top " to utsMapOf("alignItems" to "center", "justifyContent" to "center")), "text" to utsMapOf(".main .top " to utsMapOf("fontFamily" to "SourceHanSansCN", "fontSize" to "31rpx", "color" to "#939393")), "text_first" to utsMapOf(".main .top " to utsMapOf("marginRight" to "35rpx")), "active_text" to utsMapOf(".main .top " to utsMapOf("fontFamily" to "SourceHanSansCN", "fontSize" to "44rpx", "color" to "#744992")));
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf("selectIndex" to null)
        /**
         * Declares both props as required Numbers, matching the properties delegated to `$props`
         * above.
         */
        var props = normalizePropsOptions(utsMapOf("selectedIndex" to utsMapOf("type" to "Number", "required" to true), "reportIndex" to utsMapOf("type" to "Number", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf()
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}

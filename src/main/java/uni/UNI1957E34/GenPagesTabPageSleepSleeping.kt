/*
 * Drives a sleep-recording page. About 500 ms after load it checks microphone and notification
 * authorization, asks Android for RECORD_AUDIO, and starts the xtfMicrecorder recorder once that
 * is granted. If either authorization is refused, a modal offers the settings screen or leaves the
 * page. The setup closure holds per-page state shared by its closures: the recording flag, the
 * long-press countdown, mask visibility and the back-press gate. A render function then binds that
 * state to the view tree. Holding the bottom button for three seconds navigates back, releasing it
 * early cancels, and unloading the page stops the recorder.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.createRequestPermissionListener
import io.dcloud.uniapp.extapi.getAppAuthorizeSetting
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.openAppAuthorizeSetting
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.framework.CSS_VAR_STATUS_BAR_HEIGHT
import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onBackPress
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.setInterval
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions
import uts.sdk.modules.xtfMicrecorder.RecorderData
import uts.sdk.modules.xtfMicrecorder.getAppDir
import uts.sdk.modules.xtfMicrecorder.start
import uts.sdk.modules.xtfMicrecorder.stop

/**
 * Page subclass with no members of its own; the framework builds it from a component instance and
 * renderer, and all behaviour comes from the companion's setup, styles and option fields.
 */
open class GenPagesTabPageSleepSleeping : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * Runs once per page instance. Its locals become that page's state, captured by the
         * closures below. Only ref values trigger a re-render; plain vars such as isUp and
         * pressInterval change silently.
         */
        var setup: (__props: GenPagesTabPageSleepSleeping) -> Any? = fun(__props: GenPagesTabPageSleepSleeping): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesTabPageSleepSleeping
            val _cache = __ins.renderCache
            // Returned from onBackPress: while true the back navigation is intercepted
            val can_back = ref(true)
            // Clears can_back before navigating so onBackPress returns false and the back
            // navigation goes through; in the other order the request would be intercepted.
            fun gen_goEnd_fn() {
                can_back.value = false;
                navigateBack(null);
            }
            val goEnd = ::gen_goEnd_fn
            val isRecord = ref(false)
            // Plain var, not reactive. It is written only inside the recorder callback below and
            // its 10 ms reset timer.
            var isUp = false
            val startRecord = fun(){
                console.log("开始录音");
                isRecord.value = true;
                // Turns on the recording flag, then starts the recorder with a RecorderData built
                // from the literal values, the directory from getAppDir and two String callbacks;
                // the second callback ignores its argument.
                start(RecorderData(300, getAppDir(), 44100, fun(res: String){
                    // While isUp is true no new timer is scheduled, so callbacks arriving within
                    // the 10 ms window leave only one reset pending.
                    if (!isUp) {
                        isUp = true;
                        setTimeout(fun(){
                            isUp = false;
                        }, 10);
                    }
                }
                , fun(res: String){}));
            }
            // Reads the current authorization state synchronously, then either runs the system
            // permission request or goes straight to the refusal modal. It is called only from the
            // onLoad timer.
            val getPermission = fun(){
                val authResult = getAppAuthorizeSetting();
                val microphoneAuthorized = authResult.microphoneAuthorized;
                val notificationAuthorized = authResult.notificationAuthorized;
                console.log("权限=======", authResult.notificationAuthorized, authResult.microphoneAuthorized);
                // A "denied" value in either field skips the system request; any other value for
                // both takes the request path.
                if (microphoneAuthorized != "denied" && notificationAuthorized != "denied") {
                    // The listener is created fresh on each call. Its confirm handler shows an
                    // explanatory modal with no cancel button 100 ms later, and its complete
                    // handler stops the listener.
                    val permissionListener = createRequestPermissionListener()!!;
                    permissionListener.onConfirm(fun(_: UTSArray<String>){
                        setTimeout(fun(){
                            showModal(ShowModalOptions(title = "录音分析睡眠状况,需要您授权录音和保存访问录音文件权限哦", showCancel = false, success = fun(res: UniShowModalResult){}));
                        }, 100);
                    });
                    permissionListener.onComplete(fun(_: UTSArray<String>){
                        permissionListener.stop();
                    });
                    // Only RECORD_AUDIO is requested, although notification authorization took
                    // part in the check above. Recording starts only when the first callback
                    // reports every requested permission as granted.
                    UTSAndroid.requestSystemPermission(UTSAndroid.getUniActivity()!!, utsArrayOf(
                        "android.permission.RECORD_AUDIO"
                    ), fun(allRight: Boolean, p: UTSArray<String>){
                        if (allRight) {
                            startRecord();
                        }
                    }
                    , fun(doNotAskAgain: Boolean, p: UTSArray<String>){
                        // Refusal at the system prompt ends in the same modal as the else branch:
                        // confirm opens the app's settings screen, cancel leaves the page through
                        // goEnd.
                        console.log("requestSystemPermission 权限被拒绝了");
                        showModal(ShowModalOptions(content = "没有授权,不能录音分析你的睡眠状况哦，是否授权？", success = fun(res: UniShowModalResult){
                            if (res.confirm) {
                                openAppAuthorizeSetting(OpenAppAuthorizeSettingOptions());
                            } else {
                                goEnd();
                            }
                        }
                        ));
                    });
                } else {
                    // Reached when either authorization already reads "denied"; no system request
                    // is made, and the user can only go to settings or leave.
                    showModal(ShowModalOptions(content = "没有授权,不能录音分析你的睡眠状况哦，是否授权？", success = fun(res: UniShowModalResult){
                        if (res.confirm) {
                            openAppAuthorizeSetting(OpenAppAuthorizeSettingOptions());
                        } else {
                            goEnd();
                        }
                    }
                    ));
                }
            }
            // Clears the flag and calls stop unconditionally, whether or not startRecord ran, for
            // example after a refused permission.
            val endRecord = fun(){
                console.log("录音结束");
                isRecord.value = false;
                stop();
            }
            // Holds the handle from the latest setInterval. It starts at 0, so the first
            // resetPress clears handle 0.
            var pressInterval: Number = 0
            // Seconds left in the long press, rendered inside the mask; handleTouchStart resets it
            // to 3 on each press.
            val pressDuration = ref<Number>(3)
            // Controls both the vShow on the mask and the active_btn class on the button, so the
            // two always switch together.
            val show_end_mask = ref(false)
            // Cancels the running countdown and hides the mask. It leaves pressDuration as it is,
            // which does not show while the mask is hidden.
            fun gen_resetPress_fn() {
                clearInterval(pressInterval);
                show_end_mask.value = false;
            }
            val resetPress = ::gen_resetPress_fn
            // Long press counts down once per second and ends the sleep at zero
            fun gen_handleTouchStart_fn(event: UniTouchEvent) {
                // Clearing first means a repeated touchstart without a touchend replaces the
                // countdown instead of running two intervals that each decrement.
                resetPress();
                pressDuration.value = 3;
                console.log("开始长按", pressDuration.value);
                show_end_mask.value = true;
                // Trace: the value starts at 3, becomes 2 after one second and 1 after two. At
                // three seconds it reaches 0, so goEnd runs, which needs an unbroken hold of about
                // three seconds.
                pressInterval = setInterval(fun(){
                    pressDuration.value = pressDuration.value - 1;
                    console.log("已长按: " + pressDuration.value.toString(10) + "秒");
                    if (pressDuration.value <= 0) {
                        goEnd();
                        // Stopping the interval after goEnd keeps the value from going negative
                        // and goEnd from being called again every second.
                        resetPress();
                    }
                }
                , 1000);
            }
            val handleTouchStart = ::gen_handleTouchStart_fn
            // Releasing before zero cancels the countdown without navigating; the next press
            // restarts from 3.
            fun gen_handleTouchEnd_fn(event: UniTouchEvent) {
                console.log("结束长按");
                resetPress();
            }
            val handleTouchEnd = ::gen_handleTouchEnd_fn
            // The 500 ms delay postpones the authorization check and any dialogs until after the
            // page has loaded.
            onLoad(fun(_options: OnLoadOptions){
                setTimeout(fun(){
                    getPermission();
                }, 500);
            }
            );
            // Stops the recorder whenever the page is removed, whether through goEnd or any other
            // navigation.
            onUnload(fun(){
                endRecord();
            }
            );
            // The body is empty. Coming back from the settings screen therefore does not re-run
            // getPermission, which only the onLoad timer triggers.
            onShow(fun(){}
            );
            onBackPress(fun(_options: OnBackPressOptions): Any? {
                return can_back.value;
            }
            );
            // Rebuilt on each reactive change. pressDuration feeds the mask text, while
            // show_end_mask drives the mask's vShow and the button's active_btn class.
            return fun(): Any? {
                val _component_dynamic_time = resolveEasyComponent("dynamic-time", GenComponentsDynamicTimeDynamicTimeClass)
                // The tree holds a clock icon, the dynamic-time component, the circle with its
                // mask, moon and cloud images, and the long-press button carrying both touch
                // handlers.
                return createElementVNode("view", utsMapOf("class" to "main _rel"), utsArrayOf(
                    createElementVNode("image", utsMapOf("class" to "logo_clock", "src" to "/static/image/tabbar/sleep/record.png")),
                    createElementVNode("view", utsMapOf("class" to "_flex _flex_x_c", "style" to normalizeStyle(utsMapOf("margin-top" to "200rpx"))), utsArrayOf(
                        createVNode(_component_dynamic_time, utsMapOf("class" to "_fff _fb fz100"))
                    ), 4),
                    createElementVNode("view", utsMapOf("class" to "_flex _flex_x_c _flex_y_c", "style" to normalizeStyle(utsMapOf("margin-top" to "80rpx"))), utsArrayOf(
                        createElementVNode("view", utsMapOf("class" to "circle_view_up"), utsArrayOf(
                            createElementVNode("view", utsMapOf("class" to "circle_view")),
                            withDirectives(createElementVNode("view", utsMapOf("class" to "mask"), utsArrayOf(
                                createElementVNode("text", utsMapOf("class" to "mask_text"), toDisplayString(unref(pressDuration)), 1)
                            ), 512), utsArrayOf(
                                utsArrayOf(
                                    vShow,
                                    unref(show_end_mask)
                                )
                            )),
                            createElementVNode("image", utsMapOf("class" to "logo_moon", "src" to "/static/image/tabbar/sleep/sleeping.png")),
                            createElementVNode("image", utsMapOf("class" to "logo_yun2", "src" to "/static/image/tabbar/sleep/yun.png")),
                            createElementVNode("image", utsMapOf("class" to "logo_yun", "src" to "/static/image/tabbar/sleep/yun.png"))
                        ))
                    ), 4),
                    createElementVNode("view", utsMapOf("class" to "_flex _flex_x_c", "style" to normalizeStyle(utsMapOf("margin-top" to "168rpx"))), utsArrayOf(
                        createElementVNode("view", utsMapOf("onTouchstart" to fun(event: Any){
                            // Events arrive typed as Any and are cast before being passed on;
                            // neither handler reads the event.
                            handleTouchStart(event as UniTouchEvent)
                        }, "onTouchend" to fun(event: Any){
                            handleTouchEnd(event as UniTouchEvent)
                        }, "class" to normalizeClass(utsArrayOf(
                            "btn_text _flex _flex_x_c _flex_y_c",
                            utsMapOf("active_btn" to unref(show_end_mask))
                        ))), utsArrayOf(
                            createElementVNode("text", utsMapOf("class" to "_f888"), "长按结束睡眠")
                        ), 42, utsArrayOf(
                            "onTouchstart",
                            "onTouchend"
                        ))
                    ), 4)
                ))
            }
        }
        /**
         * Merges this page's rules with GenApp.styles, computed once on first access and reused
         * afterwards.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            normalizeCssStyles(utsArrayOf(styles0), utsArrayOf(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return utsMapOf("main" to padStyleMapOf(utsMapOf("height" to "100%", "paddingTop" to CSS_VAR_STATUS_BAR_HEIGHT, "backgroundImage" to "linear-gradient(to bottom, #08002c, #050003)", "backgroundColor" to "rgba(0,0,0,0)")), "fz54" to padStyleMapOf(utsMapOf("fontSize" to "54rpx")), "fz100" to padStyleMapOf(utsMapOf("fontSize" to "100rpx")), "logo_clock" to padStyleMapOf(utsMapOf("width" to "41rpx", "height" to "41rpx", "position" to "absolute", "top" to "118rpx", "left" to "60rpx")), "circle_view_up" to padStyleMapOf(utsMapOf("width" to "550rpx", "paddingTop" to "60rpx", "paddingRight" to "100rpx", "paddingBottom" to "60rpx", "paddingLeft" to "100rpx", "position" to "relative")), "circle_view" to utsMapOf(".circle_view_up " to utsMapOf("width" to "400rpx", "height" to "400rpx", "borderTopLeftRadius" to "200rpx", "borderTopRightRadius" to "200rpx", "borderBottomRightRadius" to "200rpx", "borderBottomLeftRadius" to "200rpx", "borderTopWidth" to "1rpx", "borderRightWidth" to "1rpx", "borderBottomWidth" to "1rpx", "borderLeftWidth" to "1rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffffff", "borderRightColor" to "#ffffff", "borderBottomColor" to "#ffffff", "borderLeftColor" to "#ffffff")), "mask" to utsMapOf(".circle_view_up " to utsMapOf("position" to "absolute", "top" to "50%", "left" to "54%", "zIndex" to 1, "transform" to "translate(-50%, -50%)", "width" to "520rpx", "height" to "520rpx", "borderTopLeftRadius" to "1200rpx", "borderTopRightRadius" to "1200rpx", "borderBottomRightRadius" to "1200rpx", "borderBottomLeftRadius" to "1200rpx", "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0.5)", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "mask_text" to utsMapOf(".circle_view_up .mask " to utsMapOf("color" to "#FFFFFF", "fontWeight" to "bold", "fontSize" to 80)), "logo_moon" to utsMapOf(".circle_view_up " to utsMapOf("width" to "460rpx", "height" to "480rpx", "position" to "absolute", "left" to "30rpx", "bottom" to "0rpx")), "logo_yun" to utsMapOf(".circle_view_up " to utsMapOf("width" to "100rpx", "height" to "60rpx", "position" to "absolute", "right" to "0rpx", "top" to "210rpx")), "logo_yun2" to utsMapOf(".circle_view_up " to utsMapOf("width" to "100rpx", "height" to "60rpx", "position" to "absolute", "right" to "150rpx", "top" to "130rpx")), "play_view" to utsMapOf(".circle_view_up " to utsMapOf("width" to "380rpx", "marginLeft" to "10rpx")), "logo_left" to utsMapOf(".circle_view_up .play_view " to utsMapOf("width" to "33rpx", "height" to "31rpx", "marginLeft" to "55rpx")), "logo_right" to utsMapOf(".circle_view_up .play_view " to utsMapOf("width" to "33rpx", "height" to "31rpx", "marginRight" to "60rpx")), "logo_middle" to utsMapOf(".circle_view_up .play_view " to utsMapOf("width" to "35rpx", "height" to "40rpx", "marginTop" to "40rpx", "marginRight" to "0rpx", "marginBottom" to "40rpx", "marginLeft" to "0rpx")), "btn_text" to padStyleMapOf(utsMapOf("width" to "314rpx", "height" to "88rpx", "borderTopLeftRadius" to 44, "borderTopRightRadius" to 44, "borderBottomRightRadius" to 44, "borderBottomLeftRadius" to 44, "borderTopWidth" to "1rpx", "borderRightWidth" to "1rpx", "borderBottomWidth" to "1rpx", "borderLeftWidth" to "1rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#888888", "borderRightColor" to "#888888", "borderBottomColor" to "#888888", "borderLeftColor" to "#888888", "transitionDuration" to "0.3s", "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0)")), "active_btn" to padStyleMapOf(utsMapOf("borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "backgroundImage" to "none", "backgroundColor" to "#220541")), "@TRANSITION" to utsMapOf("btn_text" to utsMapOf("duration" to "0.3s")))
            }
        /**
         * Empty option tables: the page declares no props, emits, injections or locally registered
         * components, and it inherits attributes.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf()
        var props = normalizePropsOptions(utsMapOf())
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf()
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}

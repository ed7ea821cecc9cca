/*
 * Renders the sleep tab page: a heading, a ring holding the dynamic-time component with moon and
 * cloud images, a start button, and a bottom background image. The image is shown only while the
 * selectedIndex prop equals 3. Pressing the button runs goSleep, which sends a user whose stored
 * id reads as 0 to the login page. Otherwise it calls checkPermission and navigates to the
 * sleeping page only when that returns true. checkPermission builds a new list of two permission
 * records on every call and marks each record whose authorization is not "denied". If any record
 * stays unmarked, it shows a modal that offers to open the app's authorization settings.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.getAppAuthorizeSetting
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.openAppAuthorizeSetting
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.framework.CSS_VAR_STATUS_BAR_HEIGHT
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions

/**
 * selectedIndex comes from the props declared in the companion, where it is required and typed
 * Number, so the parent must always pass it.
 */
open class GenPagesTabPageSleepSleep : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Delegates to $props, so the render function reads the parent's current value each time it
     * runs; numberEquals compares it with 3 to toggle the bottom image.
     */
    open var selectedIndex: Number by `$props`
    companion object {
        /**
         * setup defines the handlers as local closures and registers an empty onLoad. It returns
         * the render function, which the framework calls on each render, so goSleep is the same
         * function reference in every render.
         */
        var setup = fun(props: GenPagesTabPageSleepSleep): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesTabPageSleepSleep
            val _cache = __ins.renderCache
            // Returns true only when neither the microphone nor the notification authorization
            // reads "denied". Any other value, null included, counts as granted, because each
            // check tests only for inequality with "denied".
            fun gen_checkPermission_fn(): Boolean {
                val authResult = getAppAuthorizeSetting()
                // List order decides which permission the modal names: find returns the first
                // unmarked record. If both are denied, microphone is found first and only its
                // title is shown.
                var permissionList = utsArrayOf(
                    object : UTSJSONObject() {
                        var title = "麦克风"
                        var permission = "microphoneAuthorized"
                        var has = false
                    },
                    object : UTSJSONObject() {
                        var title = "通知"
                        var permission = "notificationAuthorized"
                        var has = false
                    }
                )
                // Each branch sets has on a record in the list just built. find only returns null
                // here if the permission key were missing from the list, so the null check is a
                // guard.
                if (authResult.microphoneAuthorized != "denied") {
                    var item = permissionList.find(fun(item): Boolean {
                        return item["permission"] == "microphoneAuthorized"
                    }
                    );
                    if (item != null) {
                        item["has"] = true
                    }
                }
                if (authResult.notificationAuthorized != "denied") {
                    var item = permissionList.find(fun(item): Boolean {
                        return item["permission"] == "notificationAuthorized"
                    }
                    );
                    if (item != null) {
                        item["has"] = true
                    }
                }
                // noPermission is null only when both records were marked, and that is the only
                // path that reaches return true.
                var noPermission = permissionList.find(fun(item): Boolean {
                    return item["has"] != true
                }
                );
                console.log(noPermission)
                console.log(permissionList)
                // Ask for the first missing permission and offer to open the app settings
                if (noPermission != null) {
                    // The title is turned into text with toString_number_nullable before it is
                    // concatenated. The success callback runs later, when the user answers.
                    // Confirming opens the system settings page, and cancelling does nothing.
                    showModal(ShowModalOptions(content = "没有" + noPermission["title"].toString_number_nullable(10) + "权限,不能录音分析你的睡眠状况哦，是否授权？", success = fun(modalRes: UniShowModalResult) {
                        if (modalRes.confirm) {
                            openAppAuthorizeSetting(OpenAppAuthorizeSettingOptions())
                        }
                    }
                    ))
                    // Returns at once, without waiting for the modal, so after changing settings
                    // the user has to press the button again to pass the check.
                    return false
                }
                return true
            }
            val checkPermission = ::gen_checkPermission_fn
            fun gen_goSleep_fn() {
                // The login check runs first, so a user whose id reads as 0 is never asked about
                // permissions. The 0 passed to value is also the value compared against, so a
                // missing id counts as not logged in.
                if (numberEquals(userinfo.value("id", 0), 0)) {
                    navigateTo(NavigateToOptions(url = "/pages/login/login"))
                    return
                }
                // 需要录音权限和通知权限
                if (!checkPermission()) {
                    // Stops navigation; checkPermission has already shown the modal by this point.
                    return
                }
                navigateTo(NavigateToOptions(url = "/pages/tabPage/sleep/sleeping"))
            }
            val goSleep = ::gen_goSleep_fn
            // The load handler is empty and its options are ignored, so page parameters have no
            // effect on this component.
            onLoad(fun(_options: OnLoadOptions) {}
            )
            return fun(): Any? {
                // Resolved inside the render function, so the lookup repeats on every render.
                val _component_dynamic_time = resolveEasyComponent("dynamic-time", GenComponentsDynamicTimeDynamicTimeClass)
                return createElementVNode("view", utsMapOf("class" to "main _rel"), utsArrayOf(
                    createElementVNode("view", utsMapOf("class" to "_flex _flex_x_c", "style" to normalizeStyle(utsMapOf("margin-top" to "178rpx"))), utsArrayOf(
                        createElementVNode("text", utsMapOf("class" to "_fff _fb", "style" to normalizeStyle(utsMapOf("font-size" to "64rpx"))), "Good Dream", 4)
                    ), 4),
                    createElementVNode("view", utsMapOf("class" to "_flex _flex_x_c _mt20"), utsArrayOf(
                        createElementVNode("text", utsMapOf("class" to "_fz28 _fff"), "分析睡眠与记录梦话鼾声")
                    )),
                    createElementVNode("view", utsMapOf("class" to "_flex _flex_x_c _flex_y_c", "style" to normalizeStyle(utsMapOf("margin-top" to "38rpx"))), utsArrayOf(
                        createElementVNode("view", utsMapOf("class" to "circle_view_up"), utsArrayOf(
                            createElementVNode("view", utsMapOf("class" to "circle_view"), utsArrayOf(
                                createElementVNode("view", utsMapOf("class" to "_flex _flex_x_c", "style" to normalizeStyle(utsMapOf("margin-top" to "94rpx"))), utsArrayOf(
                                    createVNode(_component_dynamic_time)
                                ), 4)
                            )),
                            createElementVNode("image", utsMapOf("class" to "logo_moon", "src" to "/static/image/tabbar/sleep/sleep_pre.png")),
                            createElementVNode("image", utsMapOf("class" to "logo_yun", "src" to "/static/image/tabbar/sleep/yun.png"))
                        ))
                    ), 4),
                    createElementVNode("view", utsMapOf("class" to "_flex _flex_x_c", "style" to normalizeStyle(utsMapOf("margin-top" to "178rpx"))), utsArrayOf(
                        createElementVNode("view", utsMapOf("onClick" to goSleep, "class" to "btn_text _flex _flex_x_c _flex_y_c"), utsArrayOf(
                            createElementVNode("text", utsMapOf("class" to "_fff"), "开始睡眠")
                        ))
                    ), 4),
                    withDirectives(createElementVNode("image", utsMapOf("class" to "btm_bg", "src" to "/static/image/tabbar/sleep/bottom_bg.png"), null, 512), utsArrayOf(
                        utsArrayOf(
                            vShow,
                            numberEquals(props.selectedIndex, 3)
                        )
                    ))
                ))
            }
            ;
        }
        /**
         * Computed once, on first access, by normalizing the single styles0 map; later reads reuse
         * the same result.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            normalizeCssStyles(utsArrayOf(
                styles0
            ))
        }
        /**
         * Builds a new map on each access and is read through styles. Entries wrapped in
         * padStyleMapOf carry no parent selector. circle_view, logo_moon and logo_yun are keyed by
         * a .circle_view_up ancestor, which matches their nesting inside that view in the render
         * tree.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return utsMapOf("main" to padStyleMapOf(utsMapOf("height" to "100%", "paddingTop" to CSS_VAR_STATUS_BAR_HEIGHT, "backgroundImage" to "linear-gradient(to bottom, #08002c, #050003)", "backgroundColor" to "rgba(0,0,0,0)")), "logo_clock" to padStyleMapOf(utsMapOf("width" to "41rpx", "height" to "41rpx", "position" to "absolute", "top" to "118rpx", "right" to "60rpx")), "btm_bg" to padStyleMapOf(utsMapOf("position" to "fixed", "bottom" to "102.81rpx", "zIndex" to 9999999, "width" to "100%", "height" to "118rpx")), "circle_view_up" to padStyleMapOf(utsMapOf("width" to "520rpx", "paddingTop" to "60rpx", "paddingRight" to "80rpx", "paddingBottom" to "60rpx", "paddingLeft" to "80rpx", "position" to "relative")), "circle_view" to utsMapOf(
                    ".circle_view_up " to utsMapOf("width" to "400rpx", "height" to "400rpx", "borderTopLeftRadius" to "200rpx", "borderTopRightRadius" to "200rpx", "borderBottomRightRadius" to "200rpx", "borderBottomLeftRadius" to "200rpx", "borderTopWidth" to "1rpx", "borderRightWidth" to "1rpx", "borderBottomWidth" to "1rpx", "borderLeftWidth" to "1rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffffff", "borderRightColor" to "#ffffff", "borderBottomColor" to "#ffffff", "borderLeftColor" to "#ffffff")
                ), "logo_moon" to utsMapOf(
                    ".circle_view_up " to utsMapOf("width" to "460rpx", "height" to "480rpx", "position" to "absolute", "left" to "10rpx", "bottom" to "0rpx")
                ), "logo_yun" to utsMapOf(
                    ".circle_view_up " to utsMapOf("width" to "100rpx", "height" to "60rpx", "position" to "absolute", "right" to "0rpx", "top" to "210rpx")
                ), "btn_text" to padStyleMapOf(utsMapOf("width" to "314rpx", "height" to "88rpx", "borderTopLeftRadius" to 44, "borderTopRightRadius" to 44, "borderBottomRightRadius" to 44, "borderBottomLeftRadius" to 44, "backgroundImage" to "linear-gradient(to right, #9a738a, #370ca0)", "backgroundColor" to "rgba(0,0,0,0)")));
            }
        /**
         * With inheritAttrs true, attributes the parent passes that are not declared props fall
         * through to the root main view.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf()
        /**
         * Only selectedIndex is declared, so it is the one value the render function reads from
         * the parent.
         */
        var props = normalizePropsOptions(utsMapOf("selectedIndex" to utsMapOf("type" to "Number", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}

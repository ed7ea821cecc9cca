/*
 * Builds the virtual node tree for the device tab from refs and handlers passed in by the page
 * that owns them. Each call to invoke reads the current ref values, so a re-render shows the
 * latest connection name, status and vital signs. Clicks go to toDevice and goHistory, and
 * messages from the embedded web-view go to handleMessage. The popup ref decides whether the
 * dialog mask is shown. The mask's slot lists deviceList and uses reScan, closePopup and connect.
 * A value of -1 means no reading for movement, heart rate and respiration, and 0 switches the
 * vital-sign images to static pictures.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.runtime.UniWebViewMessageEvent
import io.dcloud.uniapp.vue.ComputedRefImpl
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.UTSArray
import io.dcloud.uts.numberEquals
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf
import kotlin.Unit
import kotlin.jvm.functions.Function0
import uts.sdk.modules.androidBle.Device

/**
 * Render function of the device tab page.
 */
class DeviceRender(
    private val props: GenPagesTabPageDeviceDevice,
    private val toDevice: () -> Unit,
    private val connectName: Ref<String>,
    private val movement: Ref<Number>,
    private val gifSrc: ComputedRefImpl<String>,
    private val heartRate: Ref<Number>,
    private val respiration: Ref<Number>,
    private val goHistory: () -> Unit,
    private val handleMessage: (UniWebViewMessageEvent) -> Unit,
    private val popup: Ref<Boolean>,
    private val deviceList: UTSArray<Device>,
    private val reScan: () -> Unit,
    private val isScaning: Ref<Boolean>,
    private val closePopup: () -> Unit,
    private val connect: (Device) -> Unit,
) : Function0<Any> {
    /**
     * Returns a new root view on every call instead of caching nodes. vShow only toggles
     * visibility, so hidden elements stay in the tree and keep their place between renders.
     */
    override fun invoke(): Any {
        // The dialog at the end of the tree uses this component. Its default slot is
        // DeviceListPopup, which gets the device list and the reScan, closePopup and connect
        // handlers.
        val _component_dialog_mask = resolveEasyComponent("dialog-mask", GenComponentsDialogMaskDialogMaskClass)
        // The two decorative bottom images show only when props.selectedIndex equals 2. The top
        // row shows the clickable "连接" text when connectName is empty, and otherwise shows the
        // name itself, including "连接中..." during a connect. The status text maps movement -1 to
        // "未使用", 0 to "午睡中" and any other value to "体动". For example, movement 3 shows "体动". The
        // sleep GIF is hidden while gifSrc is an empty string.
        return createElementVNode("view", utsMapOf("class" to "main"), utsArrayOf(
            createElementVNode("image", utsMapOf("class" to "top_bg_img", "src" to "/static/image/tabbar/my/my_top_bg.jpg")),
            withDirectives(createElementVNode("image", utsMapOf("class" to "fixed", "src" to "/static/image/tabbar/device/device_btm_arc.png"), null, 512), utsArrayOf(
                utsArrayOf(
                    vShow,
                    numberEquals(props.selectedIndex, 2)
                )
            )),
            createElementVNode("view", utsMapOf("class" to "top_row"), utsArrayOf(
                withDirectives(createElementVNode("text", utsMapOf("class" to "device_name", "onClick" to toDevice), "连接", 512), utsArrayOf(
                    utsArrayOf(
                        vShow,
                        connectName.value == ""
                    )
                )),
                withDirectives(createElementVNode("text", utsMapOf("class" to "device_name"), toDisplayString(connectName.value), 513), utsArrayOf(
                    utsArrayOf(
                        vShow,
                        connectName.value != ""
                    )
                )),
                createElementVNode("view", utsMapOf("class" to "box1 _flex"), utsArrayOf(
                    createElementVNode("view", utsMapOf("class" to "left"), utsArrayOf(
                        createElementVNode("text", utsMapOf("class" to "sm_text1"), "状态"),
                        createElementVNode("text", utsMapOf("class" to "bg_text1"), toDisplayString(
                            if (numberEquals(movement.value, -1)) {
                                "未使用"
                            } else if (numberEquals(movement.value, 0)) {
                                "午睡中"
                            } else {
                                "体动"
                            }
                        ), 1)
                    )),
                    withDirectives(createElementVNode("image", utsMapOf("src" to unref(gifSrc), "class" to "sleep_gif"), null, 8, utsArrayOf(
                        "src"
                    )), utsArrayOf(
                        utsArrayOf(
                            vShow,
                            unref(gifSrc).length > 0
                        )
                    ))
                ))
            )),
            createElementVNode("view", utsMapOf("class" to "gif_row _flex"), utsArrayOf(
                createElementVNode("image", utsMapOf("src" to if (numberEquals(heartRate.value, 0)) {
                    "/static/image/tabbar/device/heart.png"
                } else {
                    "/static/image/tabbar/device/hearth.gif"
                }, "class" to normalizeClass(if (numberEquals(heartRate.value, 0)) {
                    "normal_img normal_img1"
                } else {
                    "gif gif1"
                })), null, 10, utsArrayOf(
                    "src"
                )),
                createElementVNode("view", utsMapOf("class" to "left _flex"), utsArrayOf(
                    createElementVNode("view", utsMapOf("class" to "lleft")),
                    createElementVNode("text", utsMapOf("class" to "text"), "当前心率:")
                )),
                createElementVNode("view", utsMapOf("class" to "right _flex"), utsArrayOf(
                    createElementVNode("text", utsMapOf("class" to "rtext"), toDisplayString(if (numberEquals(heartRate.value, -1)) {
                        "--"
                    } else {
                        // The image and the number use different sentinels. With heartRate 0, the
                        // page shows the static heart.png and the text "0". With heartRate -1, it
                        // shows the animated gif beside "--", because -1 is not 0. A value such as
                        // 72 shows the gif and "72".
                        heartRate.value
                    }), 1),
                    createElementVNode("text", utsMapOf("class" to "text"), "次/分")
                ))
            )),
            createElementVNode("view", utsMapOf("class" to "gif_row _flex"), utsArrayOf(
                createElementVNode("image", utsMapOf("src" to if (numberEquals(respiration.value, 0)) {
                    "/static/image/tabbar/device/breathe.png"
                } else {
                    "/static/image/tabbar/device/breathe.gif"
                }, "class" to normalizeClass(if (numberEquals(respiration.value, 0)) {
                    "normal_img normal_img2"
                } else {
                    "gif gif2"
                })), null, 10, utsArrayOf(
                    "src"
                )),
                createElementVNode("view", utsMapOf("class" to "left _flex"), utsArrayOf(
                    createElementVNode("view", utsMapOf("class" to "lleft")),
                    createElementVNode("text", utsMapOf("class" to "text"), "当前呼吸:")
                )),
                createElementVNode("view", utsMapOf("class" to "right _flex"), utsArrayOf(
                    createElementVNode("text", utsMapOf("class" to "rtext"), toDisplayString(if (numberEquals(respiration.value, -1)) {
                        "--"
                    } else {
                        // Follows the same rules as heart rate. With respiration 0, the page shows
                        // breathe.png and "0". With respiration -1, it shows the breathe gif with
                        // "--". Any other value shows the gif and the number.
                        respiration.value
                    }), 1),
                    createElementVNode("text", utsMapOf("class" to "text"), "次/分")
                ))
            )),
            createElementVNode("view", utsMapOf("class" to "normal_tips _flex"), utsArrayOf(
                createElementVNode("text", utsMapOf("class" to "left"), "今日午睡数据报告"),
                createElementVNode("view", utsMapOf("class" to "right _flex", "onClick" to goHistory), utsArrayOf(
                    createElementVNode("text", utsMapOf("class" to "text"), "历史"),
                    createElementVNode("text", utsMapOf("class" to "iconfont", "style" to normalizeStyle(utsMapOf<String, Any>("font-size" to "24rpx"))), "\ue651", 4)
                ))
            )),
            createElementVNode("web-view", utsMapOf("id" to "myweb11", "src" to "/static/webview/device_index.html", "onMessage" to handleMessage), null, 40, utsArrayOf(
                "src"
            )),
            withDirectives(createElementVNode("image", utsMapOf("class" to "fixed_btm", "src" to "/static/image/tabbar/report/report_btm_bg.png"), null, 512), utsArrayOf(
                utsArrayOf(
                    vShow,
                    numberEquals(props.selectedIndex, 2)
                )
            )),
            createVNode(_component_dialog_mask, utsMapOf("show" to popup.value), utsMapOf("default" to withSlotCtx(DeviceListPopup(
                deviceList,
                reScan,
                isScaning,
                closePopup,
                connect
            )), "_" to 1), 8, utsArrayOf(
                "show"
            ))
        ))
    }
}

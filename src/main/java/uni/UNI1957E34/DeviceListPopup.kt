/*
 * Builds the content of a device-picker dialog: a scrollable list of devices, a rescan link, a
 * scanning label and a close icon. Each row comes from DeviceItemRender, so a tap on a row's
 * connect target reaches connect with that row's device. The rescan link and the scanning label
 * depend on the same isScaning flag, so exactly one of them is visible at a time. The caller owns
 * deviceList and every callback, and this class only wires them into nodes.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf
import uts.sdk.modules.androidBle.Device

/**
 * deviceList is rendered as given, in its existing order. reScan and closePopup are attached
 * directly as click handlers.
 */
class DeviceListPopup (
    val deviceList: UTSArray<Device>, 
    val reScan: () -> Unit, 
    val isScaning: Ref<Boolean>, 
    val closePopup: () -> Unit, 
    val connect: (Device) -> Unit
): () -> UTSArray<Any> {
    override operator fun invoke(): UTSArray<Any> {
        
        // isScaning.value is read when this content is built. vShow keeps both labels in the tree
        // and only hides one, so with isScaning false the rescan link shows and the scanning text
        // is hidden. renderList passes each device and its index to DeviceItemRender.
        return utsArrayOf(
            createElementVNode("view", utsMapOf("class" to "dialog_box"), utsArrayOf(
                createElementVNode(
                    "scroll-view",
                    utsMapOf(
                        "class" to "list_box",
                        "show-scrollbar" to false
                    ),
                    utsArrayOf(
                        createElementVNode(Fragment, null, RenderHelpers.renderList(this.deviceList, DeviceItemRender(connect)), 128)
                    )
                ),
                withDirectives(
                    createElementVNode(
                        "text",
                        utsMapOf(
                            "class" to "re_connect",
                            "onClick" to reScan
                        ),
                        "重新扫描",
                        512
                    ),
                    utsArrayOf(
                        utsArrayOf(
                            vShow,
                            !isScaning.value
                        )
                    )
                ),
                withDirectives(
                    createElementVNode(
                        "text",
                        utsMapOf("class" to "re_connect"),
                        "扫描中...",
                        512
                    ),
                    utsArrayOf(
                        utsArrayOf(
                            vShow,
                            isScaning.value
                        )
                    )
                ),
                createElementVNode("text", utsMapOf(
                    "class" to "iconfont iconfont1 _fff",
                    "onClick" to closePopup,
                    "style" to normalizeStyle(utsMapOf("font-size" to "60rpx"))
                ), "\ue647", 4)
            ))
        )
    }
}

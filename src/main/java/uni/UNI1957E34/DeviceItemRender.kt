/*
 * Renders one row of the device list: the device's name and a tap target that calls connect with
 * that same device. Each row gets its own ConnectDeviceAction, so a tap always reports the device
 * the row was built from.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf
import uts.sdk.modules.androidBle.Device

class DeviceItemRender (
    val connect: (Device) -> Unit
): (Device, Number, Number, Any?) -> VNode {
    /**
     * The list render helper supplies item and index. The index is also used as the row key, so
     * rows are matched by list position rather than by device when the list changes; __index and
     * _cached are ignored.
     */
    override operator fun invoke(item: Device, index: Number, __index: Number, _cached: Any?): VNode {
        return createElementVNode(
            "view",
            utsMapOf(
                "class" to "row _flex",
                "key" to index
            ),
            utsArrayOf(
                createElementVNode("view", utsMapOf("class" to "text"), utsArrayOf(
                    createElementVNode(
                        "text",
                        utsMapOf("class" to "text1"),
                        toDisplayString(item.name),
                        1
                    )
                )),
                createElementVNode("view", utsMapOf(
                    "class" to "connect",
                    "onClick" to ConnectDeviceAction(connect, item)
                ), utsArrayOf(
                    createElementVNode("text", utsMapOf("class" to "connect1"), "连接")
                ), 8, utsArrayOf(
                    "onClick"
                ))
            )
        )
    }
}

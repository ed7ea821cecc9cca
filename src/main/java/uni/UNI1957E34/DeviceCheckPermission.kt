/*
 * Checks location and Bluetooth authorization and returns whether a connect may go ahead. Each
 * item in the two-item list starts with has false. It is set true when its setting in
 * getAppAuthorizeSetting is not "denied". NoPermissionFilter then picks an item from the list. If
 * one is found, its title goes into a modal asking the user to authorize, CheckPermissionConfirm
 * receives the answer, and the check returns false.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.getAppAuthorizeSetting
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts.utsArrayOf
import uni.app.BluetoothItemFilter
import uni.app.CheckPermissionConfirm
import uni.app.LocationItemFilter
import uni.app.NoPermissionFilter
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

object DeviceCheckPermission : () -> Boolean {
    // 检查定位和蓝牙权限，缺少时提示去授权
    override fun invoke(): Boolean {
        var data = getAppAuthorizeSetting()

        var permissionList = utsArrayOf(
            object : UTSJSONObject() {
                var has = false
                var permission = "locationAuthorized"
                var title = "定位/位置"

            },
            object : UTSJSONObject() {
                var has = false
                var permission = "bluetoothAuthorized"
                var title = "蓝牙/设备"

            }
        )
        console.log(data)
        // Only the exact value "denied" leaves has false. Any other value counts as granted here.
        if (data.locationAuthorized !== "denied") {
            val locationItem = permissionList.find(LocationItemFilter)
            if (locationItem != null) {
                locationItem["has"] = true
            }
        }
        if (data.bluetoothAuthorized !== "denied") {
            val bluetoothItem = permissionList.find(BluetoothItemFilter)
            if (bluetoothItem != null) {
                bluetoothItem["has"] = true
            }
        }
        val no_permission = permissionList.find(NoPermissionFilter)
        console.log(no_permission)
        console.log(permissionList)
        if (no_permission != null) {
            showModal(ShowModalOptions(
                content = "没有" + toString_number_nullable(no_permission["title"], 10) + "权限,没法连接设备哦，是否授权？",
                success = CheckPermissionConfirm
            ))
            // The modal answer arrives later through CheckPermissionConfirm, after this false has
            // already been returned.
            return false
        }
        return true
    }
}

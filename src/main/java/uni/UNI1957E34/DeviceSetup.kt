/*
 * Sets up the device tab page: it creates one BleLib instance and reactive state for the popup,
 * the scanned device list, the connected device and the heart-rate, respiration and movement
 * readings, then passes that same state into action objects. Scanning fills deviceList and sets
 * popup, connecting goes through connectDevice to setBleNotity, and setBleNotity and resetTimeout
 * share the reading refs. A watchEffect may auto-connect when the tab first shows, and the result
 * of DeviceRender is returned.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watchEffect
import io.dcloud.uts.UTSArray
import io.dcloud.uts.console
import io.dcloud.uts.utsArrayOf
import kotlin.jvm.internal.Ref.ObjectRef
import uni.app.BluetoothStatusGetter
import uni.app.ConnectMacGetter
import uni.app.GifSrcGetter
import uni.app.GoHistoryAction
import uni.app.HandleMessageAction
import uni.app.ReScanAction
import uni.app.ResetTimeoutAction
import uni.app.ScanDeviceAction
import uni.app.SetBleNotityAction
import uts.sdk.modules.androidBle.BleLib
import uts.sdk.modules.androidBle.Device
import uts.sdk.modules.androidBle.MyApiResult

object DeviceSetup : (GenPagesTabPageDeviceDevice) -> Any? {

    override operator fun invoke(
        __props: GenPagesTabPageDeviceDevice,
    ): Any? {
        val __ins = getCurrentInstance()!!
        val _ctx = __ins.proxy as GenPagesTabPageDeviceDevice
        val _cache = __ins.renderCache
        // Every action that takes ble gets this one instance, so scanning, connecting and
        // notifications all work on the same object.
        var ble: BleLib = BleLib()
        val handleMessage = HandleMessageAction
        val goHistory = GoHistoryAction
        val popup = ref(false)
        val deviceList = reactive<UTSArray<Device>>(utsArrayOf<Device>())
        val connectMac = ref("")
        val connectName = ref("")
        // A value of -1 means no reading yet, and resetTimeout is given these same refs.
        val heartRate = ref<Number>(-1)
        val respiration = ref<Number>(-1)
        val movement = ref<Number>(-1)
        val gifSrc = computed(GifSrcGetter(movement))
        val getBluetooth = BluetoothStatusGetter(ble)
        val showBluetoothSetting = ShowBluetoothSettingRef
        // ObjectRef boxes the timer handle so ResetTimeoutAction can read and replace it between
        // calls, and element is set to 0 before the action receives it.
        val timeout = ObjectRef<Number>()
        timeout.element = 0
        // 10 秒内没有新数据时清空显示状态
        val resetTimeout = ResetTimeoutAction(timeout, movement, heartRate, respiration, connectName)
        // 订阅蓝牙数据通知
        val setBleNotity = SetBleNotityAction(ble, resetTimeout, movement, heartRate, respiration)
        // setBleNotity must exist before this line because connectDevice takes it, and both
        // connect and autoConnect wrap this same connectDevice.
        val connectDevice = DeviceConnectDevice(ble, popup, connectMac, connectName, setBleNotity)
        val isScaning = ref(false)

        val scanDevice = ScanDeviceAction(deviceList, popup, isScaning, ble, connectName)
        val closePopup = DeviceClosePopup(popup)

        val getConnectMac = ConnectMacGetter(ble)
        //连接
        val connect = DeviceConnect(connectDevice)

        val reScan = ReScanAction(ble, scanDevice)

        val checkPermission = DeviceCheckPermission

        val toDevice = ToDeviceRef(checkPermission, getBluetooth, scanDevice, showBluetoothSetting)

        val autoConnect = DeviceAutoConnect(connectName, connectDevice)
        // watchEffect runs this once during setup and again when firstShow, which it reads,
        // changes. It auto-connects only when the tab is shown and Bluetooth is already on.
        watchEffect(AutoConnectIfFirstShow(__props, getBluetooth, autoConnect))
        onUnmounted(fun() {
        })
        // All the shared refs and actions go to DeviceRender, and its result is what setup
        // returns.
        return DeviceRender(__props, toDevice, connectName, movement, gifSrc, heartRate, respiration, goHistory, handleMessage, popup, deviceList, reScan, isScaning, closePopup, connect)
    }
    /**
     * This callback only logs the type of the result it receives.
     */
    val mtuChanged = { res: MyApiResult ->
        console.log("成功返回连接", res.type)
    }
}

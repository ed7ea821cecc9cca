package uni.UNI1957E34

import io.dcloud.uniapp.extapi.exit
import io.dcloud.uniapp.extapi.getAppAuthorizeSetting
import io.dcloud.uniapp.extapi.getStorageInfoSync
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.openAppAuthorizeSetting
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.UniWebViewMessageEvent
import io.dcloud.uniapp.runtime.UniWebViewMessageEventDetail
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uniapp.vue.watchEffect
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts.utsArrayOf
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.androidBle.BleLib
import uts.sdk.modules.androidBle.BleScanResult
import uts.sdk.modules.androidBle.Device
import uts.sdk.modules.androidBle.MyApiResult

/**
 * Setup for the device page: holds the BLE state for this page instance and returns the render
 * closure, which reads every ref again on each render.
 */
object DeviceSetup : (GenPagesTabPageDeviceDevice) -> Any? {

    override operator fun invoke(
        __props: GenPagesTabPageDeviceDevice,
    ): Any? {
        val __ins = getCurrentInstance()!!
        val _ctx = __ins.proxy as GenPagesTabPageDeviceDevice
        val _cache = __ins.renderCache
        var ble: BleLib = BleLib()
        var mountRef = ref<AndroidWebView?>(null)
        fun gen_handleMessage_fn(event: UniWebViewMessageEvent) {
            console.log(
                "接收到的消息：" + JSON.stringify(
                    (event.detail as UniWebViewMessageEventDetail).data[0]
                )
            )
        }
        val handleMessage = ::gen_handleMessage_fn
        fun gen_goHistory_fn() {
            navigateTo(NavigateToOptions(
                url = "/pages/deviceHistoryData/deviceHistoryData"
            ))
        }
        val goHistory = ::gen_goHistory_fn
        val popup = ref(false)
        val deviceList = reactive<UTSArray<Device>>(utsArrayOf<Device>())
        val connectMac = ref("")
        val connectName = ref("")
        // -1 means no reading. gifSrc and the 10 s reset both rely on this value.
        val heartRate = ref<Number>(-1)
        val respiration = ref<Number>(-1)
        val movement = ref<Number>(-1)
        val gifSrc = computed(
            fun(
            ): String {
                var _gifSrc = "/static/gif/出去动画.gif"
                // movement 0 selects the sleep animation and 1 the motion animation. -1 or any
                // other value falls back to the default.
                if (numberEquals(movement.value, 0)) {
                    _gifSrc = "/static/gif/睡眠状态动画.gif"
                } else if (numberEquals(movement.value, 1)) {
                    _gifSrc = "/static/gif/运动状态持续时间.gif"
                }
                return _gifSrc
            }
        )
        // 判断是否开启蓝牙
        fun gen_getBluetooth_fn(): Boolean {
            return if (ble.isEnabled()) {
                true
            } else {
                false
            }
        }
        val getBluetooth = ::gen_getBluetooth_fn
        fun gen_showBluetoothSetting_fn() {
            showToast(ShowToastOptions(
                title = "蓝牙未打开，请打开后重试",
                icon = "none"
            ))
        }
        val showBluetoothSetting = ::gen_showBluetoothSetting_fn
        var timeout: Number = 0
        // 10 秒内没有新数据时清空显示状态
        fun gen_resetTimeout_fn() {
            // Cancel the previous deadline first so only one reset timer is ever pending. The
            // initial handle of 0 makes the first call harmless.
            clearTimeout(timeout)
            timeout = setTimeout(fun() {
                console.log("10秒内未收到蓝牙数据，可能已断开")
                movement.value = -1
                heartRate.value = -1
                respiration.value = -1
                connectName.value = ""
            }, 10000)
        }
        val resetTimeout = ::gen_resetTimeout_fn
        // 订阅蓝牙数据通知
        fun gen_setBleNotity_fn() {
            console.log("走到订阅", ble.isConnected())
            var num1: Number = 0
            ble.onNotityReadBleData(
                "0000ae30-0000-1000-8000-00805f9b34fb",
                "0000ae02-0000-1000-8000-00805f9b34fb",
                true,
                fun(res: MyApiResult) {
                    // A packet with arr[1] equal to 1 or -1 clears all readings. A packet with
                    // arr[0] equal to 1 shows movement only. Any other packet is a resting
                    // reading, with heart rate in arr[2] and respiration in arr[3].
                    var arr: UTSArray<Number> = res.data as UTSArray<Number>
                    var str = ble.byte2HexString(arr)
                    console.log(str)
                    // Any packet, whatever its content, pushes the 10 s no-data deadline forward,
                    // so the display is cleared only after 10 s of silence.
                    resetTimeout()
                    num1++
                    if (numberEquals(arr[1], 1) || numberEquals(arr[1], -1)) {
                        movement.value = -1
                        heartRate.value = -1
                        respiration.value = -1
                    } else if (numberEquals(arr[0], 1) || numberEquals(arr[1], -1)) {
                        movement.value = 1
                        heartRate.value = -1
                        respiration.value = -1
                    } else {
                        movement.value = 0
                        heartRate.value = arr[2]
                        respiration.value = arr[3]
                    }
                    // Keeps the packet counter bounded by wrapping it to 0 past 150000000.
                    if (num1 > 150000000) {
                        num1 = 0
                    }
                }
            )
        }
        val setBleNotity = ::gen_setBleNotity_fn
        fun gen_connectDevice_fn(
            device: Device,
            flag: Boolean
        ) {
            //非主动点击连接，不给予加载
            if (flag) {
                showLoading(ShowLoadingOptions(
                    title = "连接中..."
                ))
                setTimeout(fun() {
                    showToast(ShowToastOptions(
                        title = "连接超时",
                        icon = "none"
                    ))
                }, 15000)
            }
            console.log("走到连接之前")
            ble.connect(
                device.address,
                false,
                6000,
                fun(res: MyApiResult) {
                    console.log("走到连接", res)
                    // The loading dialog is shown only for user-initiated connects, so it is
                    // hidden only for those.
                    if (flag) {
                        hideLoading()
                    }
                    // The popup closes on both success and failure of the connect.
                    popup.value = false
                    if (numberEquals(res.type, 0)) {
                        connectMac.value = device.address
                        connectName.value = device.name ?: ""
                        // Saved under "device" so autoConnect can reconnect on the next launch
                        // without scanning.
                        setStorageSync("device", device)
                        // Notifications are subscribed only inside the scanServices callback,
                        // after the MTU request, so the characteristic is looked up once services
                        // are known.
                        ble.setMtu(512, mtuChanged)
                        ble.scanServices({ _ ->
                            if (numberEquals(res.type, 0)) {
                                console.log("success connect: " + res)
                                setBleNotity()
                            } else {
                                console.log("fail connect: " + res)
                            }
                        })
                    } else {
                        showToast(ShowToastOptions(
                            title = "连接失败，请重新连接",
                            icon = "none"
                        ))
                        connectName.value = ""
                        console.log("connectStates失败", res)
                    }
                }
            )
        }
        val connectDevice = ::gen_connectDevice_fn
        val isScaning = ref(false)

        fun gen_scanDevice_fn(
            flag: Boolean,
            callback: ((Device) -> Unit)?
        ) {
            // The visible list is emptied at once, but results are collected in a local list and
            // published only when the scan reports 10006. The callback, when given, receives each
            // device as soon as it is found.
            deviceList.length = 0;
            if (flag) {
                popup.value = true
                showLoading(ShowLoadingOptions(
                    title = "扫描中..."
                ))
                isScaning.value = true
            }
            console.log("扫描开始")
            var list = utsArrayOf<Device>()
            // 扫描结束时把本次结果一次性放入设备列表
            ble.startScanBleDevice(
                3_000,
                fun(res: MyApiResult) {
                    console.log("扫描结果", res)
                    if (numberEquals(res.type, 0)) {
                        var obj = res.data as BleScanResult
                        var device = obj.device as Device
                        list.push(device)

                        console.log("匹配", list)
                        if (callback != null) {
                            callback(device)
                        }
                    } else if (numberEquals(res.type, 10006)) {
                        isScaning.value = false
                        // toRaw unwraps the local list so its plain elements are spread into the
                        // reactive array in a single push.
                        deviceList.push(*toRaw(list).toTypedArray())

                        if (flag) {
                            hideLoading()
                        }

                        console.log("扫描结束", deviceList, list)
                    } else {
                        // Any other result type clears the shown name and toasts the library's
                        // message.
                        connectName.value = ""
                        showToast(ShowToastOptions(
                            title = res.message,
                            icon = "none"
                        ))
                    }
                }
            )
        }
        val scanDevice = ::gen_scanDevice_fn
        fun gen_closePopup_fn() {
            popup.value = false
        }
        val closePopup = ::gen_closePopup_fn

        fun gen_getConnectMac_fn(): String {
            return ble.getConnectMac()
        }
        val getConnectMac = ::gen_getConnectMac_fn
        fun gen_connect_fn(device: Device) {
            connectDevice(device, true)
        }
        //连接
        val connect = ::gen_connect_fn
        fun gen_reScan_fn() {
            // Stops any scan still running before starting a new one.
            ble.stopScanBle()
            scanDevice(true, null)
        }

        val reScan = ::gen_reScan_fn

        // 检查定位和蓝牙权限，缺少时提示去授权
        fun gen_checkPermission_fn(): Boolean {
            var data = getAppAuthorizeSetting()

            var e = utsArrayOf(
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
            // Any state other than "denied" counts as granted.
            if (data.locationAuthorized !== "denied") {
                val micItem = e.find(fun(ele: UTSJSONObject): Boolean {
                    return ele["permission"] == "locationAuthorized"
                })
                if (micItem != null) {
                    micItem["has"] = true
                }
            }
            if (data.bluetoothAuthorized !== "denied") {
                val notificatItem = e.find(fun(ele: UTSJSONObject): Boolean {
                    return ele["permission"] == "bluetoothAuthorized"
                })
                if (notificatItem != null) {
                    notificatItem["has"] = true
                }
            }
            // find returns only the first missing entry, so location is reported before Bluetooth
            // and only one modal is shown.
            val no_permission = e.find(fun(i: UTSJSONObject): Boolean {
                return i["has"] == false
            })
            console.log(no_permission)
            console.log(e)
            if (no_permission != null) {
                showModal(ShowModalOptions(
                    content = "没有" + toString_number_nullable(no_permission["title"], 10) + "权限,没法连接设备哦，是否授权？",
                    success = fun(res) {
                        if (res.confirm) {
                            openAppAuthorizeSetting()
                        }
                    }
                ))
                // Returns false at once. The modal's choice only opens the settings page and does
                // not retry the scan.
                return false
            }
            return true
        }
        val checkPermission = ::gen_checkPermission_fn

        // Scanning runs only when both permissions pass and Bluetooth is enabled.
        fun gen_toDevice_fn() {
            if (checkPermission()) {
                if (getBluetooth()) {
                    scanDevice(true, null)
                } else {
                    showBluetoothSetting()
                }
            }
        }
        val toDevice = ::gen_toDevice_fn

        // 按缓存的设备信息自动连接
        fun gen_autoConnect_fn() {
            console.log("自动连接设备之前")
            // The key check comes before getStorageSync, and the JSON round trip turns the stored
            // object back into a Device.
            if (getStorageInfoSync().keys.includes("device")) {
                console.log("自动连接设备..")
                var stored = getStorageSync("device")
                if (stored != null) {
                    // Placeholder text shown until the connect callback sets the real name, or
                    // clears it on failure.
                    connectName.value = "连接中..."
                    var device = JSON.parse<Device>(JSON.stringify(stored))
                    if (device != null) {
                        connectDevice(device, false)
                    }
                }
            }
        }
        val autoConnect = ::gen_autoConnect_fn
        // watchEffect runs this once during setup and again when a reactive value it reads
        // changes. It auto-connects only when Bluetooth is already on.
        val watchEffectcallback: Function0<Unit> = fun() {
            if (getBluetooth()) {
                autoConnect()
            }
        }
        watchEffect(watchEffectcallback)
        val unmountedFn = fun() {
        }
        onUnmounted(unmountedFn)
        onMounted(fun() {
            // Returning false lets the web view handle back navigation itself. Returning true
            // consumes the back press and asks before exiting the app.
            mountRef.value?.setCanGoBack(fun(page: BrowserPage): Boolean {
                if (page.canGoBack) {
                    return false
                } else {
                    showModal(ShowModalOptions(
                        title = "提示",
                        content = "确定退出中心应用吗?",
                        success = fun(res) {
                            if (res.confirm) {
                                exit()
                            }
                        }
                    ))
                    return true
                }
            }
            )
        }
        )
        return fun(): Any? {
            return render(
                _ctx = __props,
                toDevice = toDevice,
                connectName = connectName.value,
                movement = movement.value,
                gifSrc = gifSrc.value,
                heartRate = heartRate.value,
                respiration = respiration.value,
                goHistory = goHistory,
                handleMessage = handleMessage,
                popup = popup.value,
                deviceList = deviceList,
                reScan = reScan,
                isScaning = isScaning.value,
                closePopup = closePopup,
                connect = connect
            )
        }
    }
    /**
     * Only logs the MTU result. The connect flow does not wait for it.
     */
    private val mtuChanged = { res: MyApiResult ->
        console.log("成功返回连接", res.type)
    }
}

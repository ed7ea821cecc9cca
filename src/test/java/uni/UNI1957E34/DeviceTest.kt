/*
 * Drives the device tab, the device pages and the Bluetooth plug-in end to end, with a sensor
 * simulated through Robolectric's Bluetooth shadows. The helpers run in a fixed order: openTab
 * sets the adapter and permission state before the app starts, scan feeds the shadow scanner's
 * callback, answerConnect builds the sensor's GATT service and reports the connection, and packet
 * then pushes notification bytes through the app's callback. The mtu field is shared between the
 * wrapping callback installed by answerConnect and the connect test that reads it. Calls of
 * Screen.waitUntil with a condition that never holds serve as pauses of the given length.
 */
package uni.UNI1957E34

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.provider.Settings
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.Screen
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.utsArrayOf
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import uts.sdk.modules.androidBle.BleLib
import uts.sdk.modules.androidBle.BleScanResult
import uts.sdk.modules.androidBle.MyApiResult
import uts.sdk.modules.nsfjgfAppMarket.openAppInMarket
import java.util.UUID

/** Issue 9: the device tab, the device pages and the Bluetooth plug-in, with the sensor played by Robolectric's Bluetooth shadows. */
class DeviceTest : AppTest() {
    /**
     * answerConnect reports the connection for this address whatever device it is given, so the
     * connect tests all use the default sensor.
     */
    val MAC = "00:11:22:33:AA:BB"
    /**
     * Expands a 16-bit short form into the Bluetooth base UUID, e.g. "ae30" becomes
     * 0000ae30-0000-1000-8000-00805f9b34fb.
     */
    fun uuid(s: String): UUID = UUID.fromString("0000$s-0000-1000-8000-00805f9b34fb")
    /**
     * The app and the test share this adapter from the application's BluetoothManager, so shadow
     * settings made here are what the app sees.
     */
    fun adapter(): BluetoothAdapter = (RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    /**
     * The shadow name "Sensor" is the text the tests look for in the scan list and the device
     * label.
     */
    fun sensor(mac: String = MAC): BluetoothDevice = adapter().getRemoteDevice(mac).also { shadowOf(it).setName("Sensor") }
    /**
     * The MTU last passed to the app's onMtuChanged, recorded by the wrapper in answerConnect; it
     * stays 0 if no MTU change arrives.
     */
    var mtu = 0
    fun screenHas(s: String) = Screen.text().contains(s)

    /** The app started (by [start]) and on the device tab, Bluetooth on or off, access granted or not. */
    fun openTab(bluetooth: Boolean = true, grant: Boolean = true, start: () -> Unit = { startApp() }) {
        // The adapter state is set before start() so the app sees it on its first check.
        shadowOf(adapter()).setEnabled(bluetooth)
        // With grant = false none of the three permissions is held, which is what brings up the
        // permission modal in scanRefusedWithoutAccessOrBluetooth.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BLUETOOTH_SCAN, BLUETOOTH_CONNECT, ACCESS_FINE_LOCATION)
        // Runs before the tab is tapped, so a custom start can seed storage first, as
        // storedSensorConnectsWhenTheTabOpens does.
        start()
        Screen.tap("设备")
    }

    /** Taps 连接 and lets the sensor answer the scan twice. */
    fun scan(dev: BluetoothDevice, button: String = "连接") {
        // The label reads "扫描中..." and "重新扫描" is absent while the scan runs; "重新扫描" appearing
        // marks the scan's end.
        Screen.tap(button)
        assertTrue(Screen.text(), screenHas("\"扫描中...\"") && !screenHas("重新扫描"))
        // The scanner's first registered callback is the one the app registered when the button
        // was tapped.
        val cb = shadowOf(adapter().bluetoothLeScanner).scanCallbacks.first()
        // The same device is reported twice so the tests can check that the list holds it only
        // once.
        repeat(2) { cb.onScanResult(1, ScanResult(dev, null, -50, 1L)) }
        assertTrue(Screen.text(), Screen.waitUntil(3500) { screenHas("重新扫描") })
    }

    /** The sensor's side of a connect: its services (notify ae02, write ae01 in ae30), then the connection. */
    fun answerConnect(dev: BluetoothDevice): BluetoothGatt {
        // The newest GATT belongs to the latest connect attempt.
        val gatt = shadowOf(dev).bluetoothGatts.last()
        // The descriptor with short UUID 2902 on the notify characteristic is the one the app must
        // write to subscribe.
        val service = BluetoothGattService(uuid("ae30"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val notify = BluetoothGattCharacteristic(uuid("ae02"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
        notify.addDescriptor(BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(notify)
        service.addCharacteristic(BluetoothGattCharacteristic(uuid("ae01"), BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        // The service is made discoverable and notifications are allowed, so the app's discovery
        // and subscription both succeed.
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).allowCharacteristicNotification(notify)
        // The app's own callback is kept so that the wrapper can pass every event on to it.
        val app = shadowOf(gatt).gattCallback
        // Only these five events are forwarded; any other callback falls through to the base class
        // methods, which do nothing.
        shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() { // the app's callback, noting the MTU asked for
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, state: Int) = app.onConnectionStateChange(g, status, state)
            override fun onMtuChanged(g: BluetoothGatt, m: Int, status: Int) { mtu = m; app.onMtuChanged(g, m, status) }
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)
            override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic, v: ByteArray) = app.onCharacteristicChanged(g, c, v)
        })
        // Triggers onConnectionStateChange for the connected state, which starts the app's
        // discovery and subscription steps.
        shadowOf(gatt).notifyConnection(MAC)
        // The subscription counts as done once the last bytes written equal
        // ENABLE_NOTIFICATION_VALUE; the GATT is returned so that packet can use it.
        assertTrue(Screen.text(), Screen.waitUntil(1500) { shadowOf(gatt).latestWrittenBytes?.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) == true })
        return gatt
    }

    /**
     * Sends through the GATT's current callback, which is the wrapper once answerConnect has run;
     * ints become bytes, so -1 arrives as 0xFF.
     */
    fun packet(gatt: BluetoothGatt, vararg bytes: Int) {
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, gatt.getService(uuid("ae30")).getCharacteristic(uuid("ae02")), ByteArray(bytes.size) { bytes[it].toByte() })
        Screen.idle()
    }

    /**
     * Both the first scan and a rescan must list the sensor once after two reports and clear the
     * loading and scanning labels; the close icon then empties the list.
     */
    @Test
    fun scanListsEachSensorOnceAndCloses() {
        openTab()
        for (button in listOf("连接", "重新扫描")) {
            scan(sensor(), button)
            val text = Screen.text()
            assertEquals(text, 1, Regex("\"Sensor\"").findAll(text).count())
            assertFalse(text, text.contains("[loading]") || text.contains("扫描中..."))
        }
        Screen.tap(".iconfont1")
        Screen.waitUntil(400) { false }
        assertFalse(Screen.text(), screenHas("Sensor") || screenHas("重新扫描"))
    }

    /**
     * Without permissions the modal offers the app's settings page; once permissions are granted
     * but the adapter is off, a toast appears and no scan starts.
     */
    @Test
    fun scanRefusedWithoutAccessOrBluetooth() {
        openTab(grant = false)
        Screen.tap("连接")
        assertTrue(Screen.text(), screenHas("[modal] 没有定位/位置权限"))
        Screen.pressModal(true)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app.get()).nextStartedActivity?.action)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BLUETOOTH_SCAN, BLUETOOTH_CONNECT, ACCESS_FINE_LOCATION)
        shadowOf(adapter()).setEnabled(false)
        Screen.tap("连接")
        assertTrue(Screen.text(), Screen.toasts.contains("蓝牙未打开，请打开后重试"))
        assertFalse(screenHas("扫描中"))
    }

    /**
     * Index 1 of "连接" is the button in the result row. After connecting, the sensor is stored by
     * address, MTU 512 is requested, and no timeout toast shows in the 16 s after success.
     */
    @Test
    fun connectStoresTheSensorAndSubscribes() {
        openTab()
        val dev = sensor()
        scan(dev)
        Screen.tap("连接", 1)
        assertTrue(Screen.text(), screenHas("[loading] 连接中..."))
        answerConnect(dev)
        assertTrue(Screen.text(), screenHas("text.device_name \"Sensor\"") && !screenHas("[loading]") && !screenHas("重新扫描"))
        assertTrue(JSON.stringify(getStorageSync("device")).contains(MAC))
        assertEquals(512, mtu)
        Screen.waitUntil(16000) { false }
        assertFalse(Screen.toasts.toString(), Screen.toasts.contains("连接超时"))
    }

    /**
     * With no answer from the sensor there is exactly one failure toast within 16 s, the label
     * goes back to "连接", and the GATT is closed.
     */
    @Test
    fun failedConnectSaysSoOnce() {
        openTab()
        val dev = sensor()
        scan(dev)
        Screen.tap("连接", 1)
        Screen.waitUntil(16000) { false }
        assertEquals(listOf("连接失败，请重新连接"), Screen.toasts)
        assertTrue(Screen.text(), screenHas("text.device_name \"连接\"") && !screenHas("[loading]"))
        assertTrue(shadowOf(shadowOf(dev).bluetoothGatts.last()).isClosed)
    }

    /**
     * 0x84 and 0x22 show as 132 and 34. A first byte of 1 switches to 体动 and hides 132, and a
     * second byte of 0xFF shows 未使用 with no gif. After a normal packet the reading still shows at
     * 9 s of silence but has reset by 10.2 s.
     */
    @Test
    fun liveReadingsShowAndResetAfterSilence() {
        openTab()
        val dev = sensor()
        scan(dev)
        Screen.tap("连接", 1)
        val gatt = answerConnect(dev)
        packet(gatt, 0, 0, 0x84, 0x22)
        var text = Screen.text()
        assertTrue(text, text.contains("\"午睡中\"") && text.contains("\"132\"") && text.contains("\"34\"") && text.contains("sleep.gif"))
        packet(gatt, 1, 0, 0, 0)
        text = Screen.text()
        assertTrue(text, text.contains("\"体动\"") && text.contains("move.gif") && !text.contains("\"132\""))
        packet(gatt, 0, -1, 0, 0)
        assertTrue(Screen.text(), screenHas("\"未使用\"") && !screenHas(".gif src"))
        packet(gatt, 0, 0, 70, 15)
        Screen.waitUntil(9000) { false }
        assertTrue(Screen.text(), screenHas("\"午睡中\"") && screenHas("device_name \"Sensor\""))
        Screen.waitUntil(1200) { false }
        assertTrue(Screen.text(), screenHas("\"未使用\"") && screenHas("text.device_name \"连接\""))
    }

    /**
     * The stored device must not connect on start, only when the tab opens; it then connects once
     * with no scan and no loading overlay.
     */
    @Test
    fun storedSensorConnectsWhenTheTabOpens() {
        val dev = sensor()
        openTab {
            setStorageSync("device", UTSJSONObject(mapOf("name" to "Sensor", "address" to MAC)))
            startApp()
            assertTrue(shadowOf(dev).bluetoothGatts.isEmpty())
        }
        assertTrue(Screen.text(), screenHas("连接中...") && !screenHas("重新扫描") && !screenHas("[loading]"))
        assertEquals(1, shadowOf(dev).bluetoothGatts.size)
        answerConnect(dev)
        assertTrue(Screen.text(), screenHas("text.device_name \"Sensor\""))
    }

    /**
     * The history page's web-view only appears once a time slot is tapped, and the page then
     * receives a renderChart call through evalVueHandle.
     */
    @Test
    fun napReportAndHistoryViews() {
        openTab()
        assertTrue(Screen.text(), screenHas("web-view#myweb11 src=/static/webview/device_index.html"))
        val assets = RuntimeEnvironment.getApplication().assets
        assertTrue(assets.open("static/webview/device_index.html").use { it.readBytes().isNotEmpty() })
        assertTrue(assets.open("static/webview/device_history.html").bufferedReader().use { it.readText() }.contains("function evalVueHandle"))
        Screen.tap("历史")
        assertEquals("pages/deviceHistoryData/deviceHistoryData", Screen.page())
        Screen.waitUntil(400) { false }
        assertFalse(Screen.text(), screenHas("#myweb src=/static/webview/device_history.html"))
        Screen.tap("12:00 - 14:00")
        Screen.waitUntil(150) { false }
        assertTrue(Screen.text(), screenHas("#myweb src=/static/webview/device_history.html"))
        assertTrue(Screen.evalJS("myweb").toString(), Screen.evalJS("myweb").any { it.startsWith("evalVueHandle({\"handle\":\"renderChart\"") })
    }

    /**
     * The member named on the server is listed instead of the placeholder; the button opens the
     * add page, and a webview page shows the src passed in its query.
     */
    @Test
    fun devicePagesListMembersAndShowTheirViews() {
        startApp(account = newAccount())
        api("/api/User/children", "nickname" to "小明")
        Screen.tap("我的")
        Screen.tap("设备管理")
        assertEquals("pages/device/device", Screen.page())
        waitFor("小明")
        assertFalse(Screen.text(), screenHas("Child 1"))
        Screen.tap(".btn")
        assertEquals("pages/deviceAdd/deviceAdd", Screen.page())
        assertTrue(Screen.text(), screenHas("绑定"))
        navigateTo(NavigateToOptions("/pages/webview/webview?src=https://quote.example/a.html"))
        Screen.idle()
        assertTrue(Screen.text(), screenHas("web-view#myweb src=https://quote.example/a.html"))
    }

    /**
     * open() sets the brand, calls the market helper and returns the activity it started. An
     * unrecognised brand opens the URL in a new task with no package, while a recognised one opens
     * a market URI in its store package.
     */
    @Test
    fun appMarketOpensTheBrandsStoreOrTheUrl() {
        startApp()
        val ctx = shadowOf(RuntimeEnvironment.getApplication())
        var ok = 0
        var failed: String? = null
        fun open(brand: String): Intent? {
            ShadowBuild.setBrand(brand)
            openAppInMarket("example.vendor.app", "https://app.example/a.apk", { ok++ }, { failed = it })
            return ctx.nextStartedActivity
        }
        var i = open("unknown")!!
        assertEquals(Intent.ACTION_VIEW to "https://app.example/a.apk", i.action to i.dataString)
        assertTrue(i.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 && i.`package` == null)
        i = open("Redmi")!!
        assertEquals(listOf("market://details?id=example.vendor.app", "com.xiaomi.market"), listOf(i.dataString, i.`package`))
        assertEquals(2, ok)
        // No store and no browser installed: the market intent fails, then the url, and onFail hears why.
        ctx.checkActivities(true)
        assertEquals(null, open("HUAWEI"))
        assertTrue(failed.toString(), failed!!.contains("ActivityNotFoundException") && ok == 2)
    }

    /**
     * Three reports from two devices give two results, then the scan-end code 10006 at about 3000
     * ms. A report after the end is not delivered, and the scanner has no callbacks left.
     */
    @Test
    fun bleLibReportsEachDeviceOnceThenEnds() {
        openTab()
        val ble = BleLib()
        val got = ArrayList<MyApiResult>()
        ble.startScanBleDevice(3000) { got.add(it) }
        Screen.idle()
        val cb = shadowOf(adapter().bluetoothLeScanner).scanCallbacks.single()
        val a = sensor()
        val b = sensor("00:11:22:33:AA:CC")
        for (d in listOf(a, b, a)) cb.onScanResult(1, ScanResult(d, null, -50, 1L))
        Screen.waitUntil(3100) { false }
        cb.onScanResult(1, ScanResult(sensor("00:11:22:33:AA:DD"), null, -50, 1L))
        Screen.idle()
        assertEquals(listOf<Number>(0, 0, 10006), got.map { it.type.toInt() })
        assertEquals(listOf(a.address, b.address), got.take(2).map { (it.data as BleScanResult).device.address })
        assertTrue(shadowOf(adapter().bluetoothLeScanner).scanCallbacks.isEmpty())
        // A packet's signed bytes print as hex; hex text parses back to the same bytes.
        assertEquals("0001FF48", ble.byte2HexString(utsArrayOf<Number>(0, 1, -1, 72)))
        assertArrayEquals(byteArrayOf(0, 1, -1, 72), com.cymedex.ble.ByteUtil.parseHexStr2Byte("0001ff48"))
    }
}

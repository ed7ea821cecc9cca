/*
 * Implements Ble by delegating to one BleHelper built on the application context's Bluetooth
 * adapter; the helper's fields answer isConnected, isConnecting and getConnectMac. Most calls
 * install a BleLib* listener wrapper on the helper, then post the platform request to the main
 * dispatcher. Scanning and auto-connect keep timer ids, and each new call cancels the previous
 * timer before arming its own. that() boxes this in a Ref.ObjectRef for the wrapper objects.
 */
package uts.sdk.modules.androidBle

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import com.cymedex.ble.ByteUtil
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.clearInterval
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.setInterval
import io.dcloud.uts.setTimeout
import io.dcloud.uts.utsArrayOf
import kotlin.jvm.internal.Ref

/**
 * The app's Bluetooth LE plug-in: scan, connect, MTU, services, notifications and writes on
 * Android's Bluetooth LE API. Every callback runs on the main looper.
 */
open class BleLib : Ble {
	/**
	 * The adapter is looked up once at construction and requires the app context to exist.
	 */
	var adapter: BluetoothAdapter = (UTSAndroid.getAppContext()!!.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).getAdapter()
	var bleHelper: BleHelper? = BleHelper(UTSAndroid.getAppContext()!!, adapter)
	var tarServiceUUID: String = ""
	var NUUID: String = ""
	var WUUID: String = ""
	/**
	 * The timer ids start at -1 before any timer has been armed.
	 */
	var connectIntervalId: Number = -1
	var autoConnectTimeoutId: Number = -1
	var scanTimeoutId: Number = -1
	var connectCallback: ((res: MyApiResult) -> Unit)? = null
	var beginToConnectMac: String? = null
	var onBleScanListener: OnBleScanListener? = null

	/**
	 * Each call returns a new box that holds this instance.
	 */
	private fun that(): Ref.ObjectRef<BleLib> {
		val that = Ref.ObjectRef<BleLib>()
		that.element = this
		return that
	}

	open fun isEnabled(): Boolean {
		return adapter.isEnabled()
	}

	open fun isConnected(): Boolean {
		return bleHelper!!.connected
	}

	open fun isConnecting(): Boolean {
		return bleHelper!!.connecting
	}

	open fun getConnectMac(): String {
		// While not connected this returns an empty string, even though the helper still holds the
		// last target.
		return if (bleHelper!!.connected) bleHelper!!.mac else ""
	}

	open fun requestPermison(permissions: UTSArray<String>, callback: (res: Boolean) -> Unit) {
		// Both the granted and the denied wrapper receive the same callback.
		UTSAndroid.requestSystemPermission(UTSAndroid.getUniActivity()!!, permissions, BleLibRequestPermisonGranted(callback), BleLibRequestPermisonDenied(callback))
	}

	/**
	 * Asks for the scan permissions, then scans for time ms; each device is reported once with
	 * type 0, the end with 10006.
	 */
	open fun startScanBleDevice(time: Number, callback: (res: MyApiResult) -> Unit) {
		val timeRef = Ref.ObjectRef<Number>()
		timeRef.element = time
		onBleScanListener = BleLibScanBleScanListener(callback)
		// API 31 and later use the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions;
		// earlier versions need fine location to get scan results.
		if (Build.VERSION.SDK_INT >= 31) {
			requestPermison(utsArrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"), BleLibStartScanBleDeviceFirst(that(), timeRef, callback))
		} else {
			requestPermison(utsArrayOf("android.permission.ACCESS_FINE_LOCATION"), BleLibStartScanBleDeviceSecond(that(), timeRef, callback))
		}
	}

	open fun scanBle(time: Number, callback: (res: MyApiResult) -> Unit) {
		// The scanner is null while Bluetooth is off, so the failure is reported as 10005 with no
		// scan started.
		if (adapter.getBluetoothLeScanner() == null) {
			callback(bleResult(10005, "蓝牙未打开", ""))
			return
		}
		// Any running scan is stopped first, so only one scan is active.
		if (bleHelper!!.scanning) stopScanBle()
		onBleScanListener = BleLibScanBleScanListener(callback)
		bleHelper!!.onBleScanListener = onBleScanListener
		// Clearing the seen addresses lets devices found by an earlier scan be reported again.
		bleHelper!!.scanned.clear()
		// The flag is set before the scan starts, so the first posted results pass the helper's
		// check.
		bleHelper!!.scanning = true
		val filters = Ref.ObjectRef<ArrayList<ScanFilter>>()
		filters.element = ArrayList<ScanFilter>()
		val settings = Ref.ObjectRef<ScanSettings>()
		// Low-latency mode with an empty filter list reports every device found.
		settings.element = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
		UTSAndroid.getDispatcher("main").async { BleLibScanBleStartScan(that(), filters, settings)(null) }
		// Cancelling the old timer keeps an earlier scan's timeout from ending this scan.
		clearTimeout(scanTimeoutId)
		scanTimeoutId = setTimeout(BleLibScanBleTimeout(that(), callback), time)
	}

	open fun stopScanBle() {
		bleHelper!!.scanning = false
		// The scanning flag is already false, so results are dropped even when no scanner is
		// available to stop.
		if (adapter.isEnabled() && adapter.getBluetoothLeScanner() != null) {
			UTSAndroid.getDispatcher("main").async { BleLibStopScanBle(that())(null) }
		}
	}

	/**
	 * Connects to mac; the callback gets type 0 once connected, 10003 on failure or after timeout ms.
	 */
	open fun connect(mac: String, autoConnect: Boolean, timeout: Number, callback: (res: MyApiResult) -> Unit) {
		// The helper closes any existing connection before it starts this one.
		bleHelper!!.connect(mac, autoConnect, timeout, callback)
	}

	/**
	 * Retries connect(mac) every retryInterval ms until it succeeds or timeout ms pass (then 10002).
	 */
	open fun startAutoConnect(mac: String, retryInterval: Number, timeout: Number, callback: (res: MyApiResult) -> Unit) {
		// Cancelling both timers first keeps two retry loops from running at once.
		clearInterval(connectIntervalId)
		clearTimeout(autoConnectTimeoutId)
		beginToConnectMac = mac
		connectCallback = callback
		// The retry and timeout wrappers read beginToConnectMac and connectCallback through the
		// boxed instance.
		connectIntervalId = setInterval(BleLibStartAutoConnectRetry(that(), retryInterval), retryInterval)
		autoConnectTimeoutId = setTimeout(BleLibStartAutoConnectTimeout(that()), timeout)
	}

	open fun setMtu(mtu: Number, callback: (res: MyApiResult) -> Unit) {
		// The helper holds one MTU listener, so the latest setMtu call receives whichever MTU
		// answer arrives next.
		bleHelper!!.onMtuSetListener = BleLibSetMtuListener(callback)
		bleHelper!!.setMtu(mtu.toInt())
	}

	/**
	 * Discovers the services; data is a UTSArray<BleServices> (empty on failure).
	 */
	open fun scanServices(callback: (res: MyApiResult) -> Unit) {
		bleHelper!!.onBleScanServicesListener = BleLibScanServicesListener(callback, that())
		UTSAndroid.getDispatcher("main").async { BleLibScanServicesRead(that())(null) }
	}

	/**
	 * Subscribes to a characteristic; each packet arrives as a UTSArray<Number> of signed bytes.
	 */
	open fun onNotityReadBleData(serviceId: String, charsId: String, isNotity: Boolean, callback: (res: MyApiResult) -> Unit) {
		// Each subscription gets its own listener, which simply forwards packets to this call's
		// callback.
		bleHelper!!.notity(serviceId, charsId, isNotity, object : OnBleNotityListener {
			override fun onNotityData(res: MyApiResult) {
				callback(res)
			}
		})
	}

	open fun writeData(serviceId: String, charsId: String, data: UTSArray<Number>, callback: (res: MyApiResult) -> Unit) {
		val bytes = Ref.ObjectRef<ByteArray>()
		// toByte keeps the low 8 bits, so [1, 255, 256] is sent as bytes 01 FF 00.
		bytes.element = ByteArray(data.size) { data[it].toByte() }
		bleHelper!!.onBleWriteDataListener = BleLibWriteDataListener(callback)
		UTSAndroid.getDispatcher("main").async { BleLibWriteDataToBle(that(), serviceId, charsId, bytes)(null) }
	}

	open fun writeStringData(serviceId: String, charsId: String, data: String, callback: (res: MyApiResult) -> Unit) {
		bleHelper!!.onBleWriteDataListener = BleLibWriteStringDataListener(callback)
		UTSAndroid.getDispatcher("main").async { BleLibWriteStringDataToBle(that(), serviceId, charsId, data)(null) }
	}

	open fun byte2HexString(arr: UTSArray<Number>): String {
		// Each number goes through toByte and then ByteUtil, so [16, -1] gives "10FF".
		return ByteUtil.byte2HexString(ByteArray(arr.size) { arr[it].toByte() })
	}
}

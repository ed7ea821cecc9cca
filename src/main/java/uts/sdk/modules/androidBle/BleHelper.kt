/*
 * Adapts one Android scan callback and at most one BluetoothGatt connection to MyApiResult values,
 * which it hands to the listener fields that BleLib assigns. Platform callbacks arrive off the
 * main thread and are posted to handler before they touch any field. The connecting and connected
 * flags and a timeout Runnable track a connection attempt, and connectDone is the one place that
 * ends an attempt. GATT requests go through enqueue, next and answer: an op that returns true sets
 * busy until its callback comes through answer, which clears busy and runs the next op. closeBt
 * resets all of this, including queued ops and notification listeners.
 */
package uts.sdk.modules.androidBle

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.cymedex.ble.ByteUtil
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.utsArrayOf
import java.util.UUID

/**
 * Holds the scan callback and the GATT connection behind BleLib. Every result reaches its listener
 * on the main looper; GATT operations run one at a time on the main looper, each waiting for its
 * answer before the next starts.
 */
open class BleHelper (val context: Context, val adapter: BluetoothAdapter) {
	/**
	 * Posting through this main-looper handler keeps every field below confined to one thread.
	 */
	val handler = Handler(Looper.getMainLooper())
	var onBleScanListener: OnBleScanListener? = null
	var onMtuSetListener: OnMtuSetListener? = null
	var onBleScanServicesListener: OnBleScanServicesListener? = null
	var onBleWriteDataListener: OnBleWriteDataListener? = null
	/**
	 * The keys are characteristic UUID strings; notity fills the map and closeBt empties it.
	 */
	val notityListeners = HashMap<String, OnBleNotityListener>()
	// Addresses already reported by the running scan, so each device is reported once.
	val scanned = HashSet<String>()
	/**
	 * Once this is false, results still posted by the platform are dropped at the check in
	 * onScanResult.
	 */
	var scanning = false
	var gatt: BluetoothGatt? = null
	/**
	 * This holds the target of the last connect call and keeps it after a failure.
	 */
	var mac = ""
	var connected = false
	var connecting = false
	var connectCallback: ((res: MyApiResult) -> Unit)? = null
	/**
	 * The Runnable acts only while an attempt is still running, and connectDone removes it from
	 * the handler.
	 */
	val connectTimeout = Runnable { if (connecting) connectDone(bleResult(10003, "连接超时", mac)) }
	/**
	 * Ops wait here while busy is true, that is, while an earlier op's answer is still
	 * outstanding.
	 */
	val ops = java.util.ArrayDeque<() -> Boolean>()
	var busy = false

	val leScanCallback: ScanCallback = object : ScanCallback() {
		override fun onScanResult(callbackType: Int, result: ScanResult) {
			handler.post {
				// HashSet.add returns false for an address already seen, so each device is
				// reported once per scan; BleLib.scanBle clears the set before each scan.
				if (scanning && scanned.add(result.getDevice().getAddress())) {
					onBleScanListener?.onScanCall(bleResult(0, "scan success", toBleScanResult(result)))
				}
			}
		}
		override fun onBatchScanResults(results: MutableList<ScanResult>) {
			// Batch results take the same path as single results, each posted separately.
			for (r in results) onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, r)
		}
		override fun onScanFailed(errorCode: Int) {
			handler.post { onBleScanListener?.onScanCall(bleResult(10005, "扫描失败: " + errorCode, errorCode)) }
		}
	}

	val gattCallback = object : BluetoothGattCallback() {
		override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
			handler.post {
				// Callbacks from a connection that closeBt has already replaced or released fail
				// this check and are ignored.
				if (g == gatt) {
					if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
						connected = true
						// connected is set even when no attempt is running, but only a running
						// attempt reports success.
						if (connecting) connectDone(bleResult(0, "connect success", mac))
					} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
						// A disconnect during an attempt fails it with the status; a disconnect
						// after it releases the connection. A CONNECTED state with a failing
						// status matches neither branch.
						if (connecting) connectDone(bleResult(10003, "连接失败: " + status, mac)) else closeBt()
					}
				}
			}
		}
		override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) {
			// A failing status turns into type 10004, but the reported MTU is still passed as
			// data.
			answer(g) { onMtuSetListener?.onMtu(bleResult(if (status == BluetoothGatt.GATT_SUCCESS) 0 else 10004, "mtu " + mtu, mtu)) }
		}
		override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
			answer(g) {
				val list = utsArrayOf<BleServices>()
				// The property bitmask becomes five flags; for example, properties 0x12
				// (PROPERTY_READ 0x02 plus PROPERTY_NOTIFY 0x10) give read and notify true and the
				// other three false.
				for (s in g.getServices()) {
					val chars = utsArrayOf<BleCharacteristic>()
					for (c in s.getCharacteristics()) {
						val p = c.getProperties()
						chars.push(BleCharacteristic(c.getUuid().toString(), BleProperties(p and BluetoothGattCharacteristic.PROPERTY_READ != 0, p and BluetoothGattCharacteristic.PROPERTY_WRITE != 0, p and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0, p and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0, p and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0)))
					}
					list.push(BleServices(s.getUuid().toString(), chars))
				}
				onBleScanServicesListener?.onScanService(bleResult(if (status == BluetoothGatt.GATT_SUCCESS) 0 else 10004, "services", list))
			}
		}
		override fun onDescriptorWrite(g: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
			// The descriptor answer is only logged; the data listener was registered before the
			// write.
			answer(g) { console.log("notify " + descriptor.getCharacteristic().getUuid() + ": " + status) }
		}
		override fun onCharacteristicWrite(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
			answer(g) { onBleWriteDataListener?.onWriteData(bleResult(if (status == BluetoothGatt.GATT_SUCCESS) 0 else 10004, "write", status)) }
		}
		// API 33 and later deliver the value directly; the older overload below forwards to this
		// one.
		override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
			handler.post {
				val arr = utsArrayOf<Number>()
				// Signed bytes: the page tests for -1.
				for (b in value) arr.push(b.toInt())
				// Checking gatt inside the posted block drops packets that arrive after closeBt,
				// and only a characteristic with a registered listener gets the packet.
				if (g == gatt) notityListeners[characteristic.getUuid().toString()]?.onNotityData(bleResult(0, "notify", arr))
			}
		}
		@Deprecated("before API 33")
		override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
			// The copy is taken before posting, so the posted block does not read the
			// characteristic's value later.
			onCharacteristicChanged(g, characteristic, characteristic.getValue().copyOf())
		}
	}

	/**
	 * Byte arrays are written as upper-case hex, and maps are joined as "key=HEX" entries
	 * separated by ", "; for example, manufacturer id 76 with bytes 02 15 gives "76=0215".
	 * Solicitation UUIDs need API 29 and the alias needs API 30, otherwise they are null, and the
	 * device name falls back to the advertised name.
	 */
	fun toBleScanResult(r: ScanResult): BleScanResult {
		val rec = r.getScanRecord()
		val d = r.getDevice()
		val manufacturer = rec?.getManufacturerSpecificData()
		return BleScanResult(
			rssi = r.getRssi(), isLegacy = r.isLegacy(), advertisingSid = r.getAdvertisingSid(), dataStatus = r.getDataStatus(),
			isConnectable = r.isConnectable(), periodicAdvertisingInterval = r.getPeriodicAdvertisingInterval(),
			primaryPhy = r.getPrimaryPhy(), secondaryPhy = r.getSecondaryPhy(), timestampNanos = r.getTimestampNanos(),
			scanRecord = ScanRecord(
				deviceName = rec?.getDeviceName(), txPowerLevel = rec?.getTxPowerLevel(),
				bytes = rec?.getBytes()?.let { ByteUtil.byte2HexString(it) },
				serviceData = rec?.getServiceData()?.entries?.joinToString { it.key.toString() + "=" + ByteUtil.byte2HexString(it.value) },
				serviceUuids = rec?.getServiceUuids()?.joinToString(),
				advertiseFlags = rec?.getAdvertiseFlags(),
				manufacturerSpecificData = manufacturer?.let { m -> (0 until m.size()).joinToString { m.keyAt(it).toString() + "=" + ByteUtil.byte2HexString(m.valueAt(it)) } },
				serviceSolicitationUuids = if (Build.VERSION.SDK_INT >= 29) rec?.getServiceSolicitationUuids()?.joinToString() else null,
			),
			device = Device(
				name = d.getName() ?: rec?.getDeviceName(),
				alias = if (Build.VERSION.SDK_INT >= 30) d.getAlias() else null,
				bondState = d.getBondState(), type = d.getType(), address = d.getAddress(),
			),
		)
	}

	fun connect(address: String, autoConnect: Boolean, timeout: Number, callback: (res: MyApiResult) -> Unit) {
		// Closing first keeps a single connection; callbacks from the old one then fail the g ==
		// gatt checks.
		closeBt()
		mac = address
		connecting = true
		connectCallback = callback
		// The timeout is armed before connectGatt and reads the Number as milliseconds.
		handler.postDelayed(connectTimeout, timeout.toLong())
		try {
			// TRANSPORT_LE requests an LE connection, not a classic one.
			gatt = adapter.getRemoteDevice(address).connectGatt(context, autoConnect, gattCallback, BluetoothDevice.TRANSPORT_LE)
		} catch (e: SecurityException) {
			// The failure is posted so it reaches the callback asynchronously, like every other
			// result.
			handler.post { connectDone(bleResult(10003, "无蓝牙连接权限", address)) }
		}
	}

	/**
	 * The callback is cleared before it is invoked, so a second outcome for the same attempt, such
	 * as a late timeout, finds nothing to call.
	 */
	fun connectDone(res: MyApiResult) {
		connecting = false
		handler.removeCallbacks(connectTimeout)
		val callback = connectCallback
		connectCallback = null
		// Any nonzero type tears the connection down before the caller hears of it.
		if (!numberEquals(res.type, 0)) closeBt()
		callback?.invoke(res)
	}

	/**
	 * Disconnects and releases the GATT connection; Bluetooth itself stays on.
	 */
	fun closeBt() {
		handler.removeCallbacks(connectTimeout)
		val g = gatt
		gatt = null
		connected = false
		connecting = false
		// Dropping queued ops and resetting busy makes the next connection's queue start empty.
		ops.clear()
		busy = false
		notityListeners.clear()
		if (g != null) {
			// gatt is already null here, so any late callback from this connection is ignored by
			// the g == gatt checks.
			g.disconnect()
			g.close()
		}
	}

	// Queues a GATT operation; op returns true when an answer callback will follow.
	fun enqueue(op: () -> Boolean) {
		// Posting keeps the deque and busy on the main looper even when enqueue is called from
		// another thread.
		handler.post {
			ops.add(op)
			next()
		}
	}

	fun next() {
		// An op that returns false, or throws SecurityException, expects no answer, so the loop
		// goes straight on to the next one.
		while (!busy && !ops.isEmpty()) {
			val op = ops.poll()
			busy = try { op() } catch (e: SecurityException) { false }
		}
	}

	fun answer(g: BluetoothGatt, deliver: () -> Unit) {
		handler.post {
			// busy is cleared before deliver and next runs after it, so the listener sees its
			// result before the following op starts.
			if (g == gatt) {
				busy = false
				deliver()
				next()
			}
		}
	}

	fun characteristic(service: String, chars: String): BluetoothGattCharacteristic? {
		// The result is null when there is no connection, or when the service or characteristic is
		// missing.
		return gatt?.getService(UUID.fromString(service))?.getCharacteristic(UUID.fromString(chars))
	}

	fun setMtu(mtu: Int) {
		enqueue {
			// When requestMtu is refused, the failure is reported right away and the op returns
			// false, so the queue does not wait.
			val ok = gatt?.requestMtu(mtu) == true
			if (!ok) onMtuSetListener?.onMtu(bleResult(10004, "set mtu fail", mtu))
			ok
		}
	}

	fun readServices() {
		enqueue {
			val ok = gatt?.discoverServices() == true
			if (!ok) onBleScanServicesListener?.onScanService(bleResult(10004, "discover services fail", utsArrayOf<BleServices>()))
			ok
		}
	}

	fun notity(service: String, chars: String, enable: Boolean, listener: OnBleNotityListener) {
		enqueue {
			val c = characteristic(service, chars)
			// 00002902 is the standard Client Characteristic Configuration descriptor that turns
			// notifications or indications on or off.
			val d = c?.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))
			// On this path no listener is called; the failure is only logged and the queue moves
			// on.
			if (c == null || !gatt!!.setCharacteristicNotification(c, enable)) {
				console.log("notify fail: " + chars)
				false
			} else {
				// The listener is in place before the descriptor write, so packets can arrive
				// before the write is confirmed.
				if (enable) notityListeners[c.getUuid().toString()] = listener else notityListeners.remove(c.getUuid().toString())
				// Without the descriptor, only the local notification setting changes, and the op
				// expects no answer.
				if (d == null) {
					false
				} else {
					// Notify wins when a characteristic supports both notify and indicate.
					d.setValue(if (!enable) BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE else if (c.getProperties() and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE else BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)
					gatt!!.writeDescriptor(d)
				}
			}
		}
	}

	fun sendData(service: String, chars: String, data: ByteArray) {
		enqueue {
			val c = characteristic(service, chars)
			c?.setValue(data)
			val ok = c != null && gatt!!.writeCharacteristic(c)
			// A local failure reports -1 as data, whereas a write answered by the device reports
			// its status.
			if (!ok) onBleWriteDataListener?.onWriteData(bleResult(10004, "write fail", -1))
			ok
		}
	}
}

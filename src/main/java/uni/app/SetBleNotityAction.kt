package uni.app

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import uts.sdk.modules.androidBle.BleLib
import uts.sdk.modules.androidBle.MyApiResult

/**
 * Subscribes to the sensor's notifications; every packet calls resetTimeout.
 */
internal class SetBleNotityAction(private val ble: BleLib, private val resetTimeout: () -> Unit, private val movement: Ref<Number>, private val heartRate: Ref<Number>, private val respiration: Ref<Number>) : () -> Unit {
    override operator fun invoke() {
        console.log("走到订阅", ble.isConnected())
        var packetCount: Number = 0
        ble.onNotityReadBleData(
            "0000ae30-0000-1000-8000-00805f9b34fb",
            "0000ae02-0000-1000-8000-00805f9b34fb",
            true,
            fun(res: MyApiResult) {
                // A packet with arr[1] equal to 1 or -1 clears all readings. A packet with
                // arr[0] equal to 1 shows movement only. Any other packet is a resting
                // reading, with heart rate in arr[2] and respiration in arr[3], read unsigned.
                var arr: UTSArray<Number> = res.data as UTSArray<Number>
                var str = ble.byte2HexString(arr)
                console.log(str)
                // Any packet, whatever its content, pushes the 10 s no-data deadline forward,
                // so the display is cleared only after 10 s of silence.
                resetTimeout()
                packetCount++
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
                    heartRate.value = arr[2].toInt() and 0xFF
                    respiration.value = arr[3].toInt() and 0xFF
                }
                // Keeps the packet counter bounded by wrapping it to 0 past 150000000.
                if (packetCount > 150000000) {
                    packetCount = 0
                }
            }
        )
    }
}

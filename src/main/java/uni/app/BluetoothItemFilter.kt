/*
 * Predicate that keeps only entries whose permission field is bluetoothAuthorized.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

internal object BluetoothItemFilter : (UTSJSONObject) -> Boolean {
    override operator fun invoke(item: UTSJSONObject): Boolean {
        return item.get("permission") === "bluetoothAuthorized";
    }
}

/*
 * Service-discovery listener that walks the discovered services and looks for the first one
 * offering both a notify and a write characteristic. It records that service's UUID and those
 * characteristic UUIDs on the shared BleLib, then passes the unchanged result to the callback.
 */
package uts.sdk.modules.androidBle

import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import kotlin.jvm.internal.Ref

open class BleLibScanServicesListener (private val callback: (res: MyApiResult) -> Unit, val that: Ref.ObjectRef<BleLib>): OnBleScanServicesListener {
	override fun onScanService(res: MyApiResult): Unit {
		// Picks the first service that has both a notify and a write characteristic
		run {
			var i: Number = 0
			while(i < (res.data as UTSArray<BleServices>).length){
				// These are reset for each service, so one service's UUIDs never carry over into
				// the next.
				var NUUID:String = ""
				var WUUID:String = ""
				var hasNotify:Boolean = false
				var hasWrite:Boolean = false
				run {
					var j: Number = 0
					while(j < (res.data as UTSArray<BleServices>)[i].characteristics.length){
						
						
						// When several characteristics match, the last one seen wins, because each
						// match overwrites the stored UUID.
						if ((res.data as UTSArray<BleServices>)[i].characteristics[j].properties.NOTIFY){
							NUUID = (res.data as UTSArray<BleServices>)[i].characteristics[j].uuid
							hasNotify = true
						}
						if ((res.data as UTSArray<BleServices>)[i].characteristics[j].properties.WRITE){
							WUUID = (res.data as UTSArray<BleServices>)[i].characteristics[j].uuid
							hasWrite = true
						}
						j++;}}
				// A service is chosen only while no target is set. Once one is picked, or if one
				// was set before this call, later services are skipped.
				if (that.element.tarServiceUUID == ""){
					if (hasWrite == true){
						if (hasNotify == true){
							that.element.tarServiceUUID = (res.data as UTSArray<BleServices>)[i].uuid
							that.element.NUUID = NUUID
							that.element.WUUID = WUUID
							console.log(that.element.NUUID,that.element.WUUID)
						}
					}
					
				}
				i++;}}
		// This runs after the loop whether or not any service qualified.
		callback(res)
	}
}

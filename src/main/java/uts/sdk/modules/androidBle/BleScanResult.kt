/*
 * Holds one scan result as a UTSObject: every optional field defaults to null, while scanRecord
 * and device must be passed and are marked @JsonNotNull.
 */
package uts.sdk.modules.androidBle

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class BleScanResult (
	var rssi:Number? = null,
	var isLegacy:Boolean? = null,
	var advertisingSid:Number? = null,
	var dataStatus:Number? = null,
	var isConnectable:Boolean? = null,
	var periodicAdvertisingInterval:Number? =null,
	var primaryPhy:Number? = null,
	var secondaryPhy:Number? =null,
	var timestampNanos:Number? =null,
	@JsonNotNull
	var scanRecord:ScanRecord,
	@JsonNotNull
	var device:Device,
) : UTSObject()

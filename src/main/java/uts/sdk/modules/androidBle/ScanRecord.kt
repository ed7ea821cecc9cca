/*
 * Carries advertising-record fields as a UTSObject, with every field optional and defaulting to
 * null, including the byte, service and manufacturer data kept as strings.
 */
package uts.sdk.modules.androidBle

import io.dcloud.uts.UTSObject

open class ScanRecord (
	var deviceName:String? = null,
	var txPowerLevel:Number? = null,
	var bytes:String? = null,
	var serviceData:String? = null,
	var serviceUuids:String? = null,
	var advertiseFlags:Number? = null,
	var manufacturerSpecificData:String? = null,
	var serviceSolicitationUuids:String? = null,
) : UTSObject()

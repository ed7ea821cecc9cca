package uts.sdk.modules.androidBle

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * One discovered GATT service with its characteristics; UUIDs are lower-case strings.
 */
open class BleServices (
	var uuid:String,
	var characteristics:UTSArray<BleCharacteristic>,
) : UTSObject()

open class BleCharacteristic (
	var uuid:String,
	var properties:BleProperties,
) : UTSObject()

/**
 * The characteristic's PROPERTY_* bits as flags.
 */
open class BleProperties (
	var READ:Boolean = false,
	var WRITE:Boolean = false,
	var WRITE_NO_RESPONSE:Boolean = false,
	var NOTIFY:Boolean = false,
	var INDICATE:Boolean = false,
) : UTSObject()

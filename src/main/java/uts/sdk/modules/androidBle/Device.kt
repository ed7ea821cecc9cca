/*
 * Describes a device as a UTSObject: address is required and @JsonNotNull, and every other field
 * may stay null.
 */
package uts.sdk.modules.androidBle

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Device(
	var name:String? = null,
	var alias:String? =null,
	var bondState:Number? =null,
	var type:Number? =null,
	@JsonNotNull
	var address:String,
) : UTSObject()

package uts.sdk.modules.androidBle

import io.dcloud.uts.UTSObject

/**
 * Result handed to every BleLib callback: type 0 is success, other codes are errors
 * (10001 no permission, 10002 auto-reconnect timeout, 10003 connect failed, 10004 GATT
 * operation failed, 10005 scan failed, 10006 scan end).
 */
open class MyApiResult (
	var type:Number,
	var message:String,
	var data:Any? = null,
) : UTSObject()

fun bleResult(code: Number, msg: String, data: Any?): MyApiResult {
	return MyApiResult(code, msg, data)
}

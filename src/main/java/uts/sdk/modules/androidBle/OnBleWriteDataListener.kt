package uts.sdk.modules.androidBle

/**
 * Implementations receive one MyApiResult for each onWriteData call.
 */
interface OnBleWriteDataListener {
	fun onWriteData(res:MyApiResult)
}

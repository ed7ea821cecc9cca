package uts.sdk.modules.androidBle

/**
 * Implementations receive one MyApiResult for each onScanCall call.
 */
interface OnBleScanListener {
	fun onScanCall(scan:MyApiResult)
}

package uts.sdk.modules.androidBle

/**
 * Implementations receive one MyApiResult for each onScanService call.
 */
interface OnBleScanServicesListener {
	fun onScanService(res:MyApiResult)
}

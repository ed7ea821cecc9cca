package uts.sdk.modules.androidBle

/**
 * Implementations receive one MyApiResult for each onMtu call.
 */
interface OnMtuSetListener {
	fun onMtu(res:MyApiResult)
}

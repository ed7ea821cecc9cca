/*
 * Callback contract: implementers receive a MyApiResult through onNotityData.
 */
package uts.sdk.modules.androidBle

interface OnBleNotityListener {
	fun onNotityData(res:MyApiResult)
}

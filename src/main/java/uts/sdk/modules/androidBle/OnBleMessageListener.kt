/*
 * Callback contract: implementers receive a MyApiResult through onMessage.
 */
package uts.sdk.modules.androidBle

interface OnBleMessageListener {
	fun onMessage(res:MyApiResult)
}

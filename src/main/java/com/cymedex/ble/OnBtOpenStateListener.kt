package com.cymedex.ble

/**
 * Bluetooth is open listener
 */
interface OnBtOpenStateListener {
  /**
   * No state is passed, so listeners must query the current Bluetooth state themselves.
   */
  fun onBtOpenStateChange();
}

/*
 * Declares an empty Ble interface with no members to implement.
 */
package uts.sdk.modules.androidBle

interface Ble {
}

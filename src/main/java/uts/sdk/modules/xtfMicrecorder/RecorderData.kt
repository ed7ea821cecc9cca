/*
 * Bundles optional recorder settings (path, rates) and two string callbacks; every field defaults
 * to null and stays mutable.
 */
package uts.sdk.modules.xtfMicrecorder

import io.dcloud.uts.UTSObject

open class RecorderData(
var perialTime: Number? = null,
var path: String? = null,
var recorderRate: Number? = null,
    var callback: ((str: String) -> Unit)? = null,
    var  frameBack: ((str: String) -> Unit)? = null) : UTSObject() {
}

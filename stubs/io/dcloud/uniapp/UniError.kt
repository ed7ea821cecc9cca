// Stand-in for the uni-app x runtime (not served by any registry): UniError, the error type of the uni.* APIs.
package io.dcloud.uniapp

import io.dcloud.uts.UTSError

open class UniError : UTSError {
    var errSubject: String = ""
    var errCode: Number = 0
    var errMsg: String = ""

    constructor() : super("")
    constructor(message: String) : super(message) { errMsg = message }
    constructor(errSubject: String, errCode: Number, errMsg: String) : super(errMsg) {
        this.errSubject = errSubject
        this.errCode = errCode
        this.errMsg = errMsg
    }
}

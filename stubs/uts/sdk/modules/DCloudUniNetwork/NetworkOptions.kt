// Stand-in for the uni-app x runtime (not served by any registry): option/result classes of uni.request and uni.uploadFile.
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSJSONObject

open class RequestOptions<T>(
    open var url: String,
    open var data: Any? = null,
    open var header: UTSJSONObject? = null,
    open var method: String? = "GET",
    open var timeout: Number? = 60000,
    open var success: ((RequestSuccess<T>) -> Unit)? = null,
    open var fail: ((RequestFail) -> Unit)? = null
)

/** data is the parsed body: a UTSJSONObject (or UTSArray) for JSON, else the body text. */
open class RequestSuccess<T>(open var data: T?, open var statusCode: Number)

open class RequestFail(errMsg: String) : UniError("uni-request", 600009, errMsg)

open class UploadFileOptions(
    open var url: String,
    open var filePath: String,
    open var name: String,
    open var header: UTSJSONObject? = null,
    open var formData: UTSJSONObject? = null,
    open var success: ((UploadFileSuccess) -> Unit)? = null,
    open var fail: ((UploadFileFail) -> Unit)? = null
)

open class UploadFileSuccess(open var data: String, open var statusCode: Number)

open class UploadFileFail(errMsg: String) : UniError("uni-uploadFile", 600009, errMsg)

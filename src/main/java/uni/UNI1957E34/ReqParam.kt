/*
 * Carries one request's settings: method and url are required and JsonNotNull, while header,
 * params, isLoading, isTishi, isStore and timeout stay null unless given.
 */
package uni.UNI1957E34

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

@Suppress("USELESS_CAST")
open class ReqParam(
    @JsonNotNull
    open var method: String,
    @JsonNotNull
    open var url: String,
    open var header: UTSJSONObject? = null,
    open var params: Any? = null,
    open var isLoading: Boolean? = null,
    open var isTishi: Boolean? = null,
    open var isStore: Boolean? = null,
    open var timeout: Number? = null
) : UTSObject()

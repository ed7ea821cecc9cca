/*
 * Gson type token that captures the nullable UTSJSONObject type, the same as
 * BaseRequestTypeToken1.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

class BaseRequestTypeToken2 : TypeToken<UTSJSONObject?> {

	constructor() : super()
}

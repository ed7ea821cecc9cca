/*
 * Gson type token that captures the nullable UTSJSONObject type for deserialization.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

class BaseRequestTypeToken1 : TypeToken<UTSJSONObject?> {

	constructor() : super()
}

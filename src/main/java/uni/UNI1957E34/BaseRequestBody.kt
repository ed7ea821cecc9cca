/*
 * UTSJSONObject request body that carries a caller-supplied token and declares a JSON content
 * type.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSJSONObject

class BaseRequestBody : UTSJSONObject {

	constructor(token: String) : super() {
		this.token = token
	}

	var token: String

	var content_type: String = "application/json"
}

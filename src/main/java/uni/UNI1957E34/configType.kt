/*
 * Holds one non-null base URL string as a plain UTSObject.
 */
package uni.UNI1957E34

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class configType (
	baseUrl: String,
) : UTSObject() {
	@JsonNotNull
	open var baseUrl: String = baseUrl
}

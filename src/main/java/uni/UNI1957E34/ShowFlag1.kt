/*
 * Holds a single required handle string as a plain, non-reactive UTSObject.
 */
package uni.UNI1957E34

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("USELESS_CAST")
open class ShowFlag1(
    @JsonNotNull
    open var handle: String
) : UTSObject() {
}

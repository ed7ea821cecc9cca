/*
 * Pairs a non-null path string with a number, both marked JsonNotNull.
 */
package uni.UNI1957E34

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class errFile (
	path: String,
	no: Number,
) : UTSObject() {
	@JsonNotNull
	open var path: String = path
	@JsonNotNull
	open var no: Number = no
}

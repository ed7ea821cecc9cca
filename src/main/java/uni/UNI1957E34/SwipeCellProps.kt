/*
 * Props a swipe cell accepts: left and right JSON action lists, a disabled flag and an optional
 * async beforeClose guard.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

interface SwipeCellProps {
    var left: UTSArray<UTSJSONObject>
    var right: UTSArray<UTSJSONObject>
    var name: String?
    var disabled: Boolean
    var lStyle: Any?
    var beforeClose: ((name: String) -> UTSPromise<Boolean>)?
    var opened: Any?
}

/*
 * Predicate that keeps entries whose has field is anything other than true.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

internal object NoPermissionFilter : (UTSJSONObject) -> Boolean {
    override operator fun invoke(item: UTSJSONObject): Boolean {
        return item.get("has") != true;
    }
}

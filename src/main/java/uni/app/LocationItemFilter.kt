/*
 * Predicate that keeps only entries whose permission field is locationAuthorized.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

internal object LocationItemFilter : (UTSJSONObject) -> Boolean {
    override operator fun invoke(item: UTSJSONObject): Boolean {
        return item.get("permission") === "locationAuthorized";
    }
}

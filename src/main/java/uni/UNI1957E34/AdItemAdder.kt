/*
 * Callback that reads the "image" and "link" strings from a JSON object and pushes them as an
 * AdItem onto the shared banner list.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

internal class AdItemAdder(private val swList: Ref<UTSArray<AdItem>>): (UTSJSONObject) -> Unit {
    override fun invoke(item: UTSJSONObject) {
        swList.value.push(AdItem((item["image"] as String), (item["link"] as String)))
    }
}

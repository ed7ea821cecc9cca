/*
 * Once the deletion toast succeeds, leaves the current page through navigateBack with no options.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import uts.sdk.modules.DCloudUniPrompt.ShowToastSuccess

object LogoffToastDone : Function1<ShowToastSuccess, Unit> {
    override fun invoke(r: ShowToastSuccess) {
        uni_navigateBack(null)
    }
}

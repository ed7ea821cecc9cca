package uni.app

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions

/**
 * Opens the device history page, as a no-argument callback value.
 */
internal object GoHistoryAction : () -> Unit {
    override operator fun invoke() {
        navigateTo(NavigateToOptions(
            url = "/pages/deviceHistoryData/deviceHistoryData"
        ))
    }
}

/*
 * Callback that dismisses the loading indicator opened by showLoading.
 */
package uni.app

import io.dcloud.uniapp.extapi.hideLoading

internal object HideLoadingAction : () -> Unit {
    override operator fun invoke() {
        hideLoading();
    }
}

// Stand-in for the uni-app x runtime (not served by any registry): option classes of uni.showToast,
// uni.showLoading and uni.hideLoading.
package uts.sdk.modules.DCloudUniPrompt

class ShowToastSuccess
class ShowToastOptions(
    val title: String, val icon: String? = null, val duration: Number? = null, val position: String? = null,
    val success: ((ShowToastSuccess) -> Unit)? = null
)
class ShowLoadingOptions(val title: String, val mask: Boolean? = null)
class HideLoadingOptions

// Stand-in for the uni-app x runtime (not served by any registry): option and result classes of uni.showModal
// and uni.hideModal.
package uts.sdk.modules.DCloudUniModal

class UniShowModalResult(val confirm: Boolean, val cancel: Boolean, val content: String?)
class ShowModalOptions(
    val title: String? = null, val content: String? = null, val showCancel: Boolean? = null, val cancelText: String? = null,
    val confirmText: String? = null, val editable: Boolean? = null, val success: ((UniShowModalResult) -> Unit)? = null
)
class HideModalOptions

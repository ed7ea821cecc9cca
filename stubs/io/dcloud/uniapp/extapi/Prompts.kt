// Stand-in for the uni-app x runtime (not served by any registry): uni.showToast / showModal / hideModal /
// showLoading / hideLoading. Nothing is drawn: Screen prints what is shown and presses modal buttons.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.vue.guard
import io.dcloud.uniapp.vue.mainHandler
import uts.sdk.modules.DCloudUniModal.HideModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.HideLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastSuccess

internal object PromptState {
    var toast: ShowToastOptions? = null
    var modal: ShowModalOptions? = null
    var loading: ShowLoadingOptions? = null
    val toasts = ArrayList<String>()
    fun clear() { toast = null; modal = null; loading = null; toasts.clear() }

    /** A press on the shown modal's button: success gets confirm/cancel and, when editable, the text. */
    fun press(confirm: Boolean, content: String?) {
        val m = modal ?: throw IllegalStateException("no modal is shown")
        modal = null
        val text = if (m.editable == true) content ?: m.content ?: "" else null
        m.success?.let { s -> guard("showModal success") { s(UniShowModalResult(confirm, !confirm, text)) } }
    }
}

/** A toast and the loading box share one place: showing one hides the other. */
fun showToast(options: ShowToastOptions) {
    PromptState.toast = options
    PromptState.loading = null
    PromptState.toasts.add(options.title)
    mainHandler.postDelayed({ if (PromptState.toast === options) PromptState.toast = null }, (options.duration ?: 1500).toLong())
    options.success?.let { s -> mainHandler.post { guard("showToast success") { s(ShowToastSuccess()) } } }
}

fun showModal(options: ShowModalOptions) { PromptState.modal = options }
fun hideModal(options: HideModalOptions? = null) { PromptState.modal = null }
fun showLoading(options: ShowLoadingOptions) { PromptState.loading = options; PromptState.toast = null }
fun hideLoading(options: HideLoadingOptions? = null) { PromptState.loading = null }

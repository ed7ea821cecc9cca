/*
 * Clears the dialog ref, so CheckAndInitAction then skips its agreement check call.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

internal class ClearCheckDialogAction(private val checkDialog: Ref<GenComponentsDialogAgreementDialogAgreement?>) : (() -> Unit) {
    override fun invoke() {
        this.checkDialog.value = null
    }
}

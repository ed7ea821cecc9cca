/*
 * Startup action for the tab page: asks the agreement dialog, when one is set, to check agreement,
 * then defers marking tabs 1 to 4 as initialised, listens for "test" events and finally runs the
 * network check.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.console
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout

internal class CheckAndInitAction(private val checkDialog: Ref<GenComponentsDialogAgreementDialogAgreement?>, private val checkNet: () -> Unit, private val tabList: UTSArray<ListItem1>, private val reportIndex: Ref<Number>, private val setSelectedIndex: (Number) -> Unit) : (() -> Unit) {
    override fun invoke() {
        val dialog = checkDialog.value
        if (dialog != null) {
            dialog.`$callMethod`("checkAgree")
        }
        // Zero delay runs these flags after the current call finishes; tabList needs at least five
        // items.
        setTimeout(fun(){
            tabList[1].init = true
            tabList[2].init = true
            tabList[3].init = true
            tabList[4].init = true
        }
        , 0)
        `$on`("test", fun(res: String){
            this.reportIndex.value = this.reportIndex.value + 1
            this.setSelectedIndex(1)
            console.log("监听触发", res)
        })
        this.checkNet()
    }
}

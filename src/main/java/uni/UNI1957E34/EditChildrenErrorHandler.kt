/*
 * Failure callback for editing children: it logs a fixed failure label and the raw error to the
 * console.
 */
package uni.UNI1957E34

import io.dcloud.uts.console

object EditChildrenErrorHandler : Function1<Any?, Unit> {
    override fun invoke(err: Any?) {
        console.error("修改人员信息失败:", err)
    }
}

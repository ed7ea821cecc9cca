/*
 * Connection-result callback that does nothing with the result it gets.
 */
package uni.app

import uts.sdk.modules.androidBle.MyApiResult

internal object IgnoreConnectResult : (MyApiResult) -> Unit {
    override operator fun invoke(res: MyApiResult) {}
}

/*
 * Handles a connection result: type 0 counts as success and runs setBleNotity one second later
 * through SetBleNotityTimeout, while any other type is only logged.
 */
package uni.app

import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import uts.sdk.modules.androidBle.MyApiResult

internal class ConnectStateLogger(private val res: MyApiResult, private val setBleNotity: () -> Unit) : (MyApiResult) -> Unit {
    override operator fun invoke(resSevice: MyApiResult) {
        if (numberEquals(resSevice.type, 0)) {
            console.log("success connect: " + res)
            setTimeout(SetBleNotityTimeout(setBleNotity), 1000);
        } else {
            console.log("fail connect: " + res)
        }
        console.log("connectState", res.type);
    }
}

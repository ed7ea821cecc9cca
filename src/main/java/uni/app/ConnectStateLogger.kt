package uni.app

import io.dcloud.uts.console
import io.dcloud.uts.setTimeout
import kotlin.reflect.KFunction
import uts.sdk.modules.androidBle.MyApiResult

/**
 * The logged type comes from the captured res, not the callback argument.
 */
internal class ConnectStateLogger(private val res: MyApiResult, private val setBleNotity: KFunction<Unit>) : (MyApiResult) -> Unit {
    override operator fun invoke(resSevice: MyApiResult) {
        // Notify setup runs 1000 ms after the callback, not immediately.
        setTimeout(SetBleNotityTimeout(setBleNotity), 1000);
        console.log("connectState", res.type);
    }
}

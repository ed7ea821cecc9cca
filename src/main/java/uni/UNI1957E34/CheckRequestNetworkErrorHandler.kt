/*
 * When the network-type query itself fails, the request is still sent through baseRequest, and its
 * result or error is passed on to the outer resolve and reject.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console

class CheckRequestNetworkErrorHandler (private val param: ReqParam,private val resolve: (rst: UTSJSONObject) -> Unit,private val reject: (error: UTSError) -> Unit) : (UniError) -> Unit {
	override fun invoke(error: UniError) {
		console.log("获取网络类型出错", error)
		baseRequest(param).then(fun(res: UTSJSONObject) {
			resolve(res)
		})
			.`catch`(fun(err: Any?) {
				reject(err as UTSError)
			})
	}
}

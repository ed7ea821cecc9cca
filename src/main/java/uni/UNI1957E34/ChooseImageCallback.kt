package uni.UNI1957E34

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess

/**
 * After an image is chosen it is uploaded; resolve is reached only through ChooseImageResolveHandler,
 * and any rejection is logged and forwarded to reject.
 */
internal class ChooseImageCallback(private val resolve: (result: UTSJSONObject) -> Unit, private val reject: (error: UniError) -> Unit) : (ChooseImageSuccess) -> Unit {
    override fun invoke(res: ChooseImageSuccess) {
        uploadFile(ChooseImageBody(res)).then(ChooseImageResolveHandler(resolve))
            .`catch`(fun(err: Any?) {
                console.log("uploadFile99", err)
                reject(err as UniError)
            })
    }
}

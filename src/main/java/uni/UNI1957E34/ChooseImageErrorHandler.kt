/*
 * Handles a failed image pick by logging the media error and passing it, cast to UniError, to the
 * supplied reject callback.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.UniError
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniMedia.IMediaError

internal class ChooseImageErrorHandler(private val reject: (error: UniError) -> Unit) : (IMediaError) -> Unit {
    override fun invoke(err: IMediaError) {
        console.log("uni.chooseImage", err)
        reject(err as UniError)
    }
}

// Stand-in for the uni-app x runtime (not served by any registry): option/result classes of uni.chooseImage.
package uts.sdk.modules.DCloudUniMedia

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSArray

open class ChooseImageOptions(
    open var count: Number? = 9,
    open var sizeType: UTSArray<String>? = null,
    open var sourceType: UTSArray<String>? = null,
    open var success: ((ChooseImageSuccess) -> Unit)? = null,
    open var fail: ((IMediaError) -> Unit)? = null
)

open class ChooseImageTempFile(open var path: String, open var size: Number)

open class ChooseImageSuccess(open var tempFilePaths: UTSArray<String>, open var tempFiles: UTSArray<ChooseImageTempFile>)

/** errMsg contains "cancel" when the person backed out of the picker. */
open class IMediaError(errCode: Number, errMsg: String) : UniError("uni-chooseImage", errCode, errMsg)

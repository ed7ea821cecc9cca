// Stand-in for the uni-app x runtime (not served by any registry): option/result classes of uni storage.
package uts.sdk.modules.DCloudUniStorage

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSArray

open class GetStorageOptions(
    open var key: String,
    open var success: ((GetStorageSuccess) -> Unit)? = null,
    open var fail: ((UniError) -> Unit)? = null
)

open class GetStorageSuccess(open var data: Any?)

open class SetStorageOptions(open var key: String, open var data: Any)

open class GetStorageInfoSuccess(open var keys: UTSArray<String>)

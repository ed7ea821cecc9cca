// Stand-in for the uni-app x runtime (not served by any registry): option/result classes of uni.getNetworkType.
package uts.sdk.modules.DCloudUniGetNetworkType

import io.dcloud.uniapp.UniError

open class GetNetworkTypeOptions(
    open var success: ((GetNetworkTypeSuccess) -> Unit)? = null,
    open var fail: ((UniError) -> Unit)? = null
)

/** "wifi", "2g", "3g", "4g", "5g", "ethernet", "unknown" or "none". */
open class GetNetworkTypeSuccess(open var networkType: String)

/*
 * Toast success callback that runs genSubmitNavigateBack after an 800 ms delay.
 */
package uni.UNI1957E34

import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastSuccess

val genSubmitToast = fun(success: ShowToastSuccess) {
	setTimeout(genSubmitNavigateBack, 800)
}

/*
 * Toast success callback that ignores its argument and goes back one page with default options.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.navigateBack
import uts.sdk.modules.DCloudUniPrompt.ShowToastSuccess

val genOnlogoutNavigateBack = fun(success: ShowToastSuccess) {
	navigateBack(null);
}

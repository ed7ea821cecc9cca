/*
 * Timer target that returns to the previous page by calling navigateBack with no options.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack

object EditSuccessNavigateBack : Function0<Unit> {
    override fun invoke() {
        uni_navigateBack(null)
    }
}

/*
 * Upload body built from an image-picker result, aimed at a fixed form-image endpoint.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSJSONObject
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess

class ChooseImageBody : UTSJSONObject {
	constructor(success: ChooseImageSuccess) {
		this.filePath = success.tempFilePaths[0]
	}

	var url: String = "/api/File/formImage"

	var filePath: String

}

/*
 * Upload form payload whose token is read from state when each instance is built.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSJSONObject

internal class UploadFormData : UTSJSONObject() {
    var token: String = state.token;
}

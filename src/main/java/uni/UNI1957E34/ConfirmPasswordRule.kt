/*
 * A JSON-object validation rule holding type "required" and its error message.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSJSONObject

class ConfirmPasswordRule : UTSJSONObject {

  var type: String = "required";
  var message: String = "确认密码不能为空";
  constructor(
  ) : super()
}

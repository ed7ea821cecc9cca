/*
 * A JSON-object validation rule holding type "required" and its error message.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSJSONObject

class TypeRule : UTSJSONObject {

  var type: String = "required";
  var message: String = "用户名不能为空1";
  constructor(
  ) : super()
}

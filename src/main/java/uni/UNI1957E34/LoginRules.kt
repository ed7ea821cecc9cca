/*
 * Groups validation rule lists by field: type, name and confirmPassword each start as a
 * one-element array holding its default required rule.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.utsArrayOf

class LoginRules : UTSJSONObject {

  var type: UTSArray<TypeRule> = utsArrayOf(
    TypeRule()
  );
  var name: UTSArray<NameRule> = utsArrayOf(
    NameRule()
  );
  var confirmPassword: UTSArray<ConfirmPasswordRule> = utsArrayOf(
    ConfirmPasswordRule()
  );
  constructor(
  ) : super()
}

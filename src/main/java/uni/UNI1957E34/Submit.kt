package uni.UNI1957E34

import kotlin.reflect.KFunction0

/**
 * Binds user and getInfo; the returned handler takes no arguments.
 */
fun genSubmit (user: userInfoType, getInfo: KFunction0<Unit>) = fun() {
	genSubmitFn(user, getInfo)
}

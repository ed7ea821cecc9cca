/*
 * Binds user and getInfo into a no-argument callback that passes both to genSubmitFn.
 */
package uni.UNI1957E34

fun genSubmit (user: userInfoType, getInfo: () -> Unit) = fun() {
	genSubmitFn(user, getInfo)
}

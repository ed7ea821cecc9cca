/*
 * Binds user into a no-argument callback that calls genSetHeightFn(user) when invoked.
 */
package uni.UNI1957E34

fun genSetHeight (user: userInfoType) = fun() {
	genSetHeightFn(user)
}

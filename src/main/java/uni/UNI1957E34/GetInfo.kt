/*
 * Binds user into a no-argument callback that calls genGetInfoFn(user) when invoked.
 */
package uni.UNI1957E34

fun genGetInfo (user: userInfoType) = fun() {
	genGetInfoFn(user)
}

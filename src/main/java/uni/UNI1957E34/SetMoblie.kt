/*
 * Binds user into a no-argument callback that calls genSetMoblieFn(user) when invoked.
 */
package uni.UNI1957E34

fun genSetMoblie (user: userInfoType) = fun() {
	genSetMoblieFn(user)
}

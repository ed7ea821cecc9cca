/*
 * Binds user into a no-argument callback that calls genSelectImageFn(user) when invoked.
 */
package uni.UNI1957E34

fun genSelectImage (user: userInfoType) = fun() {
	genSelectImageFn(user)
}

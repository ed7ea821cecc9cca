/*
 * Returns a no-argument callback that calls genOnlogoutFn each time it is invoked.
 */
package uni.UNI1957E34

fun genOnlogout () = fun() {
	genOnlogoutFn()
}

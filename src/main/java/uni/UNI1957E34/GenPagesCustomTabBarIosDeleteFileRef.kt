/*
 * Stateless adapter that passes each path string to genIosDeleteFileFn.
 */
package uni.UNI1957E34

object GenPagesCustomTabBarIosDeleteFileRef: (String) -> Unit {
	override fun invoke(item: String) {
		return genIosDeleteFileFn(item)
	}
}

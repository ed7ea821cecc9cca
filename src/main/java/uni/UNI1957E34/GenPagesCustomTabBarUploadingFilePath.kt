/*
 * Maps each errFile entry to its path string.
 */
package uni.UNI1957E34

class GenPagesCustomTabBarUploadingFilePath: (errFile) -> String {
	override fun invoke(item: errFile): String = item.path;
}

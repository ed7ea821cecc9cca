/*
 * Tab-click handler that forwards the clicked index unchanged to the injected setSelectedIndex
 * function.
 */
package uni.UNI1957E34

class GenPagesCustomTabBarOnTabClick: (Number) -> Unit {
	private val setSelectedIndex: (Number) -> Unit
	override fun invoke(index: Number) {
		return this.setSelectedIndex(index)
	}
	
	constructor(setSelectedIndex: (Number) -> Unit) {
		this.setSelectedIndex = setSelectedIndex;
	}
}

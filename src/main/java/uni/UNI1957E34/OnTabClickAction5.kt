/*
 * Zero-argument click action that calls onTabClick with index 3.
 */
package uni.UNI1957E34

internal class OnTabClickAction5(private val onTabClick: (Number) -> Unit) : (() -> Unit) {
    override fun invoke() {
        this.onTabClick(3)
    }
}

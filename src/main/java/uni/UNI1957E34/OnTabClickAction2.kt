/*
 * Zero-argument click action that calls onTabClick with index 0.
 */
package uni.UNI1957E34

internal class OnTabClickAction2(private val onTabClick: (Number) -> Unit) : (() -> Unit) {
    override fun invoke() {
        this.onTabClick(0)
    }
}

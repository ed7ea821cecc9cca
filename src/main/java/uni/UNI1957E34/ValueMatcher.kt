/*
 * Predicate that is true for a SelectItem whose value equals newValue exactly.
 */
package uni.UNI1957E34

class ValueMatcher(private val newValue: String): (SelectItem) -> Boolean {

    override fun invoke(item: SelectItem): Boolean {
        return item.value == this.newValue
    }
}

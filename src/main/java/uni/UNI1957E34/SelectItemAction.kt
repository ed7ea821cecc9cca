/*
 * Click callback that forwards one option's value to onSelectItem.
 */
package uni.UNI1957E34

class SelectItemAction(private val onSelectItem:(value:String) -> Unit, private val item:SelectItem):() -> Unit {

    override fun invoke() {
        onSelectItem(item.value)
    }
}

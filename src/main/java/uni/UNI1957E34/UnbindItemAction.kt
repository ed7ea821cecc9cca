/*
 * Click callback that passes its captured relation to onUnbind.
 */
package uni.UNI1957E34

class UnbindItemAction(private val onUnbind:(item: SharingRelation) -> Unit, private val item:SharingRelation):() -> Unit {

    override fun invoke() {
        onUnbind(item)
    }
}

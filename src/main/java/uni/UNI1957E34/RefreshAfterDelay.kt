/*
 * Timer callback that calls the stored getList once the scheduled delay ends.
 */
package uni.UNI1957E34

class RefreshAfterDelay : Function0<Unit> {
	var getList: () -> Unit;
	constructor(getList: () -> Unit) {
		this.getList = getList;
	}
	override operator fun invoke() {
		this.getList();
	}
}

/*
 * Runs after a successful bind. It closes the popup first, then reloads the list, always in that
 * order.
 */
package uni.UNI1957E34

class BindSuccessAction : Function0<Unit> {
	var closePopup: () -> Unit;
	var getList: () -> Unit;
	constructor(closePopup: () -> Unit, getList: () -> Unit) {
		this.closePopup = closePopup;
		this.getList = getList;
	}
	override operator fun invoke() {
		this.closePopup();
		this.getList();
	}
}

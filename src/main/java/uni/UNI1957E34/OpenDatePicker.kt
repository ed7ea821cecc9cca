/*
 * Wraps changeIsShowPicker in a no-argument callback that passes it to genOpenDatePcikerFn.
 */
package uni.UNI1957E34

fun genOpenDatePciker (changeIsShowPicker: () -> Unit) = fun() {
	genOpenDatePcikerFn(changeIsShowPicker)
}

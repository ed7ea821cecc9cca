package uni.UNI1957E34

import kotlin.reflect.KFunction0

/**
 * Binds the picker toggle now; the handler takes no arguments.
 */
fun genOpenDatePciker (changeIsShowPicker: KFunction0<Unit>) = fun() {
	genOpenDatePcikerFn(changeIsShowPicker)
}

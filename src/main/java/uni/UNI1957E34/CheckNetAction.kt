/*
 * Wraps genCheckNetFn as a no-argument action bound to the upload function.
 */
package uni.UNI1957E34

import kotlin.reflect.KFunction

internal class CheckNetAction(private val upLoadSoundFiles: KFunction<Unit>) : (() -> Unit) {
    override fun invoke() {
        genCheckNetFn(this.upLoadSoundFiles)
    }
}

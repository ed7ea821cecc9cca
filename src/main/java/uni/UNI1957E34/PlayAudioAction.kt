/*
 * Zero-argument wrapper that hands each call on to the supplied playAudio callback.
 */
package uni.UNI1957E34

class PlayAudioAction(
    private val playAudio: () -> Unit
) : () -> Unit {
    override fun invoke() {
        playAudio()
    }
}

/*
 * Releases the shared audio context: it stops it first if isPlaying is true, then destroys it.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

class StopAudioAction(
    private val audioContext: Ref<InnerAudioContext?>,
    private val isPlaying: Ref<Boolean>
) : () -> Unit {
    override fun invoke() {
        // With a null context there is nothing to release.
        if (audioContext.value != null) {
            if (isPlaying.value) {
                audioContext.value?.stop()
            }
            audioContext.value?.destroy()
        }
    }
}

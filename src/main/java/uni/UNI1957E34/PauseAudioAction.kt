/*
 * Pauses the shared audio context only when the page's selectedIndex is not 0 and isPlaying is
 * true.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

class PauseAudioAction(
    private val props: GenPagesTabPageIndexIndex,
    private val isPlaying: Ref<Boolean>,
    private val audioContext: Ref<InnerAudioContext?>,
) : () -> Unit {
    override fun invoke() {
        // At index 0 the audio is left untouched, whatever its state.
        if (!numberEquals(props.selectedIndex, 0)) {
            if (isPlaying.value) {
                audioContext.value?.pause()
            }
        }
    }
}

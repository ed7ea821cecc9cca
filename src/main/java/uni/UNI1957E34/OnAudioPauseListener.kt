/*
 * Audio pause callback: logs the event and sets the shared isPlaying flag false.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.console

class OnAudioPauseListener(
    private val isPlaying: Ref<Boolean>
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        console.log("音频暂停事件")
        isPlaying.value = false
    }
}

/*
 * Audio play callback: logs the event and sets the shared isPlaying flag true.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.console

class OnAudioPlayListener(
    private val isPlaying: Ref<Boolean>
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        console.log("音频播放事件")
        isPlaying.value = true
    }
}

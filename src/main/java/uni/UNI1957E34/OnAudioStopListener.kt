/*
 * Audio stop callback: logs the event and sets isPlaying false, the same as on pause.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.console

class OnAudioStopListener(
    private val isPlaying: Ref<Boolean>
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        console.log("音频停止事件")
        isPlaying.value = false
    }
}

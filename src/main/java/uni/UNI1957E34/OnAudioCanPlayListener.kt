/*
 * Audio can-play callback: logs the event and sets the shared isCanplay flag true.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.console

class OnAudioCanPlayListener(
    private val isCanplay: Ref<Boolean>
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        console.log("音频进入可以播放状态事件 ")
        isCanplay.value = true
    }
}

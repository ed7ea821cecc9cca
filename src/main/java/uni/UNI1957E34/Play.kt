/*
 * Wraps the play handler as a no-argument callable; invoke forwards both flag refs, the audio
 * context ref and a pause callback to gen_play_fn.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

// 播放事件监听
internal class Play : Function0<Unit> {
    private val isCanplay: Ref<Boolean>
    private val isPlaying: Ref<Boolean>
    private val audioContext: Ref<InnerAudioContext?>
    /**
     * Any no-argument callback fits here, a Pause instance included, since Pause implements
     * Function0<Unit>.
     */
    private val pause: () -> Unit
    constructor(isCanplay: Ref<Boolean>, isPlaying: Ref<Boolean>, audioContext: Ref<InnerAudioContext?>, pause: () -> Unit) {
        this.isCanplay = isCanplay
        this.isPlaying = isPlaying
        this.audioContext = audioContext
        this.pause = pause
    }
    override fun invoke() {
        gen_play_fn(isCanplay, isPlaying, audioContext, pause)
    }
}

/*
 * Wraps the audio-playing handler as a no-argument callable that, on every invoke, passes the
 * stored play-state and audio context refs to gen_playAudio_fn.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

// 播放音频
internal class PlayAudio : Function0<Unit> {
    private val isPlaying: Ref<Boolean>
    private val audioContext: Ref<InnerAudioContext?>
    constructor(isPlaying: Ref<Boolean>, audioContext: Ref<InnerAudioContext?>) {
        this.isPlaying = isPlaying
        this.audioContext = audioContext
    }
    override fun invoke() {
        gen_playAudio_fn(isPlaying, audioContext)
    }
}

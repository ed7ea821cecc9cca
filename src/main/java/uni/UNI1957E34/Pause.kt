/*
 * Wraps the pause handler as a no-argument callable that, on every invoke, forwards the stored
 * audio context and play-state refs to gen_pause_fn.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

// 暂停事件
internal class Pause : Function0<Unit> {
    private val audioContext: Ref<InnerAudioContext?>
    private val isPlaying: Ref<Boolean>
    constructor(audioContext: Ref<InnerAudioContext?>, isPlaying: Ref<Boolean>) {
        this.audioContext = audioContext
        this.isPlaying = isPlaying
    }
    override fun invoke() {
        gen_pause_fn(audioContext, isPlaying)
    }
}

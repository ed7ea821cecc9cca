/*
 * Wraps the can-play audio handler as a no-argument callable: the constructor stores four shared
 * Ref cells, and invoke forwards them to gen_onCanplay_fn.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

// 事件监听：音频可以播放时触发
internal class OnCanplay : Function0<Unit> {
    private val audioContext: Ref<InnerAudioContext?>
    private val theMusic: Ref<UTSJSONObject>
    private val isPlaying: Ref<Boolean>
    private val isCanplay: Ref<Boolean>
    constructor(audioContext: Ref<InnerAudioContext?>, theMusic: Ref<UTSJSONObject>, isPlaying: Ref<Boolean>, isCanplay: Ref<Boolean>) {
        this.audioContext = audioContext
        this.theMusic = theMusic
        this.isPlaying = isPlaying
        this.isCanplay = isCanplay
    }
    /**
     * The Ref objects are held rather than their values, so each call sees whatever state the refs
     * carry at that moment.
     */
    override fun invoke() {
        gen_onCanplay_fn(audioContext, theMusic, isPlaying, isCanplay)
    }
}

package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

/**
 * Callback that takes the selected music object and forwards it to gen_goPlay_fn, together with
 * the current-track and play-icon refs, the canplay and play functions and the nullable
 * audio-context ref.
 */
internal class GoPlayAction(private val theMusic: Ref<UTSJSONObject>, private val currentPlayIcon: Ref<String>, private val onCanplay: () -> Unit, private val audioContext: Ref<InnerAudioContext?>, private val play: () -> Unit): (UTSJSONObject) -> Unit {
    override fun invoke(music: UTSJSONObject) {
        gen_goPlay_fn(theMusic, currentPlayIcon, onCanplay, audioContext, play, music)
    }
}

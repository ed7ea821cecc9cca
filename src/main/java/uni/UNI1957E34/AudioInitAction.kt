/*
 * Creates a new inner audio context, stores it in the shared ref and attaches listeners that keep
 * the isPlaying and isCanplay flags in step with the player's events.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.createInnerAudioContext
import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

class AudioInitAction(
    private val audioContext: Ref<InnerAudioContext?>,
    private val getAd: () -> Unit,
    private val getSoundList: () -> Unit,
    private val isPlaying: Ref<Boolean>,
    private val isCanplay: Ref<Boolean>,
) : () -> Unit {
    override fun invoke() {
        audioContext.value = createInnerAudioContext()
        audioContext.value?.onStop(OnAudioStopListener(isPlaying))
        audioContext.value?.onPause(OnAudioPauseListener(isPlaying))
        audioContext.value?.onPlay(OnAudioPlayListener(isPlaying))
        audioContext.value?.onError(OnAudioErrorListener)
        audioContext.value?.onCanplay(
            OnAudioCanPlayListener(
                isCanplay
            )
        )
        // The ad and sound-list fetches start only once every listener is attached.
        getAd()
        getSoundList()
    }
}

package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

// 播放音频
internal class PlayAudio : FunctionReferenceImpl, Function0<Unit> {
    private val isPlaying: Ref<Boolean>
    private val audioContext: Ref<InnerAudioContext>
    /**
     * Arity 0 matches Function0. The name and descriptor must stay in step with
     * invoke$gen_playAudio_fn.
     */
    constructor(isPlaying: Ref<Boolean>, audioContext: Ref<InnerAudioContext>) : super(
        0,
        Intrinsics.Kotlin::class.java,
        "gen_playAudio_fn",
        "invoke\$gen_playAudio_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;)V",
        0
    ) {
        this.isPlaying = isPlaying
        this.audioContext = audioContext
    }
    /**
     * Arguments follow descriptor order, with isPlaying before audioContext, the reverse of Pause.
     */
    override fun invoke() {
        `GenPagesTabPageIndexIndex$Companion$setup$1`.`invoke$gen_playAudio_fn`(isPlaying, audioContext)
    }
}

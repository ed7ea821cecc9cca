package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

// 暂停事件
internal class Pause : FunctionReferenceImpl, Function0<Unit> {
    /**
     * Keeps the shared Ref itself, so each call sees the current value.
     */
    private val audioContext: Ref<InnerAudioContext>
    private val isPlaying: Ref<Boolean>
    /**
     * Arity 0 matches Function0. The descriptor lists two Refs in the same order as the arguments
     * passed in invoke.
     */
    constructor(audioContext: Ref<InnerAudioContext>, isPlaying: Ref<Boolean>) : super(
        0,
        Intrinsics.Kotlin::class.java,
        "gen_pause_fn",
        "invoke\$gen_pause_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;)V",
        0
    ) {
        this.audioContext = audioContext
        this.isPlaying = isPlaying
    }
    override fun invoke() {
        `GenPagesTabPageIndexIndex$Companion$setup$1`.`invoke$gen_pause_fn`(audioContext, isPlaying)
    }
}

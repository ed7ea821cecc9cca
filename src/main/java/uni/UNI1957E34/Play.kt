package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

// 播放事件监听
internal class Play : FunctionReferenceImpl, Function0<Unit> {
    private val isCanplay: Ref<Boolean>
    private val isPlaying: Ref<Boolean>
    private val audioContext: Ref<InnerAudioContext>
    /**
     * Typed KFunction to match the Lkotlin/reflect/KFunction; slot in the descriptor.
     */
    private val pause: KFunction<Unit>
    /**
     * The descriptor order isCanplay, isPlaying, audioContext, pause must match both invoke's
     * arguments and the target method.
     */
    constructor(isCanplay: Ref<Boolean>, isPlaying: Ref<Boolean>, audioContext: Ref<InnerAudioContext>, pause: KFunction<Unit>) : super(
        0,
        Intrinsics.Kotlin::class.java,
        "gen_play_fn",
        "invoke\$gen_play_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;)V",
        0
    ) {
        this.isCanplay = isCanplay
        this.isPlaying = isPlaying
        this.audioContext = audioContext
        this.pause = pause
    }
    override fun invoke() {
        `GenPagesTabPageIndexIndex$Companion$setup$1`.`invoke$gen_play_fn`(isCanplay, isPlaying, audioContext, pause)
    }
}

package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import kotlin.reflect.KFunction

/**
 * Zero-argument callback that holds the canplay, pause and play functions, the playing flag and
 * the current-track ref, and hands all of them to gen_changeStatus_fn on each call.
 */
internal class ChangeStatusAction(private val onCanplay: KFunction<Unit>, private val isPlaying: Ref<Boolean>, private val pause: KFunction<Unit>, private val theMusic: Ref<UTSJSONObject>, private val play: KFunction<Unit>): () -> Unit {
    override fun invoke() {
        gen_changeStatus_fn(onCanplay, isPlaying, pause, theMusic, play)
    }
}

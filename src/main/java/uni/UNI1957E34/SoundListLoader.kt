package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * Zero-argument callback that passes the shared music list ref to gen_getSoundList_fn on each
 * call.
 */
internal class SoundListLoader(private val musicList: Ref<UTSArray<UTSJSONObject>>): () -> Unit {
    override fun invoke() {
        gen_getSoundList_fn(musicList)
    }
}

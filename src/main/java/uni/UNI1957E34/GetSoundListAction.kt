package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * Zero-argument callback that hands the shared music list ref to gen_getSoundList_fn each time it
 * is invoked.
 */
internal class GetSoundListAction(private val musicList: Ref<UTSArray<UTSJSONObject>>): () -> Unit {
    override fun invoke() {
        gen_getSoundList_fn(musicList)
    }
}

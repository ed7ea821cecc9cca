package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

/**
 * Zero-argument callback that passes the shared banner list ref to gen_getAd_fn on each call.
 */
internal class GetAdAction(private val swList: Ref<UTSArray<AdItem>>): () -> Unit {
    override fun invoke() {
        gen_getAd_fn(swList)
    }
}

package uni.app

import io.dcloud.uniapp.runtime.UniWebViewMessageEvent

/**
 * Forwards each web-view message event unchanged to gen_handleMessage_fn.
 */
internal object HandleMessageAction : (UniWebViewMessageEvent) -> Unit {
    override operator fun invoke(event: UniWebViewMessageEvent) {
        gen_handleMessage_fn(event);
    }
}

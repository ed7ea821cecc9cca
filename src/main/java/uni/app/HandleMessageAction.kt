package uni.app

import io.dcloud.uniapp.runtime.UniWebViewMessageEvent
import io.dcloud.uts.JSON
import io.dcloud.uts.console

/**
 * Logs the first item of each web-view message event.
 */
internal object HandleMessageAction : (UniWebViewMessageEvent) -> Unit {
    override operator fun invoke(event: UniWebViewMessageEvent) {
        console.log(
            "接收到的消息：" + JSON.stringify(
                event.detail.data[0]
            )
        )
    }
}

package uni.UNI1957E34

import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.ICreateInnerAudioContextFail

/**
 * Stateless singleton callback that logs an audio-context failure to the console together with the
 * error object it received.
 */
internal object CanplayErrorLogger: (ICreateInnerAudioContextFail) -> Unit {
    override fun invoke(e: ICreateInnerAudioContextFail) {
        console.log("音频错误事件", e)
    }
}

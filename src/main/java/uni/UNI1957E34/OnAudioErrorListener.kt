/*
 * Audio error callback that only logs the failure and leaves the playback flags unchanged.
 */
package uni.UNI1957E34

import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.ICreateInnerAudioContextFail

object OnAudioErrorListener : (ICreateInnerAudioContextFail) -> Unit {
    override fun invoke(e: ICreateInnerAudioContextFail) {
        console.log("音频错误事件", e)
    }
}

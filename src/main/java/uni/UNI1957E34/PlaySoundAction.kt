/*
 * Binds one sound item to goPlay, which gives a zero-argument click handler for that item.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSJSONObject

class PlaySoundAction(
    private val goPlay: (item: UTSJSONObject) -> Unit,
    private val item: UTSJSONObject
) : () -> Unit {
    override fun invoke() {
        goPlay(item)
    }
}

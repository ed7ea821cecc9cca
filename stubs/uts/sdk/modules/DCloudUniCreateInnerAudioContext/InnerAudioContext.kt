// Stand-in for the uni-app x runtime (not served by any registry): the audio context of uni.createInnerAudioContext,
// played by android.media.MediaPlayer. Setting src starts loading; onCanplay fires once it is prepared.
package uts.sdk.modules.DCloudUniCreateInnerAudioContext

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSJSONObject

open class ICreateInnerAudioContextFail(errCode: Number, errMsg: String) : UniError("uni-createInnerAudioContext", errCode, errMsg)

/**
 * This stub has only src, loop, play, pause, stop, destroy and five event registrations, while the
 * uni-app audio context also offers volume, seek, currentTime, duration and onTimeUpdate.
 */
open class InnerAudioContext {
    private var player: MediaPlayer? = null
    private var prepared = false
    private var wantPlay = false
    private val playCallbacks = mutableListOf<(Any) -> Unit>()
    private val pauseCallbacks = mutableListOf<(Any) -> Unit>()
    private val stopCallbacks = mutableListOf<(Any) -> Unit>()
    private val canplayCallbacks = mutableListOf<(Any) -> Unit>()
    private val errorCallbacks = mutableListOf<(ICreateInnerAudioContextFail) -> Unit>()

    open var src: String = ""
        set(value) {
            if (value == field && player != null) return
            field = value
            load()
        }

    open var loop: Boolean = false
        set(value) {
            field = value
            if (prepared) player?.isLooping = value
        }

    private fun fire(list: List<(Any) -> Unit>) = list.toList().forEach { it(UTSJSONObject()) }

    private fun fail(code: Int, msg: String) {
        val e = ICreateInnerAudioContextFail(code, msg)
        errorCallbacks.toList().forEach { it(e) }
    }

    private fun release() {
        player?.release()
        player = null
        prepared = false
    }

    private fun load() {
        release()
        if (src == "") return
        val mp = MediaPlayer()
        player = mp
        try {
            mp.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            mp.setOnPreparedListener {
                if (player === mp) {
                    prepared = true
                    fire(canplayCallbacks)
                    if (wantPlay) start()
                }
            }
            mp.setOnErrorListener { _, what, extra ->
                if (player === mp) {
                    release()
                    fail(-1, "MediaPlayer error $what/$extra")
                }
                true
            }
            mp.setOnCompletionListener {
                // When playback ends on its own, this stub calls the onStop handlers; uni-app
                // reports a natural end through onEnded, which this stub does not have.
                if (player === mp && !mp.isLooping) fire(stopCallbacks)
            }
            mp.setDataSource(src.removePrefix("file://"))
            mp.prepareAsync()
        } catch (e: Exception) {
            release()
            // posted, so handlers registered right after setting src still hear of it
            Handler(Looper.getMainLooper()).post { fail(-1, "load failed: " + (e.message ?: e.javaClass.simpleName)) }
        }
    }

    private fun start() {
        val mp = player ?: return
        wantPlay = false
        mp.isLooping = loop
        if (mp.isPlaying) return
        mp.start()
        fire(playCallbacks)
    }

    open fun play() {
        wantPlay = true
        if (player == null) load() else if (prepared) start()
    }

    open fun pause() {
        wantPlay = false
        val mp = player
        if (prepared && mp != null && mp.isPlaying) {
            mp.pause()
            fire(pauseCallbacks)
        }
    }

    /** Stops and unloads; a later play() loads src again. */
    open fun stop() {
        wantPlay = false
        if (player == null) return
        if (prepared) player?.stop()
        release()
        fire(stopCallbacks)
    }

    open fun destroy() {
        wantPlay = false
        release()
        listOf(playCallbacks, pauseCallbacks, stopCallbacks, canplayCallbacks).forEach { it.clear() }
        errorCallbacks.clear()
    }

    open fun onPlay(callback: (Any) -> Unit) { playCallbacks.add(callback) }
    open fun onPause(callback: (Any) -> Unit) { pauseCallbacks.add(callback) }
    open fun onStop(callback: (Any) -> Unit) { stopCallbacks.add(callback) }
    open fun onCanplay(callback: (Any) -> Unit) { canplayCallbacks.add(callback) }
    open fun onError(callback: (ICreateInnerAudioContextFail) -> Unit) { errorCallbacks.add(callback) }
}

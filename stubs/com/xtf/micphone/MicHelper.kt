// Stand-in for the recorder library com.xtf.micphone (not served by any registry): records the microphone through
// android.media.AudioRecord (mono, 16-bit PCM) on a background thread into rotating segment files, plus the file helpers.
package com.xtf.micphone

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

object MicHelper {
    @Volatile private var thread: Thread? = null
    private var lastRate = 44100

    /** Records from the microphone until stopLunLiuRecorder, at the pace the microphone delivers; every periodTime
     *  seconds of audio closes the current segment (path + "rec_<startMillis>/<n>.pcm", one folder per recording),
     *  reports it to l1 and opens the next one. Either listener may be null. */
    @JvmStatic
    fun startLunLiuRecorderAudio(ctx: Context, sampleRate: Int, periodTime: Int, path: String,
                                 l1: NewMicService.OnRecorderFrameListener?, l2: NewMicService1.OnFrameBackListener?) {
        stopLunLiuRecorder(ctx)
        lastRate = sampleRate
        val dir = File(path, "rec_" + System.currentTimeMillis()).apply { mkdirs() }
        val segmentBytes = sampleRate.toLong() * 2 * maxOf(periodTime, 1)
        val bufSize = maxOf(AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufSize)
        if (record.state != AudioRecord.STATE_INITIALIZED) { record.release(); return }
        val t = Thread({
            val buf = ByteArray(bufSize)
            var n = 0
            var file: File? = null
            var out: FileOutputStream? = null
            var written = 0L
            var total = 0L
            val start = System.nanoTime()
            try {
                record.startRecording()
                while (thread === Thread.currentThread()) {
                    val read = record.read(buf, 0, buf.size)
                    if (read < 0) break
                    total += read
                    val ahead = total * 1000 / (sampleRate * 2) - (System.nanoTime() - start) / 1000000
                    if (ahead > 0) Thread.sleep(ahead)
                    var off = 0
                    while (off < read) {
                        if (out == null) {
                            file = File(dir, "" + (n++) + ".pcm")
                            out = FileOutputStream(file)
                            written = 0
                        }
                        val len = minOf((read - off).toLong(), segmentBytes - written).toInt()
                        out.write(buf, off, len)
                        off += len
                        written += len
                        l2?.onFrameBack(file!!.absolutePath)
                        if (written >= segmentBytes) {
                            out.close(); out = null
                            l1?.onRecorderFrame(file!!.absolutePath)
                        }
                    }
                }
            } finally {
                try { record.stop() } catch (e: IllegalStateException) {}
                record.release()
                if (out != null) { out.close(); l1?.onRecorderFrame(file!!.absolutePath) }
            }
        }, "MicHelper-recorder")
        t.isDaemon = true
        thread = t
        t.start()
    }

    /** Stops the recording and closes (and reports) the segment being written; nothing happens when idle. */
    @JvmStatic
    fun stopLunLiuRecorder(ctx: Context) {
        val t = thread
        thread = null
        t?.join(2000)
    }

    /** Deletes every file directly in dir (sub-folders are kept). */
    @JvmStatic
    fun deleteAllFiles(dir: File) {
        dir.listFiles()?.forEach { if (it.isFile) it.delete() }
    }

    @JvmStatic
    fun fileToBase64(path: String): String = java.util.Base64.getEncoder().encodeToString(File(path).readBytes())

    /** Writes path's PCM (mono, 16-bit, the last recording's rate) with a 44-byte WAV header next to it as .wav. */
    @JvmStatic
    fun pcmToWavFile(path: String): String {
        val pcm = File(path).readBytes()
        val wav = File(path.removeSuffix(".pcm") + ".wav")
        val h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        h.put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVE".toByteArray())
        h.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(lastRate).putInt(lastRate * 2).putShort(2).putShort(16)
        h.put("data".toByteArray()).putInt(pcm.size)
        FileOutputStream(wav).use { it.write(h.array()); it.write(pcm) }
        return wav.absolutePath
    }
}

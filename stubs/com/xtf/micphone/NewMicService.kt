// Stand-in for the recorder library com.xtf.micphone (not served by any registry): the two listener types
// that MicHelper reports through.
package com.xtf.micphone

class NewMicService {
    /** Gets the path of each finished PCM segment. */
    fun interface OnRecorderFrameListener { fun onRecorderFrame(path: String) }
}

class NewMicService1 {
    /** Gets, on the recording thread, the path of the segment each frame just went into. */
    fun interface OnFrameBackListener { fun onFrameBack(path: String) }
}

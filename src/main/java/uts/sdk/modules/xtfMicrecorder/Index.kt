/*
 * Exposes microphone recording helpers to a uni-app UTS plugin, delegating recording, file
 * conversion and deletion to MicHelper. start checks RECORD_AUDIO, requesting it through
 * requestPermison if needed, then starts the recorder with listeners built from RecorderData. stop
 * calls MicHelper's stop method. Conversions run on the io dispatcher, and pcmToWavFile hands its
 * result back on the main dispatcher.
 */
package uts.sdk.modules.xtfMicrecorder

import android.Manifest
import com.xtf.micphone.MicHelper
import com.xtf.micphone.NewMicService
import com.xtf.micphone.NewMicService1
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.console
import io.dcloud.uts.utsArrayOf
import java.io.File

/**
 * 检查是否已获得权限
 */
val isHavePermision = fun(pername: String): Boolean {
    // The !! throws if no uni activity is currently available.
    return UTSAndroid.checkSystemPermissionGranted(UTSAndroid.getUniActivity()!!, utsArrayOf(pername))
}

val requestPermison = fun(pername: String, callback: (res: Boolean) -> Unit) {
    // When the permission is already granted, the callback runs synchronously with true, before
    // this function returns.
    if (isHavePermision(pername)) {
        callback(true)
    } else {
        // The first handler is the grant path and reports true; the second is the denial path and
        // reports false.
        UTSAndroid.requestSystemPermission(UTSAndroid.getUniActivity()!!, utsArrayOf(pername), fun(NOTUSED: Boolean, p: UTSArray<String>) {
            console.log(p)
            callback(true)
        }, fun(NOTUSED: Boolean, p: UTSArray<String>) {
            callback(false)
            console.log(p)
        })
    }
}

val start = fun(data: RecorderData) {
    var frameListener: NewMicService.OnRecorderFrameListener? = null;
    if(data.callback != null){
        // Each frame is re-posted to the main dispatcher, so data.callback runs on the main
        // thread.
        frameListener = NewMicService.OnRecorderFrameListener{ path ->
            if(data.callback != null){
                UTSAndroid.getDispatcher("main").async{
                    data.callback?.invoke(path)
                }
            }
        }
    }

    var frameBackListener: NewMicService1.OnFrameBackListener? = null;
    if(data.frameBack != null){
        // Unlike the frame listener, frameBack is invoked directly, on whichever thread fires the
        // listener.
        frameBackListener = NewMicService1.OnFrameBackListener { path -> 
            data.frameBack?.invoke(path)
        }
    }

    // The rate defaults to 44100; perialTime and path have no default, and the !! throws if either
    // is null.
    if(data.recorderRate == null){
        data.recorderRate = 44100;
    }
    if(isHavePermision(Manifest.permission.RECORD_AUDIO)){
        MicHelper.startLunLiuRecorderAudio(UTSAndroid.getAppContext()!!, data.recorderRate!!.toInt() ,data.perialTime!!.toInt(), data.path!!, frameListener, frameBackListener)
    }else{
        // On denial nothing starts and the caller gets no signal.
        requestPermison(Manifest.permission.RECORD_AUDIO, fun(res: Boolean){
            if(res){
                MicHelper.startLunLiuRecorderAudio(UTSAndroid.getAppContext()!!, data.recorderRate!!.toInt() ,data.perialTime!!.toInt(), data.path!!, frameListener, frameBackListener)
            }
        })
    }
}

val getAppDir = fun(): String {
    // The trailing slash lets callers append a name directly, e.g. getAppDir() + "a.pcm".
    var path = UTSAndroid.getAppContext()!!.getFilesDir().getAbsolutePath() + "/";
    var f = File(path); f.mkdirs();
    return f.getAbsolutePath() + "/";
}

val stop = fun(){
    MicHelper.stopLunLiuRecorder(UTSAndroid.getAppContext()!!)
}

/**
 * 删除所有的本地录音文件，文件需要在同级目录中
 */
val deleteAllLocalTempAudio = fun(path: String){
    MicHelper.deleteAllFiles(File(path))
}

/**
* 读取文件并将其编码为 Base64 字符串
* @param path 文件路径
* @param callback 接收 Base64 编码的字符串
*/
val fileToBase64 = fun(path: String, callback: (res: String) -> Unit){
    UTSAndroid.getDispatcher("io").async {
        // This callback runs on the io thread, not the main thread.
        callback(MicHelper.fileToBase64(path))
    }
}

/**
* 将pcm 格式化成 wav格式文件 
* @param path 文件路径
* @param callback 在主线程接收 wav 文件路径
*/
val pcmToWavFile = fun(path: String, callback: (res: String) -> Unit){
    UTSAndroid.getDispatcher("io").async {
        var f = MicHelper.pcmToWavFile(path)
        UTSAndroid.getDispatcher("main").async{
            callback(f)
        }
    }
}

val deleteFile = fun(path: String){
    // The Boolean result of delete is discarded, so a missing file is skipped silently.
    File(path).delete()
}

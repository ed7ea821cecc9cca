/*
 * Builds the custom tab bar page: five reactive tabs (the first marked as initialised), the
 * selected and report indices, the agreement dialog ref, and a queue that uploads recorded sound
 * files. genUpLoadSoundFilesFn lists each entry of the app directory and hands each entry's
 * listing, with fileIsWrite, to GenPagesCustomTabBarUploadDirFiles, then starts
 * genUpLoadingFileFn. genUpLoadingFileFn uploads the head of the queue, removes it on success or
 * failure, and calls itself until the queue is empty, when it runs the callback. uploadingFiles
 * and errorFiles live in Ref.ObjectRef boxes, so every closure sees the arrays that filter
 * reassigns.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.getFileSystemManager
import io.dcloud.uniapp.extapi.getNetworkType
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.setTimeout
import io.dcloud.uts.utsArrayOf
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniFileSystemManager.ReadDirOptions
import uts.sdk.modules.DCloudUniFileSystemManager.ReadDirSuccessResult
import uts.sdk.modules.DCloudUniGetNetworkType.GetNetworkTypeOptions
import uts.sdk.modules.xtfMicrecorder.deleteFile
import uts.sdk.modules.xtfMicrecorder.getAppDir

fun GenPagesCustomTabBarSetup(__props: GenPagesCustomTabBar): Any? {
    val tabList = reactive(utsArrayOf(ListItem1(init = true, title = "首页"), ListItem1(title = "报告"), ListItem1(title = "设备"), ListItem1(title = "睡眠"), ListItem1(title = "我的")))
    val selectedIndex = ref<Number>(0)
    val reportIndex = ref<Number>(0)
    val deviceFirstShow = ref(false)
    val checkDialog = ref<GenComponentsDialogAgreementDialogAgreement?>(null)
    // 录音文件上传队列和上传失败记录
    val uploadingFiles = Ref.ObjectRef<UTSArray<String>>()
    // Both boxes get empty arrays before any closure is built, so the first upload pass finds an
    // empty queue, not an unset element.
    uploadingFiles.element = utsArrayOf()
    val errorFiles = Ref.ObjectRef<UTSArray<errFile>>()
    errorFiles.element = utsArrayOf()
    // These are bound as KFunction references so they match the KFunction<Unit> parameters;
    // upLoadSoundFiles receives both the queue-filling step and the uploading step.
    val fileIsWrite = FileIsWriteReference(uploadingFiles)::invoke
    val upLoadingFile = GenPagesCustomTabBarUpLoadingFileRef(uploadingFiles, errorFiles)::invoke
    val upLoadSoundFiles = GenPagesCustomTabBarUpLoadSoundFilesRef(fileIsWrite, upLoadingFile)::invoke
    // One setSelectedIndex instance is shared by onLoad, onMounted and the tab click handler, so
    // all three update the same selectedIndex, tabList and deviceFirstShow.
    val setSelectedIndex = GenPagesCustomTabBarSetSelectedIndex(selectedIndex, tabList, deviceFirstShow)
    onLoad(OnLoadOptionHandler(setSelectedIndex))
    onMounted(CheckAndInitAction(checkDialog, CheckNetAction(upLoadSoundFiles), tabList, reportIndex, setSelectedIndex))
    onUnload(ClearCheckDialogAction(checkDialog))
    return TabBarContentRenderer(tabList, selectedIndex, reportIndex, deviceFirstShow, checkDialog, GenPagesCustomTabBarOnTabClick(setSelectedIndex))
}
// 每隔10秒检查一次网络，wifi下上传录音文件
fun genCheckNetFn(upLoadSoundFiles: KFunction<Unit>) {
    // This arms one 10-second timer; the success and fail handlers of the network-type query both
    // receive upLoadSoundFiles.
    setTimeout(fun(){
        getNetworkType(GetNetworkTypeOptions(success = GenPagesCustomTabBarCheckNetSuccess(upLoadSoundFiles), fail = GenPagesCustomTabBarCheckNetError(upLoadSoundFiles)))
    }, 10000)
}
fun genUpLoadSoundFilesFn(fileIsWrite: KFunction<Unit>, upLoadingFile: KFunction<Unit>, callBack: () -> Unit) {
    val baseDir = Ref.ObjectRef<String>()
    baseDir.element = getAppDir()
    // Each entry name is appended directly to baseDir, so getAppDir's value is used as a prefix
    // with no separator added here.
    getFileSystemManager().readdir(ReadDirOptions(dirPath = baseDir.element, success = fun(res: ReadDirSuccessResult){
        for (item: String in res.files) {
            getFileSystemManager().readdir(ReadDirOptions(dirPath = baseDir.element + item, success = GenPagesCustomTabBarUploadDirFiles(baseDir, item, fileIsWrite)))
        }
        // upLoadingFile arrives as a KFunction and is cast to a function that takes the callback;
        // it is started once the loop has issued every inner readdir request.
        @Suppress("UNCHECKED_CAST")
        (upLoadingFile as (() -> Unit) -> Unit)(callBack)
    }, fail = fun(_err){
        // If the top-level listing fails, the callback runs at once and nothing is uploaded.
        callBack()
    }))
}
// 最近5秒内还在写入的录音文件不上传
fun gen_fileIsWrite_fn(uploadingFiles: Ref.ObjectRef<UTSArray<String>>, fileName: String) {
    // For example, a file last modified 3000 ms ago is skipped and one modified 6000 ms ago is
    // queued; a name already in the queue is never pushed twice. The name is passed straight to
    // java.io.File, so it has to be a path that File can resolve.
    if (!uploadingFiles.element.includes(fileName) && System.currentTimeMillis() - File(fileName).lastModified() > 5000) {
        uploadingFiles.element.push(fileName)
    }
}
fun genIosDeleteFileFn(item: String) {
    deleteFile(item)
}
fun genUpLoadingFileFn(uploadingFiles: Ref.ObjectRef<UTSArray<String>>, errorFiles: Ref.ObjectRef<UTSArray<errFile>>, callBack: () -> Unit) {
    // This empty-queue case is the only exit of the recursion, and it runs the callback exactly
    // once per pass.
    if (uploadingFiles.element.length == 0) {
        callBack()
        return
    }
    val currentFile = Ref.ObjectRef<String>()
    // Each call takes the head of the queue, and both outcomes filter that name out, so the queue
    // shrinks on every step and the recursion ends.
    currentFile.element = uploadingFiles.element[0]
    uploadFile(object : UTSJSONObject() {
        var url = "/api/File/formImage"
        var filePath = currentFile.element
        var formData = UploadFormData()
        var isShow = false
    }).then(fun(_res: UTSJSONObject){
        // 上传成功删除文件，并移出队列和失败记录
        GenPagesCustomTabBarIosDeleteFileRef(currentFile.element)
        // filter returns a new array, which is why the boxes are reassigned instead of mutated.
        uploadingFiles.element = uploadingFiles.element.filter(GenPagesCustomTabBarNotCurrentFile(currentFile))
        errorFiles.element = errorFiles.element.filter(GenPagesCustomTabBarNotCurrentItem(currentFile))
        genUpLoadingFileFn(uploadingFiles, errorFiles, callBack)
    }).`catch`(fun(_err: Any?){
        // 上传失败记录失败次数，下次检查时再上传
        val hadItem = Ref.ObjectRef<errFile>()
        // hadItem is handed to the forEach step so a matching record can be reported back; when
        // none matches, a new record starts at count 1.
        errorFiles.element.forEach(GenPagesCustomTabBarIncrementMatchingItem(currentFile, hadItem))
        if (hadItem.element == null) {
            errorFiles.element.push(errFile(currentFile.element, 1))
        }
        // A failed file also leaves the queue, so it is tried again only when a later directory
        // scan queues it again.
        uploadingFiles.element = uploadingFiles.element.filter(GenPagesCustomTabBarNotCurrentFile(currentFile))
        genUpLoadingFileFn(uploadingFiles, errorFiles, callBack)
    })
}

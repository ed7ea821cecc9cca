// Stand-in for the uni-app x runtime (not served by any registry): the file system manager's readdir.
package uts.sdk.modules.DCloudUniFileSystemManager

import android.os.Handler
import android.os.Looper
import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf
import java.io.File

open class ReadDirOptions(
    open var dirPath: String,
    open var success: ((ReadDirSuccessResult) -> Unit)? = null,
    open var fail: ((UniError) -> Unit)? = null
)

open class ReadDirSuccessResult(open var files: UTSArray<String>)

open class FileSystemManager {
    /** Lists the names in an absolute directory path (or file:// URL); the answer comes on the main looper. */
    open fun readdir(options: ReadDirOptions) {
        val names = File(options.dirPath.removePrefix("file://")).list()
        Handler(Looper.getMainLooper()).post {
            if (names != null) options.success?.invoke(ReadDirSuccessResult(utsArrayOf(*names.sortedArray())))
            else options.fail?.invoke(UniError("uni-fileSystemManager", 1300002, "readdir:fail no such file or directory " + options.dirPath))
        }
    }
}

/*
 * Binds the shared uploading-file list, so callers pass only a file name to gen_fileIsWrite_fn.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSArray

internal class FileIsWriteReference(private val uploadingFiles: kotlin.jvm.internal.Ref.ObjectRef<UTSArray<String>>) : ((String) -> Unit) {
    override fun invoke(fileName: String) {
        gen_fileIsWrite_fn(this.uploadingFiles, fileName)
    }
}

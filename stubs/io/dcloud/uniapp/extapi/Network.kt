// Stand-in for the uni-app x runtime (not served by any registry): uni.request, uni.uploadFile and
// uni.getNetworkType over Android's HttpURLConnection and ConnectivityManager. HTTP runs on a background
// thread; every callback is posted to the main looper.
package io.dcloud.uniapp.extapi

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import io.dcloud.uniapp.UniError
import io.dcloud.uts.JSON
import java.io.File
import java.io.FileNotFoundException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import kotlin.concurrent.thread
import uts.sdk.modules.DCloudUniGetNetworkType.GetNetworkTypeOptions
import uts.sdk.modules.DCloudUniGetNetworkType.GetNetworkTypeSuccess
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

private class HttpReply(val status: Int, val text: String, val contentType: String?)

private fun exchange(method: String, url: String, header: List<Pair<String, String>>, timeout: Int, contentType: String, length: Long, body: ((OutputStream) -> Unit)?): HttpReply {
    val conn = URL(url).openConnection() as HttpURLConnection
    try {
        conn.requestMethod = method
        conn.connectTimeout = timeout
        conn.readTimeout = timeout
        for ((k, v) in header) conn.setRequestProperty(k, v)
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", contentType)
            // buffered, not streamed: in streaming mode HttpURLConnection drops the body of a 401 reply
            conn.outputStream.use(body)
        }
        val status = conn.responseCode
        val text = (if (status >= 400) conn.errorStream else conn.inputStream)?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
        return HttpReply(status, text, conn.contentType)
    } finally {
        conn.disconnect()
    }
}

private fun queryOf(data: Any?): String = if (data is String) data else
    jsonFields(data).joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }

private fun parseBody(reply: HttpReply): Any? {
    val t = reply.text.trim()
    if (t == "" || !(reply.contentType?.contains("json") == true || t.startsWith("{") || t.startsWith("["))) return reply.text
    return JSON.parse(t) ?: reply.text
}

private fun failText(api: String, e: Exception) =
    "$api:fail " + if (e is SocketTimeoutException) "timeout" else (e.message ?: e.javaClass.simpleName)

/** JSON body (or a form body when the caller's content-type says so); a GET sends data as the query. */
fun <T> request(options: RequestOptions<T>) {
    val method = (options.method ?: "GET").uppercase()
    val timeout = (options.timeout ?: 60000).toInt()
    val header = jsonFields(options.header)
    val type = header.firstOrNull { it.first.equals("content-type", true) }?.second ?: "application/json"
    var url = options.url
    var body: ByteArray? = null
    val data = options.data
    if (method == "GET") {
        val query = queryOf(data)
        if (query != "") url += (if (url.contains("?")) "&" else "?") + query
    } else if (data != null) {
        body = (if (data is String) data else if (type.startsWith("application/x-www-form-urlencoded")) queryOf(data) else JSON.stringify(data)).toByteArray()
    }
    thread(isDaemon = true, name = "uni-network") {
        try {
            val reply = exchange(method, url, header, timeout, type, (body?.size ?: 0).toLong(), body?.let { b -> { out: OutputStream -> out.write(b) } })
            val parsed = parseBody(reply)
            @Suppress("UNCHECKED_CAST")
            onMain { options.success?.invoke(RequestSuccess(parsed as T?, reply.status)) }
        } catch (e: Exception) {
            onMain { options.fail?.invoke(RequestFail(failText("request", e))) }
        }
    }
}

/** multipart/form-data POST: the formData fields, then the file under options.name. */
fun uploadFile(options: UploadFileOptions) {
    val header = jsonFields(options.header)
    val form = jsonFields(options.formData)
    val file = File(options.filePath.removePrefix("file://"))
    thread(isDaemon = true, name = "uni-network") {
        try {
            if (!file.isFile) throw FileNotFoundException(file.path)
            val b = "----UniFormBoundary" + System.nanoTime()
            val head = StringBuilder()
            for ((k, v) in form) head.append("--$b\r\nContent-Disposition: form-data; name=\"$k\"\r\n\r\n$v\r\n")
            val fileType = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            head.append("--$b\r\nContent-Disposition: form-data; name=\"${options.name}\"; filename=\"${file.name}\"\r\nContent-Type: $fileType\r\n\r\n")
            val h = head.toString().toByteArray()
            val t = "\r\n--$b--\r\n".toByteArray()
            val reply = exchange("POST", options.url, header, 60000, "multipart/form-data; boundary=$b", h.size + file.length() + t.size) { out ->
                out.write(h)
                file.inputStream().use { it.copyTo(out) }
                out.write(t)
            }
            onMain { options.success?.invoke(UploadFileSuccess(reply.text, reply.status)) }
        } catch (e: Exception) {
            onMain { options.fail?.invoke(UploadFileFail(failText("uploadFile", e))) }
        }
    }
}

@Suppress("DEPRECATION")
private fun networkType(): String {
    val info = (appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
    if (info == null || !info.isConnected) return "none"
    return when (info.type) {
        ConnectivityManager.TYPE_WIFI -> "wifi"
        ConnectivityManager.TYPE_ETHERNET -> "ethernet"
        ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2g"
            TelephonyManager.NETWORK_TYPE_LTE -> "4g"
            TelephonyManager.NETWORK_TYPE_NR -> "5g"
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> "unknown"
            else -> "3g"
        }
        else -> "unknown"
    }
}

fun getNetworkType(options: GetNetworkTypeOptions) {
    val type = try { networkType() } catch (e: Exception) {
        onMain { options.fail?.invoke(UniError("uni-getNetworkType", -1, "getNetworkType:fail " + e.message)) }
        return
    }
    onMain { options.success?.invoke(GetNetworkTypeSuccess(type)) }
}

/*
 * Checks the rules of the request layer and the session helpers against a live backend, with each
 * case driven through settle(), which turns a request's promise into the value it resolved or
 * rejected with. The first test covers refusals, an expired session, an unreachable host and a
 * non-JSON reply. The second covers cached replies while offline. The third covers how login(),
 * logout() and setShowFlag() write to storage and read back from it. Global state that a test
 * changes (isExiting, the show flags) is reset inside the test, so later tests start clean.
 */
package uni.UNI1957E34

import android.content.Context
import android.net.ConnectivityManager
import com.sun.net.httpserver.HttpServer
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.runtime.Screen
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** The rules issue 7's jobs rest on: Index.kt's request layer, login()/logout(), JSON round trips through storage. */
class RequestRulesTest : AppTest() {

    /** What the request settled with: the reply it resolved with, or the error it rejected with. */
    private fun settle(p: UTSPromise<UTSJSONObject>): Any? {
        // Both branches store the outcome and set done, so a resolved reply and a rejection are
        // told apart only by their type: UTSJSONObject or UTSError.
        var out: Any? = null
        var done = false
        p.then { out = it; done = true }.`catch` { out = it; done = true }
        // Screen.waitUntil pumps the app for up to 5 s until done holds; a promise that never
        // settles fails here instead of returning null.
        assertTrue("the request never settled", Screen.waitUntil(5000) { done })
        return out
    }
    private fun json(s: String) = JSON.parse(s) as UTSJSONObject
    private fun message(e: Any?) = (e as UTSError).message

    @Test
    fun refusalsAreRejectedAndA401EndsTheSession() {
        startApp()
        // A refused login rejects with the server's message and also shows that message as a
        // toast.
        assertEquals("账号或密码错误", message(settle(loginApi(json("""{"account":"nobody","password":"x"}""")))))
        assertTrue(Screen.toasts.contains("账号或密码错误"))
        assertEquals("不支持的系统", message(settle(getVersion(json("""{"os":9}""")))))
        // The version check rejects with its message too, but unlike the login refusal above it
        // shows no toast.
        assertFalse(Screen.toasts.contains("不支持的系统"))
        // Logging in with a token the server does not know makes the next authenticated request
        // fail; the asserts that follow show the session is cleared in memory and in storage, and
        // the exit flag is raised.
        login("stale", json("""{"id":5}"""), "13800000000")
        assertTrue(settle(userInfoApi()) is UTSError)
        assertEquals("", state.token)
        assertEquals("", getStorageSync("token"))
        assertTrue(state.isExiting)
        // Cleared by hand so the raised exit flag does not carry into the rest of this test or
        // into others.
        state.isExiting = false
        // Nothing listens on port 1 of the loopback address, so the connection itself fails; the
        // rejection message is also toasted.
        val failed = message(settle(post("http://127.0.0.1:1/api/x", UTSJSONObject())))!!
        assertTrue(failed, failed.startsWith("网络请求失败:+") && Screen.toasts.contains(failed))
        // Port 0 lets the OS pick a free port; the handler replies 200 with the two-byte body
        // "ok", which is not a JSON object.
        val plain = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        plain.createContext("/") { ex -> ex.sendResponseHeaders(200, 2); ex.responseBody.use { it.write("ok".toByteArray()) } }
        plain.start()
        try {
            // A reply that is not a JSON object rejects with this message; stop(0) in finally
            // frees the port even when the assert fails.
            assertEquals("请求参数错误code=0", message(settle(post("http://127.0.0.1:${plain.address.port}/api/x", UTSJSONObject()))))
        } finally { plain.stop(0) }
    }

    @Test
    fun offlineRequestsAnswerFromTheCacheOrReject() {
        // The first user-info request, made online, fills the cache that the offline request below
        // answers from.
        val account = newAccount()
        startApp(account = account)
        assertEquals(account, (settle(userInfoApi()) as UTSJSONObject).getString("data.account"))
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the connectivity check see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(account, (settle(userInfoApi()) as UTSJSONObject).getString("data.account"))
        assertTrue(Screen.toasts.contains("网络已断开"))
        // A login is not answered from the cache while offline; it rejects with the offline
        // message instead.
        assertEquals("网络已断开", message(settle(loginApi(json("""{"account":"$account","password":"secret1"}""")))))
    }

    @Test
    fun sessionAndFlagsRoundTripThroughStorage() {
        startApp()
        // birthday is JSON null so that value() below can show it falls back to its default.
        val user = json("""{"id":7,"nickname":"小明","height":"170","birthday":null}""")
        login("tok", user, "13800000000")
        assertEquals("tok", getStorageSync("token"))
        assertEquals("13800000000", getStorageSync("loginer"))
        val stored = getStorageSync("userInfo") as UTSJSONObject
        assertEquals(7, stored.getNumber("id"))
        assertEquals("小明", stored.getString("nickname"))
        // The state holds its own copy of the user object, not the object passed to login().
        assertNotSame(user, state.userInfo)
        assertEquals("小明", userinfo.value("nickname", ""))
        assertEquals(7, userinfo.value("id", 0))
        assertEquals("?", userinfo.value("birthday", "?"))
        // logout() clears the token and the user but keeps loginer, both in memory and in storage.
        logout()
        assertEquals("", getStorageSync("token"))
        assertEquals("", getStorageSync("userInfo"))
        assertEquals("", state.token)
        assertEquals(0, userinfo.value("id", 0))
        assertEquals("13800000000", state.loginer)
        assertEquals("13800000000", getStorageSync("loginer"))
        try {
            setShowFlag(ShowFlag("changeIsShow", flag = true, showSms = false, showWX = true, sleepTrend = false))
            // The stored flags are stringified and parsed back into a ShowFlag, so each of the
            // five fields must survive the JSON round trip.
            val back = JSON.parse<ShowFlag>(JSON.stringify(getStorageSync("show_flag")))!!
            assertEquals(listOf("changeIsShow", true, false, true, false), listOf(back.handle, back.flag, back.showSms, back.showWX, back.sleepTrend))
            assertEquals(false, state.show_flag?.showSms)
        } finally { setShowFlag(defaultShowFlag) }
    }
}

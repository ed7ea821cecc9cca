package uni.UNI1957E34

import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.runtime.Screen
import io.dcloud.uniapp.runtime.UniHostActivity
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL

/** Starts the backend replacement once, points the app's base URL at it, and starts the app as its launcher does. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: BackendServer = BackendServer.start(0).also { System.setProperty("app.baseUrl", it.url) }
        private var seq = 0
    }

    lateinit var app: ActivityController<UniHostActivity>

    /** The app as a person finds it: consent given (unless [firstLaunch]), logged out (unless [account] logs in first). */
    fun startApp(firstLaunch: Boolean = false, account: String? = null): UniHostActivity {
        server
        if (!firstLaunch) setStorageSync("isFirst", 1)
        logout()
        if (account != null) {
            val user = api("/api/Account/applogin", "account" to account, "password" to "secret1")
            login(user.get("token").asString, JSON.parse(user.toString()) as UTSJSONObject, account)
        }
        app = Robolectric.buildActivity(UniHostActivity::class.java).setup()
        Screen.idle()
        return app.get()
    }

    /** A new account on the backend, for tests that start logged in. */
    fun newAccount(): String {
        val account = "user" + (System.nanoTime() % 100000000) + (seq++)
        api("/api/Account/useReg", "account" to account, "password" to "secret1")
        return account
    }

    /** A call to the backend from outside the app: the test's own look at what the server holds. */
    fun api(path: String, vararg fields: Pair<String, Any?>, token: String = state.token): JsonObject {
        val c = URL(server.url + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", token)
        val body = JsonObject().apply { fields.forEach { (k, v) -> addProperty(k, v?.toString()) } }
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        val reply = JsonParser.parseString((if (c.responseCode < 400) c.inputStream else c.errorStream).reader().readText()).asJsonObject
        return reply.get("data").let { if (it != null && it.isJsonObject) it.asJsonObject else reply }
    }

    fun waitFor(text: String, timeoutMs: Long = 5000) =
        assertTrue("expected \"$text\" on:\n" + Screen.text(), Screen.waitUntil(timeoutMs) { Screen.text().contains(text) })

    @After
    fun noErrorsThenClose() {
        // Requests still in flight answer into this test, not the next one.
        val until = System.currentTimeMillis() + 5000
        while (Thread.getAllStackTraces().keys.any { it.name == "uni-network" } && System.currentTimeMillis() < until) Thread.sleep(10)
        Screen.idle()
        try {
            assertTrue("app errors: " + Screen.errors, Screen.errors.isEmpty())
        } finally {
            if (::app.isInitialized) app.pause().stop().destroy()
        }
    }
}

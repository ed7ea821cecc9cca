/*
 * Tests the home, report, sleep and my tabs on screen, plus sleep recording and the upload of
 * recorded segments, all under Robolectric against a local backend. Shadowed system services stand
 * in for the device: network() sets the active connection, ShadowMediaPlayer records the players
 * the app creates, and the app's permissions and notification settings are set per test. props()
 * reads element properties from the page's virtual DOM, which the screen text leaves out. Tests
 * that write recording files under filesDir or edit the backend's content undo that in finally,
 * since later tests see the same files and the same server.
 */
package uni.UNI1957E34

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.framework.Pages
import io.dcloud.uniapp.runtime.Screen
import io.dcloud.uniapp.runtime.UniTouch
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.runtime.UniWebViewMessageEvent
import io.dcloud.uniapp.runtime.UniWebViewMessageEventDetail
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.utsArrayOf
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.util.DataSource
import uts.sdk.modules.xtfMicrecorder.RecorderData
import uts.sdk.modules.xtfMicrecorder.getAppDir
import uts.sdk.modules.xtfMicrecorder.start
import uts.sdk.modules.xtfMicrecorder.stop
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** Issue 8: the home, report, sleep and my tabs, the sleep recording and the upload of its segments. */
class TabsTest : AppTest() {
    /**
     * Read on every use, so that each test gets the application of its own run.
     */
    private val ctx: Context get() = RuntimeEnvironment.getApplication()
    private val cm get() = ctx.getSystemService(ConnectivityManager::class.java)

    @Suppress("DEPRECATION")
    private fun network(type: Int?) = shadowOf(cm).setActiveNetworkInfo(type?.let {
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED) })

    /** The props of the first element with this tag on the top page (what the screen text leaves out). */
    private fun props(tag: String): Map<String, Any?> {
        // A depth-first search that steps into each component's rendered subtree and returns the
        // first node with the tag, taking children in order.
        fun walk(v: VNode?): Map<String, Any?>? = when {
            v == null -> null
            v.component != null -> walk(v.component!!.subTree)
            v.type == tag -> v.props
            else -> v.kids.firstNotNullOfOrNull { walk(it) }
        }
        // Searches the top page of the stack; !! fails the test if no element has the tag.
        return walk(Pages.stack.last().subTree)!!
    }

    /**
     * Builds a web-view message event whose detail carries a single object built from the given
     * fields.
     */
    private fun message(vararg fields: Pair<String, Any?>) = UniWebViewMessageEvent(UniWebViewMessageEventDetail(utsArrayOf(UTSJSONObject(mapOf(*fields)))))

    private fun tab(title: String) = Screen.tap(title)

    /**
     * Waits up to 3 s for the route; if it never comes, the failure shows the current screen text.
     */
    private fun page(path: String) = assertTrue("expected $path on:\n" + Screen.text(), Screen.waitUntil(3000) { Screen.page() == path })

    @Test
    fun homeListsSoundsRefreshesAndShowsTheCacheOffline() {
        startApp()
        waitFor("窗外的绵绵细雨")
        for (s in listOf("自然白噪音", "助眠音乐", "海浪", "轻拍沙滩的海浪", "冥想", "放松身心的冥想引导")) assertTrue(s, Screen.text().contains(s))
        // The list is cached in storage under the full request URL; removing the key first means
        // the wait below can only pass after the refresh has reloaded it.
        val key = server.url + "/api/Sound/soundlists"
        io.dcloud.uniapp.extapi.removeStorageSync(key)
        Screen.fire(".main", "onRefresherrefresh")
        assertTrue("refresh reloads the list", Screen.waitUntil(3000) { getStorageSync(key) is UTSJSONObject })
        // After a restart with no network the list still appears, taken from the cache written
        // above.
        network(null)
        startApp()
        waitFor("放松身心的冥想引导")
        assertTrue(Screen.text().contains("自然白噪音"))
    }

    @Test
    fun homeBannerShowsTheAdsWithDotsOnlyForMoreThanOne() {
        startApp()
        // Splitting on "image.banner" gives one more part than there are banners; for example two
        // banners give three parts, so the count is 2.
        Screen.waitUntil(3000) { Screen.text().split("image.banner").size - 1 == 2 }
        assertEquals(2, Screen.text().split("image.banner").size - 1)
        // With two ads the swiper shows dots and autoplays; after one ad is removed from the
        // backend both turn off, and finally puts the ad back.
        assertEquals(true, props("swiper")["indicator-dots"]); assertEquals(true, props("swiper")["autoplay"])
        val ads = (backend.BackendServer::class.java.getDeclaredField("content").apply { isAccessible = true }.get(server) as com.google.gson.JsonObject).getAsJsonArray("ads")
        val second = ads.remove(1)
        try {
            startApp()
            Screen.waitUntil(3000) { Screen.text().split("image.banner").size == 2 && Screen.text().contains("细雨") }
            assertEquals(1, Screen.text().split("image.banner").size - 1)
            assertEquals(false, props("swiper")["indicator-dots"]); assertEquals(false, props("swiper")["autoplay"])
        } finally { ads.add(second) }
    }

    @Test
    fun homePlaysACardInALoopAndTheDiscPausesAndPlays() {
        val players = ArrayList<MediaPlayer>()
        // Each player the app creates is collected, so the test can inspect the one a card starts.
        ShadowMediaPlayer.setCreateListener { p, _ -> players.add(p) }
        // Registers both sound URLs with a 60 s duration and a 10 ms preparation delay, so the
        // shadow players can prepare and start.
        for (s in listOf("rain", "waves")) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/sounds/$s.mp3"), ShadowMediaPlayer.MediaInfo(60000, 10))
        val account = newAccount()
        startApp(account = account)
        waitFor(account)
        waitFor("细雨")
        Screen.tap(".img")
        assertTrue(Screen.text(), Screen.waitUntil(3000) { Screen.text().contains("image.play") })
        assertTrue(Screen.text().contains("image.icon src=/static/image/tabbar/index/bo1.png"))
        // The newest player is the one created by the tap on the card.
        val player = players.last()
        assertTrue(player.isPlaying); assertTrue(player.isLooping)
        // The disc button toggles between pause and play, and the player follows each state.
        Screen.tap(".right_btm")
        assertTrue(Screen.text().contains("image.pause")); assertFalse(player.isPlaying)
        Screen.tap(".right_btm")
        assertTrue(Screen.waitUntil(1000) { Screen.text().contains("image.play") }); assertTrue(player.isPlaying)
        // Switching away from the home tab pauses the sound.
        tab("报告")
        assertFalse("leaving the home tab pauses", player.isPlaying)
    }

    @Test
    fun startSleepOpensLoginWhenLoggedOutAndTheSleepingPageWithAccess() {
        startApp()
        // A logged-out user is sent to the login page both from the my tab and by the start-sleep
        // button.
        waitFor("请登录")
        Screen.tap("请登录")
        page("pages/login/login")
        Screen.back()
        tab("睡眠")
        Screen.tap("开始睡眠")
        page("pages/login/login")
        startApp(account = newAccount())
        // With an account and the microphone granted, starting sleep opens the sleeping page.
        shadowOf(ctx as android.app.Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tab("睡眠")
        Screen.tap("开始睡眠")
        page("pages/tabPage/sleep/sleeping")
    }

    @Test
    fun startSleepWithAccessDeniedOffersTheSettings() {
        startApp(account = newAccount())
        tab("睡眠")
        Screen.tap("开始睡眠")
        // Without the microphone, confirming the modal opens the app's system settings page.
        waitFor("[modal] 没有麦克风权限,不能录音分析你的睡眠状况哦，是否授权？")
        Screen.pressModal(true)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app.get()).nextStartedActivity?.action)
        shadowOf(ctx as android.app.Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // With notifications off, a second modal appears; refusing it keeps the app on the tab
        // page.
        shadowOf(ctx.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        Screen.tap("开始睡眠")
        waitFor("[modal] 没有通知权限")
        Screen.pressModal(false)
        assertEquals("pages/CustomTabBar", Screen.page())
    }

    @Test
    fun sleepingRecordsSegmentsUntilTheLongPressEndsIt() {
        startApp(account = newAccount())
        shadowOf(ctx as android.app.Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tab("睡眠")
        Screen.tap("开始睡眠")
        page("pages/tabPage/sleep/sleeping")
        // Returns the first file inside any rec_ folder under filesDir, or null while none exists.
        val segment = { ctx.filesDir.listFiles()!!.filter { it.name.startsWith("rec_") }.flatMap { it.listFiles()!!.toList() }.firstOrNull() }
        try {
            assertTrue("a segment is written", Screen.waitUntil(3000) { (segment()?.length() ?: 0) > 0 })
            // The first segment of a recording is named 0.pcm.
            assertEquals("0.pcm", segment()!!.name)
            assertTrue("the segment grows", grows(segment()!!))
            // Back does nothing on the sleeping page while recording.
            Screen.back()
            assertEquals("back is blocked", "pages/tabPage/sleep/sleeping", Screen.page())
            // A touch start begins the long press; the screen then shows "3", and the app returns
            // to the tab page with the recording stopped.
            Screen.fire("长按结束睡眠", "onTouchstart", UniTouchEvent("touchstart", utsArrayOf(UniTouch(1, 1))))
            assertTrue(Screen.text().contains("\"3\""))
            page("pages/CustomTabBar")
            assertFalse("the recording stopped", grows(segment()!!))
            // The recorder is then started directly with frameBack unset; it still writes a
            // segment, and the folders are removed again in finally.
            ctx.filesDir.listFiles()!!.filter { it.name.startsWith("rec_") }.forEach { it.deleteRecursively() }
            start(RecorderData(300, getAppDir(), 44100, fun(_: String) {}))   // frameBack left unset
            assertTrue("a caller may leave a listener unset", Screen.waitUntil(3000) { (segment()?.length() ?: 0) > 0 })
            stop()
        } finally { ctx.filesDir.listFiles()!!.filter { it.name.startsWith("rec_") }.forEach { it.deleteRecursively() } }
    }

    @Test
    fun sleepingCancelsAShortPressAndLeavesWhenTheMicrophoneIsRefused() {
        startApp(account = newAccount())
        Pages.navigateTo("/pages/tabPage/sleep/sleeping"); Screen.idle()   // the microphone not granted
        waitFor("没有授权,不能录音分析你的睡眠状况哦，是否授权？")
        // The press is released after only 1.5 s, so leaving is cancelled and the page stays.
        Screen.fire("长按结束睡眠", "onTouchstart", UniTouchEvent("touchstart", utsArrayOf(UniTouch(1, 1))))
        Screen.waitUntil(1500) { false }
        Screen.fire("长按结束睡眠", "onTouchend", UniTouchEvent("touchend", utsArrayOf()))
        Screen.waitUntil(3000) { false }
        assertEquals("a short press is cancelled", "pages/tabPage/sleep/sleeping", Screen.page())
        // Refusing the microphone prompt leaves the page without recording anything.
        Screen.pressModal(false)
        page("pages/CustomTabBar")
        assertTrue("nothing recorded", ctx.filesDir.listFiles()!!.none { it.name.startsWith("rec_") })
    }

    /** Whether the file grows within 1.5 s of real time (the recorder writes as fast as the microphone delivers). */
    private fun grows(f: File): Boolean {
        // Polls every 50 ms until the size grows or 1.5 s have passed.
        val size = f.length(); val end = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < end) { if (f.length() > size) return true; Thread.sleep(50) }
        return false
    }

    @Test
    fun finishedRecordingsAreUploadedOnWifiAndDeleted() {
        // The 4000 bytes follow a fixed pattern (each index as a byte), so the backend's copy can
        // be matched by content; the timestamp one minute old marks the file as no longer being
        // written.
        val file = File(ctx.filesDir, "rec_1/0.pcm").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4000) { it.toByte() }) }
        file.setLastModified(System.currentTimeMillis() - 60000)
        network(ConnectivityManager.TYPE_WIFI)
        startApp(account = newAccount())
        try {
            // On Wi-Fi the app uploads the finished segment after start and deletes it; the wait
            // allows up to 40 s.
            assertTrue("uploaded and deleted", Screen.waitUntil(40000) { !file.exists() })
            // The backend's private files map is read by reflection; index 1 of each entry holds
            // the uploaded bytes.
            val files = backend.BackendServer::class.java.getDeclaredField("files").apply { isAccessible = true }.get(server) as Map<*, *>
            assertTrue("the backend holds it", files.values.any { ((it as Array<*>)[1] as ByteArray).contentEquals(ByteArray(4000) { i -> i.toByte() }) })
        } finally { file.parentFile!!.deleteRecursively() }
    }

    @Test
    fun uploadLeavesAFileBeingWrittenAndCountsFailuresPerFile() {
        val dir = File(ctx.filesDir, "rec_2").apply { mkdirs() }
        val fresh = File(dir, "1.pcm").apply { writeBytes(ByteArray(10)) }
        // done was last modified 10 s ago, while fresh has just been written.
        val done = File(dir, "0.pcm").apply { writeBytes(ByteArray(10)); setLastModified(System.currentTimeMillis() - 10000) }
        // The queue and the error list are passed as ObjectRef, so the functions can fill them and
        // the test can read the results.
        val queue = Ref.ObjectRef<UTSArray<String>>().apply { element = utsArrayOf() }
        val errors = Ref.ObjectRef<UTSArray<errFile>>().apply { element = utsArrayOf() }
        try {
            startApp()
            // fresh is skipped as still being written, and the second done is not queued twice,
            // which leaves exactly [done].
            for (f in listOf(fresh, done, done)) gen_fileIsWrite_fn(queue, f.path)
            assertEquals(listOf(done.path), queue.element.toList())
            repeat(2) {
                var finished = false
                // The first round takes done off the queue, so it is pushed again for the second
                // round.
                if (it == 1) queue.element.push(done.path)
                genUpLoadingFileFn(queue, errors, { finished = true })
                assertTrue(Screen.waitUntil(5000) { finished })
            }
            // The uploads here fail, and both failures of the same file go into one entry with no
            // = 2 rather than into two entries; the file is kept.
            assertEquals(1, errors.element.length.toInt())
            assertEquals(done.path, errors.element[0].path); assertEquals(2, errors.element[0].no.toInt())
            assertTrue("a failed upload keeps the file", done.exists())
        } finally { dir.deleteRecursively() }
    }

    @Test
    fun reportTabLoadsItsViewsPassesTheFlagsAndOpensQuotes() {
        startApp()
        tab("报告")
        // The report page loads a local HTML file, which must contain both the bridge function and
        // the flag request.
        assertTrue(Screen.text().contains("web-view#myweb src=/static/webview/report_webview.html"))
        val html = ctx.assets.open("static/webview/report_webview.html").reader().readText()
        assertTrue(html.contains("evalVueHandle") && html.contains("getIsShow"))
        Screen.fire("myweb", "onMessage", message("type" to "getIsShow"))
        // After getIsShow, both web views receive evalVueHandle calls carrying the server's flags,
        // and the flags are also stored.
        assertTrue(Screen.waitUntil(3000) { Screen.evalJS("sleepTrends").isNotEmpty() })
        for (id in listOf("myweb", "sleepTrends")) {
            val js = Screen.evalJS(id).last()
            assertTrue(js, js.startsWith("evalVueHandle({") && js.contains("\"handle\":\"changeIsShow\"") && js.contains("\"flag\":true") && js.contains("\"sleepTrend\":true"))
        }
        assertEquals(true, getStorageSync("has_get_show_flag"))
        assertEquals(true, state.show_flag?.showWX)
        tab("睡眠趋势")
        assertTrue(Screen.text().contains("web-view#sleepTrends src=/static/webview/sleepTrends.html"))
        assertTrue(ctx.assets.open("static/webview/sleepTrends.html").reader().readText().contains("evalVueHandle"))
        tab("日报告")
        // A gotoQuote message opens the webview page on the given src.
        Screen.fire("myweb", "onMessage", message("type" to "gotoQuote", "src" to "https://app.example/quote"))
        page("pages/webview/webview")
        assertTrue(Screen.text().contains("web-view#myweb src=https://app.example/quote"))
    }

    /** A new account whose profile holds these fields. */
    private fun accountWith(vararg fields: Pair<String, Any?>): String {
        val account = newAccount()
        // Logs the new account in and sets the given profile fields through the API before the app
        // starts.
        api("/api/User/setInfo", *fields, token = api("/api/Account/applogin", "account" to account, "password" to "secret1").get("token").asString)
        return account
    }

    @Test
    fun reportFlagsFallBackOfflineAreFetchedOnceOnNetworkChangeAndTrendsOpenQuotes() {
        startApp()
        // Stores flags with flag false, so the offline reply below can be told apart from a
        // fetched one, which has flag true.
        setShowFlag(ShowFlag("changeIsShow", false, true, true, true))
        tab("报告")
        val sent = { Screen.evalJS("myweb") }
        val online = message("type" to "networkChange", "hasNetwork" to true)
        network(null)
        Screen.fire("myweb", "onMessage", online)
        // Offline, a networkChange message is answered with the last known flags.
        assertTrue("the last known flags", Screen.waitUntil(3000) { sent().size == 1 } && sent()[0].contains("\"flag\":false"))
        network(ConnectivityManager.TYPE_MOBILE)
        Screen.fire("myweb", "onMessage", online)
        // Once online, the flags are fetched and sent; a second networkChange adds no message, so
        // they are fetched only once.
        assertTrue("fetched", Screen.waitUntil(3000) { sent().size == 2 } && sent()[1].contains("\"flag\":true"))
        Screen.fire("myweb", "onMessage", online)
        Screen.waitUntil(1000) { false }
        assertEquals("fetched once", 2, sent().size)
        tab("睡眠趋势")
        // The trends view marks a quote with the gotoQuote field, not with type, and it still
        // opens the webview page.
        Screen.fire("sleepTrends", "onMessage", message("gotoQuote" to "true", "src" to "https://app.example/trends"))
        page("pages/webview/webview")
        assertTrue(Screen.text().contains("src=https://app.example/trends"))
    }

    @Test
    fun reportArchiveShowsTheUserAndOpensTheReportTab() {
        startApp(account = accountWith("height" to 172, "weight" to 61, "birthday" to "2001-01-01"))
        tab("我的")
        Screen.tap("睡眠报告")
        page("pages/reportRecord/reportRecord")
        // The expected age is computed from today's date, so the check holds on any day.
        val age = java.time.Period.between(java.time.LocalDate.of(2001, 1, 1), java.time.LocalDate.now()).years
        for (s in listOf("身高:", "\"172\"", "年龄:", "\"$age\"", "体重:", "\"61\"", "2025年 三月", "5时20分", "午觉报告")) assertTrue(s, Screen.text().contains(s))
        Screen.tap("午觉报告")
        page("pages/CustomTabBar")
        assertTrue(Screen.text(), Screen.text().contains("web-view#myweb"))
    }

    @Test
    fun myTabShowsTheUserAndOpensEachMenuPage() {
        startApp()
        tab("我的")
        // Logged out, the my tab shows the login prompt and ID 0, and tapping the user area opens
        // login.
        assertTrue(Screen.text().contains("请登录") && Screen.text().contains("ID：0"))
        Screen.tap(".user_msg")
        page("pages/login/login")
        val account = accountWith("avatar" to "https://app.example/me.png")
        startApp(account = account)
        tab("我的")
        for (s in listOf("image.user_img src=https://app.example/me.png", "text.username \"$account\"")) assertTrue(s, Screen.text().contains(s))
        // The ID shown is 1 followed by five digits.
        assertTrue(Regex("ID：1\\d{5}").containsMatchIn(Screen.text()))
        Screen.tap(".user_msg")
        page("pages/personal/personal")
        Screen.back()
        val menu = mapOf("睡眠报告" to "reportRecord/reportRecord", "人员管理" to "person/person", "设备管理" to "device/device",
            "分享管理" to "share/share", "帮助与反馈" to "help/help", "关于我们" to "about/about", "隐私协议" to "agree/agree")
        // Each menu item opens its page, and back returns to the tab page each time.
        for ((title, route) in menu) {
            Screen.tap(title)
            page("pages/$route")
            Screen.back()
            page("pages/CustomTabBar")
        }
    }

    @Test
    fun clockShowsHoursAndMinutesAndFollowsTheTime() {
        startApp()
        tab("睡眠")
        // Captures the HH:mm text of the sleep tab's clock.
        val shown = { Regex("text\\._fff\\._fb\\.myfont \"(\\d\\d:\\d\\d)\"").find(Screen.text())?.groupValues?.get(1) }
        val now = { SimpleDateFormat("HH:mm").format(Date()) }
        assertTrue(Screen.text(), Screen.waitUntil(2000) { shown() == now() })
        val zone = TimeZone.getDefault()
        try {
            // A whole-hour zone is swapped for one with a 30-minute offset, and any other for UTC;
            // the offset changes by a part of an hour either way, so the minutes shown must
            // change, and the clock must follow the new zone.
            TimeZone.setDefault(TimeZone.getTimeZone(if (zone.rawOffset % 3600000 == 0) "Asia/Kolkata" else "UTC"))
            val before = shown()
            assertTrue(Screen.text(), Screen.waitUntil(3000) { shown() == now() && shown() != before })
        } finally { TimeZone.setDefault(zone) }
    }
}

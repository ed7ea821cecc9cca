/*
 * Drives the app's shell and login flows on screen against a local backend: the launch page and
 * its tabs, first-launch consent, the update check, exiting on a double back press, login by
 * account, registration, SMS and WeChat, and the agreement pages. Some tests change the backend's
 * served content through content() and put it back in finally, because that object is shared by
 * every test that uses the same server. Global flags the app keeps across launches (force1,
 * isExiting, firstBackTime) are reset at the end of the tests that set them.
 */
package uni.UNI1957E34

import android.content.Intent
import backend.BackendServer
import com.google.gson.JsonObject
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uniapp.runtime.Screen
import io.dcloud.uniapp.runtime.UniWebViewMessageEvent
import io.dcloud.uniapp.runtime.UniWebViewMessageEventDetail
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.utsArrayOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.uxWeixin.UxWeixinFail
import uts.sdk.modules.uxWeixin.nextLoginFail

/** Issue 7's jobs 1-9: launch page, consent, update check, back twice, login (account, register, SMS, WeChat), agreements. */
class ShellLoginTest : AppTest() {
    /** The backend's served content (versions, confhide flags), changed by a test and put back after. */
    private fun content() = BackendServer::class.java.getDeclaredField("content").apply { isAccessible = true }.get(server) as JsonObject
    /**
     * The show switch of the WeChat button, which the app reads from confhide in the backend's
     * content.
     */
    private fun wechatFlag() = content().getAsJsonObject("confhide").getAsJsonObject("mobilePlatforms").getAsJsonObject("android").getAsJsonObject("wechatButton")
    private fun toasted(t: String) = Screen.toasts.contains(t)

    /** From the launch page to the login page, ticking the privacy box through the first-visit dialog. */
    private fun openLogin() {
        // openLogin() starts from the launch page and taps through the 我的 tab to the login page,
        // where the first-visit dialog appears; tapping 同意 in it ticks the privacy box.
        startApp(); waitFor("首页")
        Screen.tap("我的"); Screen.tap("请登录")
        assertEquals("pages/login/login", Screen.page())
        waitFor("温馨提示"); Screen.tap("同意")
    }

    /** The last test's activity is never destroyed: storage must go to this test's application, not that one's. */

    @Test
    fun startShowsTheLaunchPageAndItsTabs() {
        // The quoted tab titles check for text nodes whose whole text is the title, not just a
        // substring of other text.
        startApp(); waitFor("首页")
        assertEquals("pages/CustomTabBar", Screen.page())
        val t = Screen.text()
        for (tab in listOf("首页", "报告", "设备", "睡眠", "我的")) assertTrue(tab, t.contains("\"$tab\""))
        assertFalse(t.contains("隐私协议"))
        // Each tab switch hides the previous tab's content, which the checks for 细雨 (home) and
        // 隐私协议 (my tab) show.
        Screen.tap("我的"); waitFor("隐私协议")
        assertFalse(Screen.text().contains("细雨"))
        Screen.tap("报告"); waitFor("日报告")
        Screen.tap("首页"); waitFor("细雨")
        assertFalse(Screen.text().contains("隐私协议"))
    }

    @Test
    fun firstLaunchAsksForConsent() {
        // The first launch asks for consent; the agreement link opens the agreement page, and back
        // returns to the same dialog.
        startApp(firstLaunch = true); waitFor("温馨提示")
        Screen.tap("【用户隐私协议】")
        assertEquals("pages/help/agreement", Screen.page()); waitFor("我们仅收集")
        Screen.tap("img_back"); waitFor("温馨提示")
        Screen.tap("同意")
        assertFalse(Screen.text().contains("温馨提示"))
        // Agreeing stores isFirst as 1, so the next launch skips the dialog; once the key is
        // removed the dialog appears again, and refusing exits.
        assertEquals(1, getStorageSync("isFirst"))
        startApp(firstLaunch = true); waitFor("首页")
        assertFalse(Screen.text().contains("温馨提示"))
        removeStorageSync("isFirst")
        startApp(firstLaunch = true); waitFor("温馨提示")
        Screen.tap("不同意"); waitFor("[exited]")
    }

    @Test
    fun aNewerVersionAsksToUpdate() {
        // Version entry 1 of the backend's content, edited in place; finally restores version 120
        // and force 0 and also resets force1, so later launches see no forced update.
        val v = content().getAsJsonObject("versions").getAsJsonObject("1")
        try {
            v.addProperty("force", "1")   // the installed version (120): no update is due, forced or not
            // The wait holds until no thread named uni-network is left, so the version request has
            // answered before the assert.
            startApp(); Screen.waitUntil(3000) { Thread.getAllStackTraces().keys.none { it.name == "uni-network" } }
            // A pause and resume runs the check again; the installed version is current, so no
            // modal appears either time.
            app.pause().resume(); Screen.idle()
            assertFalse(Screen.text().contains("[modal]"))
            v.addProperty("force", "0")
            v.addProperty("version", 999)
            // With version 999 and force 0 the update is optional: confirming opens the download
            // URL with ACTION_VIEW and the app keeps running.
            startApp(); waitFor("有新版本，为了更好的使用体验，请更新到最新版本 [取消]")
            Screen.pressModal(true)
            val market = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, market.action)
            assertEquals("https://app.example/download/android.apk", market.dataString)
            assertFalse(Screen.text().contains("[exited]"))
            v.addProperty("force", "1")
            // With force 1 confirming closes the modal, but the next resume shows it again, and
            // its other button exits the app and sets isExiting.
            startApp(); waitFor("版本有重大变化，请更新到最新版本后使用! [退出应用]")
            Screen.pressModal(true)
            assertFalse(Screen.text().contains("[modal]"))
            app.pause().resume(); waitFor("[退出应用]")
            Screen.pressModal(false); waitFor("[exited]")
            assertTrue(state.isExiting)
        } finally {
            v.addProperty("version", 120); v.addProperty("force", "0"); force1 = "0"; state.isExiting = false
        }
    }

    @Test
    fun backTwiceExits() {
        startApp(); waitFor("首页")
        // The first back press only shows a hint that a second press exits.
        Screen.back(); waitFor("再按一次退出应用")
        // The predicate never holds, so this just lets 2.1 s pass; the first press's window
        // expires, and the press after it counts as a new first press.
        Screen.waitUntil(2100) { false }
        Screen.back()
        assertFalse(Screen.text().contains("[exited]"))
        // This press comes right after the previous one, so it exits; firstBackTime is reset so
        // the next test's first press is not read as a second.
        Screen.back(); waitFor("[exited]")
        firstBackTime = 0
    }

    @Test
    fun accountLogin() {
        val account = newAccount()
        openLogin()
        // Each empty field blocks the login with its own toast, checked in order: account first,
        // then password.
        Screen.tap("账户登录"); Screen.tap("登录")
        assertTrue(toasted("请输入账号"))
        Screen.input("请输入账号", account); Screen.tap("登录")
        assertTrue(toasted("请输入密码"))
        Screen.input("请输入密码", "wrong"); Screen.tap("登录"); waitFor("账号或密码错误")
        assertFalse(toasted("登录成功"))
        // After the dialog's consent this tap leaves the box unticked, so the login first asks for
        // consent in a modal.
        Screen.tap("check_logo"); Screen.tap("登录")
        waitFor("请同意用户隐私协议和儿童隐私协议"); Screen.pressModal(true)
        Screen.input("请输入密码", "secret1"); Screen.tap("登录"); waitFor("登录成功")
        assertTrue(Screen.waitUntil(3000) { Screen.page() == "pages/CustomTabBar" })
        // The account is shown as a text node on the tab page; the token is kept both in memory
        // and in storage.
        waitFor("\"$account\"")
        assertTrue(state.token.isNotEmpty())
        assertEquals(state.token, getStorageSync("token"))
        // The backend is asked for the user directly, confirming the session belongs to this
        // account.
        assertEquals(account, api("/api/User/info").get("account").asString)
    }

    @Test
    fun register() {
        // A timestamp suffix keeps the account new on each run; for example nanoTime 1234567890123
        // gives "reg67890123".
        val account = "reg" + System.nanoTime() % 100000000
        openLogin()
        Screen.tap("账户登录"); Screen.tap("点此注册")
        Screen.input("请输入账号", account); Screen.input("请输入密码", "pw1234"); Screen.input("请再次输入密码", "pw9999")
        // Mismatched passwords stop the registration before it is sent; after a successful one,
        // the backend accepts a login with the new password.
        Screen.tap("注册"); waitFor("两次输入的密码不一致！")
        Screen.input("请再次输入密码", "pw1234"); Screen.tap("注册"); waitFor("注册成功")
        assertTrue(api("/api/Account/applogin", "account" to account, "password" to "pw1234").has("token"))
        // The predicate never holds, so this only lets 0.6 s pass before the page is used again.
        Screen.waitUntil(600) { false }
        Screen.tap("点此注册")
        Screen.input("请输入账号", account); Screen.input("请输入密码", "pw1234"); Screen.input("请再次输入密码", "pw1234")
        // Registering the same account a second time is refused by the server.
        Screen.tap("注册"); waitFor("账号已存在")
    }

    @Test
    fun smsCodeLogin() {
        // The suffix is 10000000 plus the remainder of nanoTime by 89999999, so it always has 8
        // digits and the number 11; for example a remainder of 5 gives 13910000005.
        val mobile = "139" + (10000000 + System.nanoTime() % 89999999)
        openLogin()
        Screen.tap("验证码登录")
        // A number that is not a valid mobile number is refused before any code is sent.
        Screen.input("输入手机号码", "123"); Screen.tap("获取验证码"); waitFor("请输入正确的手机号码")
        Screen.input("输入手机号码", mobile); Screen.tap("获取验证码"); waitFor("发送成功")
        // The countdown on the send button starts within 1.5 s of sending, which blocks a second
        // request.
        waitFor("(29秒)获取验证码", 1500)
        Screen.input("请输入验证码", "000000x"); Screen.tap("img_btn"); waitFor("验证码错误或已过期")
        // server.smsCode returns the code the backend issued for this number; the wrong code above
        // is refused first.
        Screen.input("请输入验证码", server.smsCode(mobile)); Screen.tap("img_btn"); waitFor("登录成功")
        assertTrue(Screen.waitUntil(3000) { Screen.page() == "pages/CustomTabBar" })
        assertEquals(mobile, api("/api/User/info").get("mobile").asString)
    }

    /** The report tab's web page asks for the server's flags (confhide) as it does on load. */
    private fun fetchFlags(showWX: Boolean) {
        // Sends the same message the report page sends when it loads, then waits until the stored
        // flags show the expected WeChat setting.
        Screen.tap("报告")
        Screen.fire("myweb", "onMessage", UniWebViewMessageEvent(UniWebViewMessageEventDetail(utsArrayOf(UTSJSONObject().apply { set("type", "getIsShow") }))))
        // The flags are read into state.show_flag, which decides whether the login page shows the
        // WeChat button.
        assertTrue(Screen.waitUntil(3000) { state.show_flag?.showWX == showWX })
        Screen.tap("我的"); Screen.tap("请登录")
    }

    @Test
    fun wechatLogin() {
        try {
            // With the button hidden by the server, the login page leaves out img_wx; finally
            // turns the button back on for the rest of the test.
            wechatFlag().addProperty("show", false)
            startApp(); waitFor("首页"); fetchFlags(false)
            assertFalse(Screen.text().contains("img_wx"))
        } finally { wechatFlag().addProperty("show", true) }
        // This time fetchFlags stops on the login page, and 同意 clears its consent dialog.
        startApp(); waitFor("首页"); fetchFlags(true); Screen.tap("同意")
        // The next WeChat login fails as a user cancel: no loading indicator is left and the page
        // stays on login.
        nextLoginFail = UxWeixinFail(-2, "用户取消")
        Screen.tap("img_wx")
        assertFalse(Screen.text().contains("[loading]"))
        assertEquals("pages/login/login", Screen.page())
        // The second attempt succeeds and signs in with a new WeChat user.
        Screen.tap("img_wx"); waitFor("微信登录成功")
        assertTrue(Screen.waitUntil(3000) { Screen.page() == "pages/CustomTabBar" })
        waitFor("微信用户")
        assertEquals("微信用户", api("/api/User/info").get("nickname").asString)
        // Keeps the shown ID so that a second WeChat login can be checked to sign in to the same
        // account.
        val id = Regex("ID：\\d+").find(Screen.text())!!.value
        // The personal page's own info request answers first, or its reply would sign the user in again.
        Screen.tap("username"); Screen.waitUntil(3000) { Thread.getAllStackTraces().keys.none { it.name == "uni-network" } }
        // After logging out, a new WeChat login shows the same ID, so the existing account is
        // reused rather than a new one being created.
        Screen.tap("退出登录"); waitFor("请登录")
        Screen.tap("请登录"); Screen.tap("同意")
        Screen.tap("img_wx"); waitFor("微信登录成功")
        assertTrue(Screen.waitUntil(3000) { Screen.page() == "pages/CustomTabBar" })
        waitFor(id)
    }

    @Test
    fun agreementPages() {
        startApp(); waitFor("首页")
        Screen.tap("我的"); Screen.tap("隐私协议")
        assertEquals("pages/agree/agree", Screen.page())
        // Each agreement opens the shared agreement page with its own text, and back returns to
        // the list.
        waitFor("用户隐私协议"); waitFor("儿童隐私协议")
        Screen.tap("儿童隐私协议"); assertEquals("pages/help/agreement", Screen.page()); waitFor("添加儿童成员")
        Screen.tap("img_back"); assertEquals("pages/agree/agree", Screen.page())
        Screen.tap("用户隐私协议"); waitFor("我们仅收集")
        Screen.tap("img_back"); Screen.tap("back_icon"); assertEquals("pages/CustomTabBar", Screen.page())
    }
}

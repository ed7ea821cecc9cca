/*
 * Exercises the My tab's members, avatar, profile, sharing, feedback, about and settings pages
 * against the test backend, checking both the screen text and what the server stores. addChild and
 * children seed and read members through api with the logged-in token, so each test starts with
 * startApp on a fresh account and empty lists. swipe, pickDate and chooseSex fire component events
 * directly, and answerPicker finishes whatever activity-for-result the app started. Tests that
 * change data confirm the change by reading it back from the server.
 */
package uni.UNI1957E34

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import backend.BackendServer
import io.dcloud.uniapp.framework.Pages
import io.dcloud.uniapp.framework.UniPickerViewChangeEvent
import io.dcloud.uniapp.framework.UniPickerViewChangeEventDetail
import io.dcloud.uniapp.framework.UniRadioGroupChangeEvent
import io.dcloud.uniapp.framework.UniRadioGroupChangeEventDetail
import io.dcloud.uniapp.runtime.Screen
import io.dcloud.uniapp.runtime.UniTouch
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uts.utsArrayOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** Issue 10: members, avatar, profile, sharing, feedback, about and settings, from the My tab. */
class PeopleTest : AppTest() {
    /**
     * Granted only in tests that expect the picker to open without the permission modal first.
     */
    private val image = Manifest.permission.READ_MEDIA_IMAGES

    /**
     * "139" plus eight digits from the microsecond clock, zero-padded: 42 becomes "13900000042",
     * eleven digits in all.
     */
    private fun mobile() = "139" + (System.nanoTime() / 1000 % 100000000).toString().padStart(8, '0')
    /**
     * Posts as the logged-in user; api sends each value through toString, so height 100 goes as
     * "100".
     */
    private fun addChild(nick: String) = api("/api/User/children", "nickname" to nick, "real_name" to "王$nick", "gender" to "1",
        "birthdate" to "2020-1-5", "avatar" to "http://img/$nick.png", "height" to 100, "weight" to 20)
    /**
     * Fails with the whole reply, such as a 401, when there is no data array.
     */
    private fun children() = api("/api/User/childrenList").let { if (it.has("data")) it.getAsJsonArray("data") else error("$it") }
    private fun count(s: String) = Screen.text().split(s).size - 1
    private fun openMy(row: String) { Screen.tap("我的"); Screen.tap(row) }

    /**
     * A start at x=200, then a move and an end at 200+dx on the nth swipe cell; handler names come
     * out as "onTouchstart", "onTouchmove" and "onTouchend".
     */
    private fun swipe(dx: Int, nth: Int = 0) {
        for ((type, x) in listOf("touchstart" to 200, "touchmove" to 200 + dx, "touchend" to 200 + dx))
            Screen.fire("l-swipe-cell", "on" + type.replaceFirstChar { it.uppercase() }, UniTouchEvent(type, utsArrayOf(UniTouch(x, 0))), nth)
    }

    /**
     * Column indexes for year, month and day: (120, 4, 9) is 2020-5-10 and (123, 0, 30) is
     * 2023-1-31.
     */
    private fun pickDate(vararg idx: Int) =
        Screen.fire("picker-view", "onChange", UniPickerViewChangeEvent(UniPickerViewChangeEventDetail(utsArrayOf(*idx.toTypedArray()))))

    /** Answers the picker the app started: a picked file's bytes, or a cancel. */
    private fun answerPicker(bytes: ByteArray?) {
        val a = shadowOf(app.get())
        // Fails with the screen dump if the app started no picker.
        val started = a.nextStartedActivityForResult ?: throw AssertionError("no picker started\n" + Screen.text())
        // A cancel gets an empty file and no data intent; a pick returns RESULT_OK with the file's
        // URI.
        val f = File(app.get().cacheDir, "pick.png").apply { writeBytes(bytes ?: ByteArray(0)) }
        a.receiveResult(started.intent, if (bytes != null) Activity.RESULT_OK else Activity.RESULT_CANCELED,
            if (bytes != null) Intent().setData(Uri.fromFile(f)) else null)
    }

    /** The profile's sex popup: the radio-group reports the value of the radio labelled [label]. */
    private fun chooseSex(label: String) {
        // Takes the value of the radio whose following line carries the label text, and fails if
        // none matches.
        val value = Regex("radio\\.radio value=(\\S+).*\\n\\s*text\\.text \"$label\"").find(Screen.text())?.groupValues?.get(1)
        Screen.fire("radio_box", "onChange", UniRadioGroupChangeEvent(UniRadioGroupChangeEventDetail(value ?: error("no radio $label\n" + Screen.text()))))
    }

    /**
     * Matches the backend's upload URL shape (/files/f<digits>.png); it is null until an upload
     * succeeds.
     */
    private fun uploadedSrc(): String? = Regex("src=(http\\S+/files/f\\d+\\.png)").find(Screen.text())?.groupValues?.get(1)

    /**
     * Tapping a member opens the form filled with its real name, while the add button opens an
     * empty form.
     */
    @Test
    fun memberListShowsMembersAndOpensThem() {
        startApp(account = newAccount())
        addChild("小明"); addChild("小红")
        openMy("人员管理")
        waitFor("小红")
        assertTrue(Screen.text(), Screen.text().contains("src=http://img/小明.png") && Screen.text().contains("小明"))
        Screen.tap("小红")
        assertEquals("pages/personAdd/personAdd", Screen.page())
        waitFor("modelValue=王小红")
        Screen.back()
        Screen.tap("btn")
        assertEquals("pages/personAdd/personAdd", Screen.page())
        assertFalse(Screen.text(), Screen.text().contains("小红"))
    }

    /**
     * A right swipe on row 0 shows one delete icon; the modal names that row's member, and
     * afterwards the server keeps only the other one.
     */
    @Test
    fun swipeOpensTheRowAndDeletesTheMember() {
        startApp(account = newAccount())
        addChild("小明"); addChild("小红")
        openMy("人员管理")
        waitFor("小红")
        swipe(120)
        assertEquals(1, count("\ue648"))
        Screen.tap("\ue648")
        waitFor("[modal] 是否删除[小明]？")
        Screen.pressModal(true)
        assertTrue(Screen.waitUntil(3000) { !Screen.text().contains("小明") })
        assertTrue(Screen.toasts.contains("删除成功"))
        waitFor("小红")
        assertEquals(listOf("小红"), children().map { it.asJsonObject.get("nickname").asString })
    }

    /**
     * Input indexes 0 to 3 are nickname, real name, height and weight. The sex popup is reopened
     * before its fade-out finishes; picking 男生 stores gender 1, and editing keeps the same id, so
     * a save updates rather than creates.
     */
    @Test
    fun addsAndEditsAMember() {
        startApp(account = newAccount())
        shadowOf(app.get().application).grantPermissions(image)
        openMy("人员管理")
        Screen.tap("btn")
        Screen.input("value", "乐乐"); Screen.input("value", "王乐", 1); Screen.input("value", "90", 2); Screen.input("value", "15", 3)
        Screen.tap("性别"); Screen.tap("完成"); Screen.tap("性别")   // reopened before the fade-out ends
        Screen.waitUntil(400) { false }
        Screen.tap("男生"); Screen.tap("完成")
        Screen.tap("生日"); pickDate(120, 4, 9); Screen.tap("确定")
        Screen.tap("image"); answerPicker(byteArrayOf(1, 2, 3))
        assertTrue(Screen.text(), Screen.waitUntil(3000) { uploadedSrc() != null })
        Screen.tap("\ue643")
        assertTrue(Screen.waitUntil(3000) { Screen.page() == "pages/person/person" && Screen.text().contains("乐乐") })
        assertTrue(Screen.toasts.contains("成功"))
        val c = children().single().asJsonObject
        assertEquals("王乐|1|2020-5-10|90|15", listOf("real_name", "gender", "birthdate", "height", "weight").joinToString("|") { c.get(it).asString })
        Screen.tap("乐乐")
        waitFor("modelValue=王乐")
        assertTrue(Screen.text(), Screen.text().contains("2020-5-10") && Screen.text().contains("value \"男生\""))
        Screen.input("value", "乐宝")
        Screen.tap("\ue643")
        assertTrue(Screen.waitUntil(3000) { Screen.page() == "pages/person/person" && Screen.text().contains("乐宝") })
        val edited = children().single().asJsonObject
        assertEquals(c.get("id"), edited.get("id"))
        assertEquals("乐宝", edited.get("nickname").asString)
    }

    /**
     * Saving an empty form gives three toasts, one per missing field in order; the page stays and
     * the server holds no member.
     */
    @Test
    fun memberFormRefusesMissingFields() {
        startApp(account = newAccount())
        openMy("人员管理")
        Screen.tap("btn")
        Screen.tap("\ue643")
        Screen.input("value", "乐乐"); Screen.tap("\ue643")
        Screen.input("value", "王乐", 1); Screen.tap("\ue643")
        assertEquals(listOf("请输入呢称", "请输入宝贝名称", "请上传宝贝头像"), Screen.toasts)
        assertEquals("pages/personAdd/personAdd", Screen.page())
        assertEquals(0, children().size())
    }

    /**
     * Day index 30 is clamped to the month's length: February 2023 has no 29th, February 2024 has
     * a 29th but no 30th, and reopening with February 2023 confirms 2023-2-28.
     */
    @Test
    fun datePickerKeepsTheDayInsideAShorterMonth() {
        startApp(account = newAccount())
        openMy("人员管理")
        Screen.tap("btn")
        Screen.tap("生日")
        pickDate(123, 0, 30)   // 2023-1-31
        pickDate(123, 1, 30)   // February 2023 has 28 days
        assertFalse(Screen.text().contains("29日"))
        pickDate(124, 1, 30)   // 2024 is a leap year
        assertTrue(Screen.text().contains("29日") && !Screen.text().contains("30日"))
        pickDate(124, 3, 30)   // April: 30 days
        Screen.tap("确定")
        waitFor("2024-4-30")
        Screen.tap("生日"); pickDate(123, 1, 30); Screen.tap("确定")
        waitFor("2023-2-28")
    }

    /**
     * Without the permission a modal comes first and no picker starts until it is confirmed; the
     * uploaded URL serves back the picked bytes. With the permission granted the picker opens at
     * once, and a cancel keeps the old avatar without an error toast.
     */
    @Test
    fun avatarPickUploadsCancelKeepsDeniedAsksFirst() {
        startApp(account = newAccount())
        Screen.tap("我的"); Screen.tap("username")
        assertEquals("pages/personal/personal", Screen.page())
        Screen.tap("camera")   // a new user: not granted, asked first
        waitFor("[modal] 授予相册权限用于更换头像功能")
        assertTrue(shadowOf(app.get()).peekNextStartedActivityForResult() == null)
        Screen.pressModal(true)
        answerPicker(byteArrayOf(7, 8, 9))
        assertTrue(Screen.text(), Screen.waitUntil(3000) { uploadedSrc() != null })
        val url = uploadedSrc()!!
        assertTrue(URL(url).readBytes().contentEquals(byteArrayOf(7, 8, 9)))
        shadowOf(app.get().application).grantPermissions(image)
        Screen.tap("camera"); answerPicker(null)   // granted: the picker at once
        Screen.waitUntil(300) { false }
        assertEquals(url, uploadedSrc())
        assertFalse(Screen.toasts.contains("选择图片失败"))
    }

    /**
     * After saving, the server holds each edited field, with 男 as sex 1; logging out returns to
     * the tab bar and the old token gets 401.
     */
    @Test
    fun profileLoadsSavesAndLogsOut() {
        val phone = mobile()
        startApp(account = newAccount())
        val token = state.token
        api("/api/User/setInfo", "nickname" to "老王", "mobile" to phone)
        Screen.tap("我的"); Screen.tap("username")
        waitFor("modelValue=$phone")
        assertTrue(Screen.text().contains("modelValue=老王"))
        val phone2 = mobile()
        Screen.input("请输入昵称", "新名"); Screen.input("请输入身高", "170"); Screen.input("请输入体重", "60"); Screen.input("请输入手机号", phone2)
        Screen.tap("生日"); pickDate(120, 4, 9); Screen.tap("确定")
        Screen.tap("性别")
        chooseSex("男")
        waitFor("\"男\"")
        Screen.tap("保存")
        assertTrue(Screen.waitUntil(3000) { Screen.toasts.contains("修改成功") })
        val info = api("/api/User/info")
        assertEquals("新名|1|170|60|$phone2|2020-5-10", listOf("nickname", "sex", "height", "weight", "mobile", "birthday").joinToString("|") { info.get(it).asString })
        Screen.tap("退出登录")
        assertTrue(Screen.waitUntil(3000) { Screen.page() == "pages/CustomTabBar" && Screen.text().contains("请登录") })
        assertEquals(401, api("/api/User/info", token = token).get("code").asInt)
    }

    /**
     * Each save stops at the first invalid field, so the toasts appear in field order, and
     * "12345678901" fails the phone format; the server nickname stays the account name until a
     * valid save, and 女 saves as sex 2.
     */
    @Test
    fun profileSaveChecksFieldsInOrder() {
        val acc = newAccount()
        startApp(account = acc)
        Screen.tap("我的"); Screen.tap("username")
        Screen.waitUntil(1000) { false }
        Screen.input("请输入昵称", ""); Screen.tap("保存")
        Screen.input("请输入昵称", "甲"); Screen.tap("保存")
        Screen.input("请输入身高", "160"); Screen.tap("保存")
        Screen.input("请输入体重", "50"); Screen.tap("保存")
        Screen.input("请输入手机号", "12345678901"); Screen.tap("保存")
        assertEquals(listOf("请输入昵称", "请输入身高", "请输入体重", "请输入手机号", "请输入正确的手机号码"), Screen.toasts)
        assertEquals(acc, api("/api/User/info").get("nickname").asString)
        Screen.input("请输入手机号", mobile())
        Screen.tap("性别")
        chooseSex("女")
        Screen.tap("保存")
        assertTrue(Screen.waitUntil(3000) { Screen.toasts.contains("修改成功") })
        assertEquals(2, api("/api/User/info").get("sex").asInt)
    }

    /**
     * Logging off clears the stored token, the old token gets 401, and logging in again returns
     * code 0.
     */
    @Test
    fun profileLogOffDeletesTheAccount() {
        val acc = newAccount()
        startApp(account = acc)
        val token = state.token
        Screen.tap("我的"); Screen.tap("username")
        Screen.tap("注销账号")
        assertTrue(Screen.waitUntil(3000) { Screen.page() == "pages/CustomTabBar" })
        assertTrue(Screen.toasts.contains("注销账号成功"))
        assertEquals("", state.token)
        assertEquals(401, api("/api/User/info", token = token).get("code").asInt)
        assertEquals(0, api("/api/Account/applogin", "account" to acc, "password" to "secret1").get("code").asInt)
    }

    /**
     * "1234" is refused locally and an unknown number by the server; a match shows "用户" plus the
     * last four digits. ValueMatcher must match by content, since the new String is a different
     * instance; binding and unbinding are checked on the server.
     */
    @Test
    fun sharingFindsBindsAndUnbinds() {
        val phone = mobile()
        api("/api/Account/useReg", "account" to phone, "password" to "secret1")
        startApp(account = newAccount())
        openMy("分享管理")
        waitFor("亲友管理")
        Screen.tap("\ue641")
        Screen.input("input", "1234"); Screen.tap("查询")
        Screen.input("input", "13000000009"); Screen.tap("查询")
        assertTrue(Screen.waitUntil(3000) { Screen.toasts.contains("未查到该用户") })
        assertEquals(listOf("请输入正确的手机号码", "未查到该用户"), Screen.toasts)
        assertFalse(Screen.text().contains("绑定"))
        Screen.input("input", phone); Screen.tap("查询")
        waitFor("用户" + phone.substring(7))
        Screen.tap("label1"); Screen.tap("妈妈")
        assertTrue(ValueMatcher(String(charArrayOf('1'))).invoke(SelectItem("妈妈", "1")))   // same text, another instance
        Screen.tap("绑定")
        assertTrue(Screen.waitUntil(3000) { Screen.text().contains("call_name \"妈妈\"") && !Screen.text().contains("分享宝贝") })
        assertTrue(Screen.toasts.contains("绑定成功"))
        assertEquals("妈妈", api("/api/User/bindList").getAsJsonArray("data").single().asJsonObject.get("relation").asString)
        Screen.tap("\ue648")
        waitFor("确定要解绑 妈妈 吗？")
        Screen.pressModal(true)
        assertTrue(Screen.waitUntil(3000) { !Screen.text().contains("call_name") })
        assertTrue(Screen.toasts.contains("解绑成功"))
        assertEquals(0, api("/api/User/bindList").getAsJsonArray("data").size())
    }

    /**
     * Toasts follow field order; the second img resets the counter, the name and the type to 需求.
     * The backend's private feedback list is read by reflection, where 建议 is stored as type 1.
     */
    @Test
    fun feedbackChecksResetsAndSubmits() {
        startApp(account = newAccount())
        openMy("帮助与反馈")
        Screen.tap("img1")
        Screen.input("uni-input", "张三"); Screen.tap("img1")
        Screen.input("uni-input", "qq123", 1); Screen.tap("img1")
        assertEquals(listOf("请输入昵称", "请输入联系方式", "请输入留言内容"), Screen.toasts)
        Screen.tap("建议"); Screen.input("textarea", "很好用")
        waitFor("3/200")
        Screen.tap("img", 1)
        assertTrue(Screen.text(), Screen.text().contains("0/200") && !Screen.text().contains("张三") && Screen.text().contains("btn.btn_active \"需求\""))
        Screen.tap("建议")
        Screen.input("uni-input", "张三"); Screen.input("uni-input", "qq123", 1); Screen.input("textarea", "很好用")
        Screen.tap("img1")
        assertTrue(Screen.waitUntil(3000) { Screen.page() == "pages/CustomTabBar" })
        assertTrue(Screen.toasts.contains("提交成功"))
        val stored = BackendServer::class.java.getDeclaredField("feedback").apply { isAccessible = true }.get(server) as List<*>
        assertTrue(stored.any { it.toString().contains("\"type\":1") && it.toString().contains("很好用") && it.toString().contains("张三") })
    }

    /**
     * The settings page is opened directly and must show "退出登录", not the misspelt "推出登录"; the back
     * icon returns to the tab bar each time.
     */
    @Test
    fun aboutShowsTheAppAndSettingsOpens() {
        startApp(account = newAccount())
        openMy("关于我们")
        waitFor("示例应用")
        assertTrue(Screen.text().contains("v2.0.6"))
        Screen.tap("back_icon")
        assertEquals("pages/CustomTabBar", Screen.page())
        Pages.navigateTo("/pages/setings/setings"); Screen.idle()
        waitFor("退出登录")
        assertFalse(Screen.text().contains("推出登录"))
        Screen.tap("back_icon")
        assertEquals("pages/CustomTabBar", Screen.page())
    }

    @Test
    fun swipeCellOpensOneRowAtATime() {
        startApp(account = newAccount())
        addChild("小明"); addChild("小红")
        openMy("人员管理")
        waitFor("小红")
        assertEquals(2, count("\ue641") - 1)
        swipe(-120); swipe(3)          // leftwards (no right part) and a tap-sized move open nothing
        assertEquals(0, count("\ue648"))
        swipe(120)
        assertEquals(1, count("\ue648"))
        assertEquals(1, count("\ue641") - 1)  // the open row hides its +
        swipe(120, 1)                  // touching another row closes the first
        assertEquals(1, count("\ue648"))
        Screen.tap("\ue648")
        waitFor("是否删除[小红]？")
        Screen.pressModal(false)
        swipe(-120, 1)
        assertEquals(0, count("\ue648"))
        assertEquals(2, children().size())
        assertTrue(Screen.text().contains("小明") && Screen.text().contains("小红"))
    }
}

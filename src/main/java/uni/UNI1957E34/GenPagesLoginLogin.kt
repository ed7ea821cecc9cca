/*
 * Builds the login page's setup. It creates reactive state for three login paths: account and
 * password, SMS code, and WeChat authorization. It wraps the gen functions below into callable
 * objects bound to that state and passes both to the render function. Each action first passes the
 * agreement check, which reads isCheck and may open a modal, then validates its input and posts a
 * JSON body; every body built here carries the client value. The code-sending path shares a timer
 * handle and countdown with the interval function, so a failed request must stop that same
 * interval.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.uxWeixin.UxLoginOptions
import uts.sdk.modules.uxWeixin.UxRegisterOptions
import uts.sdk.modules.uxWeixin.UxWeixinSuccess
import kotlin.jvm.internal.Ref.ObjectRef

open class GenPagesLoginLogin : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (__props: GenPagesLoginLogin) -> Any? = fun(__props: GenPagesLoginLogin): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesLoginLogin
            val __renderCache = __ins.renderCache
            // 请求时携带的客户端类型
            val client = ObjectRef<Number>().apply { element = 4 }
            val sendingCode = ref<Boolean>(false)
            val loading = ref<Boolean>(false)
            val isCheck = ref<Boolean>(false)
            val hasMobile = ref<Boolean>(false)
            // 验证码登录表单数据
            val code = ref<String>("")
            val mobile = ref<String>("")
            val isShow = ref(false)
            // 验证码
            val countNo = ref<Number>(30)
            // Validation descriptors for an old, a new and a confirm password, each giving a type,
            // a rule string and the message to show.
            val rules = ref<UTSJSONObject>(object : UTSJSONObject() {
                var oldPwd = object : UTSJSONObject() {
                    var type = "string"
                    var rule = "require"
                    var msg = "原密码不能为空"
                }
                var newPwd = object : UTSJSONObject() {
                    var type = "string"
                    var rule = "minLength:8"
                    var msg = "新密码必须大于8位"
                }
                var confirmPwd = object : UTSJSONObject() {
                    var type = "string"
                    var rule = "require"
                    var msg = "确认密码必须与新密码一致"
                }
            }
            )
            val checked = CheckedAction(isCheck)
            // 当前的登录方式
            val loginTypeRef = ref<String>("account")
            // 账号登录是否显示
            val isAccountLogin = computed<Boolean>(fun(): Boolean {
                return loginTypeRef.value == "account"
            }
            )
            val weixinLog = WeixinLogRef(client)
            val checkAgree = CheckAgreeAction(isCheck)
            val wxAuth = WxAuthRef(checkAgree, weixinLog)
            // 验证码方法
            val timer = ObjectRef<Number>().apply { element = 0 }
            val timeOut = TimeOutRef(timer, countNo, sendingCode)
            val sendCode = SendCodeRef(mobile, sendingCode, timeOut, client, countNo, timer)
            val is_register = ref<Boolean>(false)
            // 登录表单数据
            val account = ref<String>("")
            val password = ref<String>("")
            // 注册表单数据
            val confirmPassword = ref<String>("")
            val setLoginType = SetLoginTypeRef(loginTypeRef)
            val checkAcc = CheckAccAction(checkAgree, account, password)
            val accLogin = AccLoginAction(checkAcc, account, password, client, loading)
            val accRegister = AccRegisterAction(checkAcc, password, confirmPassword, account, client, is_register)
            val submitForm = SubmitFormRef(loading, checkAgree, mobile, code, client)
            val agreeCallback = AgreeCallbackAction(isCheck)
            // Two onLoad hooks are registered and they run in registration order. If LoginOnLoad
            // writes mobile, the inline hook below overwrites it whenever the options carry a
            // mobile.
            onLoad(LoginOnLoad(mobile, isShow))
            onLoad(fun(options: OnLoadOptions){
                // When the page is opened without a mobile parameter, the lookup is null and both
                // mobile and hasMobile keep their defaults.
                val mobileOption = options["mobile"]
                if (mobileOption != null) {
                    mobile.value = mobileOption
                    hasMobile.value = true
                }
            }
            )
            // Arguments are positional, so their order must match the parameter order of
            // GenPagesLoginLoginSetupRender.
            return GenPagesLoginLoginSetupRender(loginTypeRef, computed(ShowFlagAction(loginTypeRef)), is_register, account, password, confirmPassword, wxAuth, accLogin, accRegister, mobile, sendCode, sendingCode, countNo, code, submitForm, checked, isCheck, isShow, agreeCallback, setLoginType)
        }
        /**
         * Built on first access and then reused by every instance.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            GenPagesLoginLoginStyles()
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf()
        var props: Map<String, Map<String, Any?>> = normalizePropsOptions(utsMapOf())
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf()
        var components: Map<String, CreateVueComponent> = utsMapOf()
        /**
         * Keys are class names. A value is either padded declarations for that class alone, or a
         * map from an ancestor selector to declarations that apply only inside that ancestor. For
         * example, "tips" gets its flex alignment only under ".account_login ".
         */
        fun getStyles0(): Map<String, Map<String, Map<String, Any>>> {
            return utsMapOf(
                "main" to padStyleMapOf(utsMapOf("height" to "100%", "backgroundImage" to "linear-gradient(to bottom, #08002c, #050003)", "backgroundColor" to "rgba(0,0,0,0)")),
                "_center" to utsMapOf(
                    ".main " to utsMapOf("marginTop" to "50%", "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto")
                ),
                "f562c99" to padStyleMapOf(utsMapOf("color" to "#562C99")),
                "img_logo" to padStyleMapOf(utsMapOf("marginTop" to "40rpx", "marginLeft" to "48rpx", "width" to "392rpx", "height" to "242rpx")),
                "img_check" to padStyleMapOf(utsMapOf("marginTop" to "150rpx", "marginLeft" to "48rpx", "width" to "208rpx", "height" to "40rpx")),
                "img_yun" to padStyleMapOf(utsMapOf("top" to "348rpx", "right" to 0, "width" to "238rpx", "height" to "230rpx")),
                "view_lr" to padStyleMapOf(utsMapOf("marginLeft" to "48rpx", "marginRight" to "48rpx")),
                "img_down" to padStyleMapOf(utsMapOf("width" to "21rpx", "height" to "12rpx")),
                "_border_r" to padStyleMapOf(utsMapOf("borderRightWidth" to "1rpx", "borderRightStyle" to "solid", "borderRightColor" to "#ffffff")),
                "img_wx" to padStyleMapOf(utsMapOf("width" to "90rpx", "height" to "90rpx")),
                "img_btn" to padStyleMapOf(utsMapOf("width" to "208rpx", "height" to "86rpx")),
                "check_logo" to padStyleMapOf(utsMapOf("width" to "44rpx", "height" to "38rpx")),
                "view_bottom" to padStyleMapOf(utsMapOf("bottom" to "86rpx", "left" to 0, "right" to 0)),
                "login_type" to padStyleMapOf(utsMapOf("marginTop" to "123rpx", "marginRight" to 0, "marginBottom" to 0, "marginLeft" to "54rpx")),
                "normal" to utsMapOf(
                    ".login_type " to utsMapOf("fontSize" to "42rpx", "color" to "#dedede", "marginRight" to "20rpx", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(0,0,0,0)", "borderRightColor" to "rgba(0,0,0,0)", "borderBottomColor" to "rgba(0,0,0,0)", "borderLeftColor" to "rgba(0,0,0,0)"),
                    ".account_login .tips " to utsMapOf("fontSize" to "28rpx", "color" to "#dedede", "marginRight" to "16rpx")
                ),
                "active_text" to utsMapOf(
                    ".login_type " to utsMapOf("fontWeight" to "bold", "color" to "#5b319b")
                ),
                "account_login" to padStyleMapOf(utsMapOf("paddingTop" to 0, "paddingRight" to "54rpx", "paddingBottom" to 0, "paddingLeft" to "54rpx", "boxSizing" to "border-box")),
                "tips" to utsMapOf(
                    ".account_login " to utsMapOf("justifyContent" to "flex-end", "alignItems" to "center", "marginTop" to "8rpx", "marginRight" to 0, "marginBottom" to "8rpx", "marginLeft" to 0)
                ),
                "btn" to utsMapOf(
                    ".account_login .tips " to utsMapOf("fontSize" to "28rpx", "fontWeight" to "bold", "color" to "#5b319b"),
                    ".account_login .btn_box " to utsMapOf("width" to "208rpx", "height" to "87rpx", "lineHeight" to "87rpx", "fontSize" to "40rpx", "color" to "#000000", "fontWeight" to "bold", "textAlign" to "center", "borderTopLeftRadius" to "60rpx", "borderTopRightRadius" to "60rpx", "borderBottomRightRadius" to "60rpx", "borderBottomLeftRadius" to "60rpx", "backgroundImage" to "linear-gradient(to right, #ae8886, #350aa0)", "backgroundColor" to "rgba(0,0,0,0)")
                ),
                "input_box" to utsMapOf(
                    ".account_login " to utsMapOf("width" to "642rpx", "height" to "108rpx", "fontFamily" to "SourceHanSansCN", "fontWeight" to "400", "fontSize" to "31rpx", "color" to "#353535", "backgroundImage" to "none", "backgroundColor" to "#0c0816", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "marginTop" to "14rpx", "marginRight" to 0, "marginBottom" to "14rpx", "marginLeft" to 0, "boxSizing" to "border-box", "paddingLeft" to "20rpx")
                ),
                "btn_box" to utsMapOf(
                    ".account_login " to utsMapOf("marginTop" to "44rpx", "alignItems" to "center", "justifyContent" to "space-between")
                )
            )
        }
        var name = "login"
    }
}
// html的事件
fun gen_checked_fn(isCheck: Ref<Boolean>) {
    // Flips agreement: a tap on a checked box clears it, and a tap on an unchecked box sets it.
    isCheck.value = !isCheck.value
}
// 微信授权登录
fun genWeixinLogFn(client: ObjectRef<Number>, code: String) {
    // Closes the loading indicator opened in genWxAuthFn, then posts the WeChat code with the
    // client value; the reply goes to WeixinLogSuccess.
    hideLoading()
    val data = UTSJSONObject(Map<String, Any?>(utsArrayOf(utsArrayOf("code", code), utsArrayOf("client", client.element))))
    weixinLogApi(data).then(WeixinLogSuccess)
}
// 检测是否已同意协议，未同意时弹窗提示
fun gen_checkAgree_fn(isCheck: Ref<Boolean>): Boolean {
    // Returns false without waiting for the modal. Confirming it only sets isCheck, so the user
    // must repeat the action to continue, and cancelling leaves isCheck false.
    if (isCheck.value) {
        return true
    }
    showModal(ShowModalOptions(content = "请同意用户隐私协议和儿童隐私协议", success = fun(res: UniShowModalResult){
            if (res.confirm == true) {
                isCheck.value = true
            }
        }
    )
    )
    return false
}
// 微信授权登录检测阅读协议并打开授权
fun genWxAuthFn(checkAgree: () -> Boolean, weixinLog: (String) -> Any) {
    // Agreement is checked before loading is shown, so a refused agreement never leaves a spinner
    // open.
    if (!checkAgree()) {
        return
    }
    showLoading(ShowLoadingOptions(title = "正在登录..."))
    // login is called only from the register success callback, so the SDK is registered before
    // each authorization attempt. WxAuthSuccess is given weixinLog, which takes a String code.
    uts.sdk.modules.uxWeixin.register(UxRegisterOptions("YOUR_WECHAT_APP_ID", "https://app.example/app/", fun(res: UxWeixinSuccess){
            console.log("微信register成功")
            uts.sdk.modules.uxWeixin.login(UxLoginOptions(WxAuthSuccess(weixinLog), WxAuthLoginFail))
        }
    , WxAuthRegisterFail)
    )
}
fun genTimeOutFn(timer: ObjectRef<Number>, countNo: Ref<Number>, sendingCode: Ref<Boolean>) {
    // Ticks every 1000 ms. Starting from 30, the count reaches 0 after 30 ticks, about 30 seconds;
    // the interval then stops itself, restores 30 and re-enables sending. Each call starts a new
    // interval and overwrites timer.element, so only the newest interval can be cleared through
    // it.
    timer.element = setInterval(fun(){
        countNo.value = countNo.value - 1
        if (numberEquals(countNo.value, 0)) {
            clearInterval(timer.element)
            countNo.value = 30
            sendingCode.value = false
        }
    }, 1000)
}
fun genSendCodeFn(mobile: Ref<String>, sendingCode: Ref<Boolean>, timeOut: () -> Any, client: ObjectRef<Number>, countNo: Ref<Number>, timer: ObjectRef<Number>) {
    console.log("sendCode mobile2", mobile.value)
    // Ignores taps while a countdown or request is in progress.
    if (sendingCode.value) {
        return
    }
    if (mobile.value == "") {
        showToast(ShowToastOptions(title = "请输入手机号码", icon = "none"))
        return
    }
    // Accepts exactly 11 digits that start with 1 and have a second digit from 3 to 9.
    // "13812345678" passes, while "12812345678" and "1381234567" fail.
    if (!UTSRegExp("^1[3-9]\\d{9}\$", "").test(mobile.value)) {
        showToast(ShowToastOptions(title = "请输入正确的手机号码", icon = "none"))
        return
    }
    // The flag and countdown start before the request is answered. The catch branch below undoes
    // both and stops the interval, so the user can retry at once.
    sendingCode.value = true
    timeOut()
    val data = UTSJSONObject(Map<String, Any?>(utsArrayOf(utsArrayOf("mobile", mobile.value), utsArrayOf("client", client.element))))
    sendCodeApi(data).then(SendCodeSuccess).`catch`(fun(err: Any?){
        sendingCode.value = false
        countNo.value = 30
        clearInterval(timer.element)
    }
    )
}
fun genSetLoginTypeFn(loginTypeRef: Ref<String>, type: String) {
    loginTypeRef.value = type
}
// 账号密码登录检测阅读协议
fun gen_checkAcc_fn(checkAgree: () -> Boolean, account: Ref<String>, password: Ref<String>): Boolean {
    if (!checkAgree()) {
        return false
    }
    if (account.value == "") {
        showToast(ShowToastOptions(title = "请输入账号", icon = "none"))
        return false
    }
    if (password.value == "") {
        showToast(ShowToastOptions(title = "请输入密码", icon = "none"))
        return false
    }
    return true
}
fun gen_accLogin_fn(checkAcc: () -> Boolean, account: Ref<String>, password: Ref<String>, client: ObjectRef<Number>, loading: Ref<Boolean>) {
    if (!checkAcc()) {
        return
    }
    val data = UTSJSONObject(Map<String, Any?>(utsArrayOf(utsArrayOf("account", account.value), utsArrayOf("password", password.value), utsArrayOf("client", client.element))))
    loginApi(data).then(fun(res: UTSJSONObject){
        showToast(ShowToastOptions(title = "登录成功"))
        // Concatenating with "" turns a missing token or mobile into the text "null" rather than a
        // null value. After storing the login, loading is handed to AccLoginDone 2000 ms later.
        login("" + res.getString("data.token"), res.getJSON("data"), "" + res.getString("data.mobile"))
        setTimeout(AccLoginDone(loading), 2000)
    }
    )
}
// 注册
fun gen_accRegister_fn(checkAcc: () -> Boolean, password: Ref<String>, confirmPassword: Ref<String>, account: Ref<String>, client: ObjectRef<Number>, is_register: Ref<Boolean>) {
    if (!checkAcc()) {
        return
    }
    // This runs after checkAcc, so it only compares non-empty passwords. The comparison is exact,
    // so "abc" and "abc " differ.
    if (password.value != confirmPassword.value) {
        showToast(ShowToastOptions(title = "两次输入的密码不一致！", icon = "none"))
        return
    }
    val data = UTSJSONObject(Map<String, Any?>(utsArrayOf(utsArrayOf("account", account.value), utsArrayOf("password", password.value), utsArrayOf("client", client.element))))
    registApi(data).then(fun(res: UTSJSONObject){
        showToast(ShowToastOptions(title = "注册成功"))
        // After the success toast, is_register is handed to RegisterDone 500 ms later.
        setTimeout(RegisterDone(is_register), 500)
    }
    )
}
// 验证码登录
fun genSubmitFormFn(loading: Ref<Boolean>, checkAgree: () -> Boolean, mobile: Ref<String>, code: Ref<String>, client: ObjectRef<Number>) {
    // Drops repeated submits while a request is pending. loading is set only after every check
    // passes, so a failed check never locks the form.
    if (loading.value) {
        return
    }
    if (!checkAgree()) {
        return
    }
    if (mobile.value == "") {
        showToast(ShowToastOptions(title = "请输入手机号码", icon = "none"))
        return
    }
    if (!UTSRegExp("^1[3-9]\\d{9}\$", "").test(mobile.value)) {
        showToast(ShowToastOptions(title = "请输入正确的手机号码", icon = "none"))
        return
    }
    if (code.value == "") {
        showToast(ShowToastOptions(title = "请输入验证码", icon = "none"))
        return
    }
    loading.value = true
    // The mobile number is sent under the key "account", the same key the password login body
    // uses.
    val data = UTSJSONObject(Map<String, Any?>(utsArrayOf(utsArrayOf("account", mobile.value), utsArrayOf("code", code.value), utsArrayOf("client", client.element))))
    smsLoginApi(data).then(fun(res: UTSJSONObject){
        login("" + res.getString("data.token"), res.getJSON("data"), "" + res.getString("data.mobile"))
        showToast(ShowToastOptions(title = "登录成功"))
        // On success, loading stays true at least until SubmitDone receives it 2000 ms later,
        // which blocks another submit while the toast shows. On error it is cleared at once.
        setTimeout(SubmitDone(loading), 2000)
    }
    ).`catch`(fun(err: Any?){
        loading.value = false
    }
    )
}
/**
 * Sets agreement to the given value instead of toggling it, so repeated calls with the same value
 * leave it unchanged.
 */
fun gen_agreeCallback_fn(isCheck: Ref<Boolean>, value: Boolean) {
    isCheck.value = value
}

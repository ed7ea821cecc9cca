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

/**
 * Login page component; setup builds the reactive state and handlers for account, SMS-code and
 * WeChat login and for account registration.
 */
open class GenPagesLoginLogin : BasePage {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        val setup = fun(__props: GenPagesLoginLogin): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesLoginLogin
            val __renderCache = __ins.renderCache
            // 请求时携带的客户端类型
            var client: Number = 4
            val sendingCode = ref<Boolean>(false)
            val loading = ref<Boolean>(false)
            val isCheck = ref<Boolean>(false)
            val hasMobile = ref<Boolean>(false)
            // 验证码登录表单数据
            val code = ref<String>("")
            val mobile = ref<String>("")
            // 验证码
            val countNo = ref<Number>(30)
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
            // html的事件
            fun gen_checked_fn() {
                isCheck.value = !isCheck.value
            }
            val checked = ::gen_checked_fn
            // 当前的登录方式
            val loginTypeRef = ref<String>("account")
            // 账号登录是否显示
            val my_show_flag = computed<Boolean>(fun(): Boolean {
                return loginTypeRef.value == "account"
            }
            )
            // 微信授权登录
            fun gen_weixinLog_fn(code: String) {
                hideLoading()
                // Every request carries client (4) next to its form fields.
                val data = UTSJSONObject(Map<String, Any?>(utsArrayOf(utsArrayOf("code", code), utsArrayOf("client", client))))
                weixinLogApi(data).then(fun(res: UTSJSONObject){
                    // String concatenation turns a missing token or mobile into the text "null"
                    // rather than null.
                    login("" + res.getString("data.token"), res.getJSON("data"), "" + res.getString("data.mobile"))
                }
                )
            }
            val weixinLog = ::gen_weixinLog_fn
            // 检测是否已同意协议，未同意时弹窗提示
            fun gen_checkAgree_fn(): Boolean {
                if (isCheck.value) {
                    return true
                }
                // The modal only sets isCheck when the user confirms. The action that triggered it
                // is not resumed.
                showModal(ShowModalOptions(content = "请同意用户隐私协议和儿童隐私协议", success = fun(res: UniShowModalResult){
                        if (res.confirm == true) {
                            isCheck.value = true
                        }
                    }
                )
                )
                // Returns false even if the user then confirms, because the modal answers
                // asynchronously. The user must start the action again.
                return false
            }
            val checkAgree = ::gen_checkAgree_fn
            // 微信授权登录检测阅读协议并打开授权
            fun gen_wxAuth_fn() {
                if (!checkAgree()) {
                    return
                }
                // The loading shown here is hidden in weixinLog once a WeChat code arrives.
                showLoading(ShowLoadingOptions(title = "正在登录..."))
                uts.sdk.modules.uxWeixin.register(UxRegisterOptions("YOUR_WECHAT_APP_ID", "https://app.example/app/", fun(res: UxWeixinSuccess){
                        console.log("微信register成功")
                        // Login is requested only inside the register success callback, so it
                        // always follows a successful register.
                        uts.sdk.modules.uxWeixin.login(UxLoginOptions(fun(code){
                                weixinLog(code)
                            }
                        , fun(err){
                            }
                        )
                        )
                    }
                , fun(err){
                    }
                )
                )
            }
            val wxAuth = ::gen_wxAuth_fn
            // 验证码方法
            var timer: Number = 0
            fun gen_timeOut_fn() {
                // Ticks once a second, so with countNo starting at 30 the resend lock lasts about
                // 30 seconds. The id is kept in timer so sendCode's failure path can stop this
                // same interval.
                timer = setInterval(fun(){
                    countNo.value = countNo.value - 1
                    // At zero the countdown stops and resets to 30, and sendingCode is cleared so
                    // the send-code action works again.
                    if (numberEquals(countNo.value, 0)) {
                        clearInterval(timer)
                        countNo.value = 30
                        sendingCode.value = false
                    }
                }, 1000)
            }
            val timeOut = ::gen_timeOut_fn
            fun gen_sendCode_fn() {
                console.log("sendCode mobile2", mobile.value)
                // sendingCode stays true for the whole countdown, so repeated taps within the 30
                // seconds send nothing.
                if (sendingCode.value) {
                    return
                }
                if (mobile.value == "") {
                    showToast(ShowToastOptions(title = "请输入手机号码", icon = "none"))
                    return
                }
                // Accepts 11 digits starting with 1 and then 3–9, e.g. "13800000000". Empty input
                // is caught by the check above with its own message.
                if (!UTSRegExp("^1[3-9]\\d{9}\$", "").test(mobile.value)) {
                    showToast(ShowToastOptions(title = "请输入正确的手机号码", icon = "none"))
                    return
                }
                // The lock and the countdown start before the request, so a slow response cannot
                // let a second request through.
                sendingCode.value = true
                timeOut()
                val data = UTSJSONObject(Map<String, Any?>(utsArrayOf(utsArrayOf("mobile", mobile.value), utsArrayOf("client", client))))
                sendCodeApi(data).then(fun(res: UTSJSONObject){
                    console.log("验证码success", res)
                }
                ).`catch`(fun(err: Any?){
                    // A failed request undoes the lock: the countdown resets to 30 and its
                    // interval is cleared, so the user can retry at once.
                    sendingCode.value = false
                    countNo.value = 30
                    clearInterval(timer)
                }
                )
            }
            val sendCode = ::gen_sendCode_fn
            val is_register = ref<Boolean>(false)
            // 登录表单数据
            val account = ref<String>("")
            val password = ref<String>("")
            // 注册表单数据
            val confirmPassword = ref<String>("")
            fun gen_setLoginType_fn(type: String) {
                loginTypeRef.value = type
            }
            val setLoginType = ::gen_setLoginType_fn
            // 账号密码登录检测阅读协议
            fun gen_checkAcc_fn(): Boolean {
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
            val checkAcc = ::gen_checkAcc_fn
            fun gen_accLogin_fn() {
                if (!checkAcc()) {
                    return
                }
                // The request fields come straight from the form; checkAcc has already rejected an
                // empty account or password.
                val data = UTSJSONObject(Map<String, Any?>(utsArrayOf(utsArrayOf("account", account.value), utsArrayOf("password", password.value), utsArrayOf("client", client))))
                loginApi(data).then(fun(res: UTSJSONObject){
                    showToast(ShowToastOptions(title = "登录成功"))
                    login("" + res.getString("data.token"), res.getJSON("data"), "" + res.getString("data.mobile"))
                    setTimeout(fun(){
                        loading.value = false
                    }, 2000)
                }
                )
            }
            val accLogin = ::gen_accLogin_fn
            // 注册
            fun gen_accRegister_fn() {
                if (!checkAcc()) {
                    return
                }
                // Runs after checkAcc, so agreement and non-empty fields are checked before the
                // two passwords are compared.
                if (password.value != confirmPassword.value) {
                    showToast(ShowToastOptions(title = "两次输入的密码不一致！", icon = "none"))
                    return
                }
                val data = UTSJSONObject(Map<String, Any?>(utsArrayOf(utsArrayOf("account", account.value), utsArrayOf("password", password.value), utsArrayOf("client", client))))
                registApi(data).then(fun(res: UTSJSONObject){
                    showToast(ShowToastOptions(title = "注册成功"))
                    // Clears is_register 500 ms after a successful registration.
                    setTimeout(fun() {
                        is_register.value = false
                    }
                    , 500)
                }
                )
            }
            val accRegister = ::gen_accRegister_fn
            // 验证码登录
            fun gen_submitForm_fn() {
                // Blocks repeat submits while a request is pending or during the 2-second hold
                // after success.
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
                // Set only after every check passes, so a failed check never leaves the form
                // locked.
                loading.value = true
                // The phone number is sent under the "account" key.
                val data = UTSJSONObject(Map<String, Any?>(utsArrayOf(utsArrayOf("account", mobile.value), utsArrayOf("code", code.value), utsArrayOf("client", client))))
                smsLoginApi(data).then(fun(res: UTSJSONObject){
                    login("" + res.getString("data.token"), res.getJSON("data"), "" + res.getString("data.mobile"))
                    showToast(ShowToastOptions(title = "登录成功"))
                    // Keeps the form locked for 2 seconds after success, while login runs.
                    setTimeout(fun() {
                        loading.value = false
                    }
                    , 2000)
                }
                ).`catch`(fun(err: Any?){
                    // Failure unlocks at once so the user can retry.
                    loading.value = false
                }
                )
            }
            val submitForm = ::gen_submitForm_fn
            fun gen_agreeCallback_fn(value: Boolean) {
                isCheck.value = value
            }
            val agreeCallback = ::gen_agreeCallback_fn
            onLoad(fun(options: OnLoadOptions){
                // A "mobile" page option pre-fills the number and sets hasMobile. Without it both
                // keep their defaults.
                val mobileOption = options["mobile"]
                if (mobileOption != null) {
                    mobile.value = mobileOption
                    hasMobile.value = true
                }
            }
            )
            // The template binds to these keys. Renaming a key, e.g. "loginType" for loginTypeRef,
            // breaks the matching binding.
            return UTSJSONObject(Map<String, Any?>(utsArrayOf(
                utsArrayOf("loginType", loginTypeRef),
                utsArrayOf("my_show_flag", my_show_flag),
                utsArrayOf("is_register", is_register),
                utsArrayOf("account", account),
                utsArrayOf("password", password),
                utsArrayOf("confirmPassword", confirmPassword),
                utsArrayOf("wxAuth", wxAuth),
                utsArrayOf("accLogin", accLogin),
                utsArrayOf("accRegister", accRegister),
                utsArrayOf("mobile", mobile),
                utsArrayOf("sendCode", sendCode),
                utsArrayOf("sendingCode", sendingCode),
                utsArrayOf("countNo", countNo),
                utsArrayOf("code", code),
                utsArrayOf("submitForm", submitForm),
                utsArrayOf("checked", checked),
                utsArrayOf("isCheck", isCheck),
                utsArrayOf("hasMobile", hasMobile),
                utsArrayOf("agreeCallback", agreeCallback),
                utsArrayOf("setLoginType", setLoginType)
            )))
        }
        ;  val inheritAttrs = true
        ;  val emits = emptyArray<String>()
        val styles: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _nCS(_uM(".login-container" to _uM("flex" to 1, "backgroundColor" to "#fff"), ".box" to _uM("marginLeft" to 50, "marginRight" to 50, "height" to 440), ".cubic-input-container" to _uM("width" to "590rpx", "borderBottomWidth" to 1, "borderBottomColor" to "#333", "marginBottom" to 10), ".cubic-input" to _uM("height" to "88rpx", "fontSize" to "32rpx"), ".acc-login" to _uM("color" to "#FFCC00", "textDecoration" to "underline"), ".btn-wrap" to _uM("marginTop" to 40), ".btn" to _uM("marginTop" to 30), ".forget" to _uM("color" to "#FFCC00", "textDecoration" to "underline")))
            }
        var name = "login"
    }
}

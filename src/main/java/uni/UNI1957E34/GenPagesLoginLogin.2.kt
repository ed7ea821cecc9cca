package uni.UNI1957E34

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.createCommentVNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.normalizeClass
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

/**
 * Login page with two tab labels for code or account login, account and password inputs, a
 * confirm-password input shown only in register mode, and a privacy popup.
 */
open class GenPagesLoginLogin : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * Runs once per page instance; the refs below live as long as the render closure and the
         * handler objects that capture them.
         */
        var setup: (__props: GenPagesLoginLogin) -> Any? = fun(__props: GenPagesLoginLogin): Any? {
            val mobile = ref("")
            val isShow = ref(false)
            // The only values ever assigned are "code" and "account", and the tab classes compare
            // against exactly these strings.
            val loginType = ref("code")
            val is_register = ref(false)
            val account = ref("")
            val password = ref("")
            val password1 = ref("")
            fun setLoginType(typeStr: String) {
                loginType.value = typeStr
            }
            // The load handler is registered during setup, before the render function is returned.
            onLoad(LoginOnLoad(mobile, isShow))
            // The render function reads each ref's value, so it re-runs whenever any of them
            // changes.
            return fun(): Any? {
                val _component_privacy_popup = resolveComponent("privacy-popup")
                // The flag 10 marks class and the listed props as dynamic, 40 marks the inputs'
                // props plus their listeners, and 8 marks props only. The trailing array names the
                // props compared again on update.
                return createElementVNode("view", utsMapOf("class" to "main"), utsArrayOf(
                    createElementVNode("view", utsMapOf("class" to "login_type"), utsArrayOf(
                        createElementVNode("view", utsMapOf("class" to normalizeClass(utsArrayOf("normal", utsMapOf("active_text" to (loginType.value == "code")))), "onClick" to SetLoginTypeCode(::setLoginType)), null, 10, utsArrayOf("onClick")),
                        createElementVNode("view", utsMapOf("class" to normalizeClass(utsArrayOf("normal", utsMapOf("active_text" to (loginType.value == "account")))), "onClick" to SetLoginTypeAccount(::setLoginType)), null, 10, utsArrayOf("onClick"))
                    )),
                    createElementVNode("view", utsMapOf("class" to "account_login"), utsArrayOf(
                        createElementVNode("input", utsMapOf("class" to "input_box", "value" to account.value, "onInput" to AccountInput(account)), null, 40, utsArrayOf("value", "onInput")),
                        createElementVNode("input", utsMapOf("class" to "input_box", "password" to true, "value" to password.value, "onInput" to PasswordInput(password)), null, 40, utsArrayOf("value", "onInput")),
                        if (is_register.value) {
                            // Present only while is_register is true. Hiding it removes the node,
                            // but password1 keeps whatever was last typed.
                            createElementVNode("input", utsMapOf("class" to "input_box", "password" to true, "value" to password1.value, "onInput" to ConfirmPasswordInput(password1)), null, 40, utsArrayOf("value", "onInput"))
                        } else {
                            // The placeholder keeps the following siblings at the same child
                            // positions whichever branch is taken.
                            createCommentVNode("v-if", true)
                        },
                        createElementVNode("view", utsMapOf("class" to "tips"), utsArrayOf(
                            createElementVNode("view", utsMapOf("class" to "btn", "onClick" to ToggleRegister(is_register)), null, 8, utsArrayOf("onClick"))
                        ))
                    )),
                    createVNode(_component_privacy_popup, utsMapOf("modelValue" to isShow.value, "onUpdate:modelValue" to SetIsShow(isShow)), utsMapOf("default" to withSlotCtx(ChildPrivacyAgreement), "_" to 1), 8, utsArrayOf("modelValue"))
                ))
            }
        }
        /**
         * Built once on first access and shared by all instances of this page.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            GenPagesLoginLogin.getStyles0()
        }
        /**
         * No props, emits or injections are declared, so the page depends on nothing passed in
         * from outside.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf()
        var props: Map<String, Map<String, Any?>> = normalizePropsOptions(utsMapOf())
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf()
        var components: Map<String, CreateVueComponent> = utsMapOf()
        /**
         * Keys are class names. A plain nested map keys each rule by its ancestor selector; for
         * example "normal" gets 42rpx text only inside ".login_type " and 28rpx inside
         * ".account_login .tips ".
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
    }
}

/*
 * Builds the login screen as a Vue-style virtual node tree for a uni-app page. The tree holds a
 * navbar, logo images, a tab row that switches between SMS-code and account login, the account
 * form, the phone-and-code form, an agreement checkbox with two policy links, and the agreement
 * dialog. The render object is built with the page's refs, a computed show flag and handler
 * functions. Each invocation reads those values through unref, so the reactive system tracks them
 * as dependencies of this render. Most visibility uses vShow, which keeps nodes mounted but
 * hidden; the code input alone is added or dropped by a conditional branch.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.ComputedRefImpl
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.createCommentVNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

/**
 * This is the render function for the login page. It holds the page's refs and handlers, and each
 * call rebuilds the whole VNode tree from their current values. The handlers are passed
 * straight through as event props. The input handlers are wrapped per ref so that each input
 * writes back only to its own ref.
 */
internal class GenPagesLoginLoginSetupRender(
    private val loginType: Ref<String>,
    private val myShowFlag: ComputedRefImpl<ShowFlag?>,
    private val isRegister: Ref<Boolean>,
    private val account: Ref<String>,
    private val password: Ref<String>,
    private val confirmPassword: Ref<String>,
    private val wxAuth: Function<*>,
    private val accLogin: Function<*>,
    private val accRegister: Function<*>,
    private val mobile: Ref<String>,
    private val sendCode: Function<*>,
    private val sendingCode: Ref<Boolean>,
    private val countNo: Ref<Number>,
    private val code: Ref<String>,
    private val submitForm: Function<*>,
    private val checked: Function<*>,
    private val isCheck: Ref<Boolean>,
    private val isShow: Ref<Boolean>,
    private val agreeCallback: Function<*>,
    private val setLoginType: Function<*>
) : () -> Any? {
    /**
     * Returns one root view and builds it from scratch on each call, with no caching. The flag and
     * tab values work together as follows. With loginType "account", only the account form shows.
     * With loginType "code" and showSms true, the phone row and the confirm row show. If
     * myShowFlag is null, showSms falls back to false, which hides the code tab and both code
     * views. In that case, with loginType "code", neither form is visible. Likewise showWX falls
     * back to false and hides both WeChat images.
     */
    override fun invoke(): Any? {
        // Components are resolved again on every render. The navbar is looked up by tag name
        // together with its generated class and is created with no props or children.
        val _component_navbar = resolveEasyComponent("navbar", GenComponentsNavbarNavbarClass)
        // The navigator is resolved by tag name only. It is used twice at the bottom, for the two
        // policy links, whose URLs carry type and title query parameters. Their slot text comes
        // from PrivacyAgreementText and ChildPrivacyAgreementText through withSlotCtx. The "_" to
        // 1 entry marks those slots as stable for the renderer.
        val _component_navigator = resolveComponent("navigator")
        // The dialog gets isShow as a prop and reports changes through onUpdate:isShow, which
        // SetIsShow writes back into the isShow ref. Without that handler the dialog could
        // not close itself.
        val _component_dialog_agreement = resolveEasyComponent("dialog-agreement", GenComponentsDialogAgreementDialogAgreementClass)
        // Derived display values inside the account form depend on isRegister. When isRegister is
        // false, the tip reads "没有账号?" and the button "点此注册"; the confirm-password input is hidden
        // and the 登录 button shows. When isRegister is true, all of these flip. In the phone row,
        // sendingCode true with countNo 42 renders "(42秒)获取验证码" with class _f666, while
        // sendingCode false renders just "获取验证码" with _fff. The agreement image src is
        // "/static/image/login/check_ok.png" when isCheck is true and ".../check.png" otherwise.
        // The WeChat image and its wxAuth handler appear twice, once in each form, and each copy
        // is gated separately by showWX.
        return createElementVNode("view", utsMapOf("class" to "main _rel"), utsArrayOf(
            createVNode(_component_navbar),
            createElementVNode("view", null, utsArrayOf(
                createElementVNode("image", utsMapOf("class" to "img_logo", "src" to "/static/image/login/book_logo.png"))
            )),
            createElementVNode("image", utsMapOf("class" to "_abs img_yun", "src" to "/static/image/login/yun.png")),
            createElementVNode("view", utsMapOf("class" to "login_type _flex"), utsArrayOf(
                withDirectives(createElementVNode("text", utsMapOf("class" to normalizeClass(utsArrayOf(
                    "normal",
                    utsMapOf("active_text" to (unref(loginType) == "code"))
                )), "onClick" to SetLoginTypeCode(setLoginType as (String) -> Unit)), "验证码登录", 10 /* TEXT, PROPS */, utsArrayOf(
                    "onClick"
                )), utsArrayOf(
                    utsArrayOf(
                        vShow,
                        unref(myShowFlag)?.showSms ?: false
                    )
                )),
                createElementVNode("text", utsMapOf("class" to normalizeClass(utsArrayOf(
                    "normal",
                    utsMapOf("active_text" to (unref(loginType) == "account"))
                )), "onClick" to SetLoginTypeAccount(setLoginType as (String) -> Unit)), "账户登录", 10 /* TEXT, PROPS */, utsArrayOf(
                    "onClick"
                ))
            )),
            withDirectives(createElementVNode("view", utsMapOf("class" to "account_login"), utsArrayOf(
                createElementVNode("view", utsMapOf("class" to "tips _flex"), utsArrayOf(
                    createElementVNode("text", utsMapOf("class" to "normal"), toDisplayString(if (unref(isRegister)) {
                        "已有账号?"
                    } else {
                        "没有账号?"
                    }), 1 /* TEXT */),
                    createElementVNode("text", utsMapOf("class" to "btn", "onClick" to ToggleRegister(isRegister)), "点此" + toDisplayString(if (unref(isRegister)) {
                        "登录"
                    } else {
                        "注册"
                    }), 9 /* TEXT, PROPS */, utsArrayOf(
                        "onClick"
                    ))
                )),
                createElementVNode("input", utsMapOf("modelValue" to unref(account), "onInput" to AccountInput(account), "class" to "input_box", "placeholder-style" to "color: #353535;", "placeholder" to "请输入账号"), null, 40 /* PROPS, NEED_HYDRATION */, utsArrayOf(
                    "modelValue"
                )),
                createElementVNode("input", utsMapOf("modelValue" to unref(password), "onInput" to PasswordInput(password), "class" to "input_box", "placeholder-style" to "color: #353535;", "placeholder" to "请输入密码", "type" to "password", "password" to true), null, 40 /* PROPS, NEED_HYDRATION */, utsArrayOf(
                    "modelValue"
                )),
                withDirectives(createElementVNode("input", utsMapOf("modelValue" to unref(confirmPassword), "onInput" to ConfirmPasswordInput(confirmPassword), "class" to "input_box", "placeholder-style" to "color: #353535;", "placeholder" to "请再次输入密码", "type" to "password", "password" to true), null, 40 /* PROPS, NEED_HYDRATION */, utsArrayOf(
                    "modelValue"
                )), utsArrayOf(
                    utsArrayOf(
                        vShow,
                        unref(isRegister)
                    )
                )),
                createElementVNode("view", utsMapOf("class" to "btn_box _flex"), utsArrayOf(
                    withDirectives(createElementVNode("image", utsMapOf("onClick" to wxAuth, "class" to "img_wx", "src" to "/static/image/login/weixin.png"), null, 512 /* NEED_PATCH */), utsArrayOf(
                        utsArrayOf(
                            vShow,
                            unref(myShowFlag)?.showWX ?: false
                        )
                    )),
                    withDirectives(createElementVNode("text", utsMapOf("class" to "btn", "onClick" to accLogin), "登录", 512 /* NEED_PATCH */), utsArrayOf(
                        utsArrayOf(
                            vShow,
                            !unref(isRegister)
                        )
                    )),
                    withDirectives(createElementVNode("text", utsMapOf("class" to "btn", "onClick" to accRegister), "注册", 512 /* NEED_PATCH */), utsArrayOf(
                        utsArrayOf(
                            vShow,
                            unref(isRegister)
                        )
                    ))
                ))
            ), 512 /* NEED_PATCH */), utsArrayOf(
                utsArrayOf(
                    vShow,
                    unref(loginType) == "account"
                )
            )),
            withDirectives(createElementVNode("view", null, utsArrayOf(
                createElementVNode("view", utsMapOf("class" to "_flex _flex_y_c view_lr", "style" to normalizeStyle(utsMapOf("margin-top" to "70rpx"))), utsArrayOf(
                    createElementVNode("text", utsMapOf("class" to "_fff _fz32"), "+86"),
                    createElementVNode("image", utsMapOf("class" to "img_down _mlr10", "src" to "/static/image/login/down.png")),
                    createElementVNode("text", utsMapOf("class" to "_border_r"), "1"),
                    createElementVNode("input", utsMapOf("modelValue" to unref(mobile), "onInput" to MobileInputHandler(mobile), "type" to "number", "maxlength" to "11", "class" to "_flex1 _fz32 _pl20 _pt20 _pb20 _fff", "placeholder-style" to "color: #353535;", "placeholder" to "输入手机号码"), null, 40 /* PROPS, NEED_HYDRATION */, utsArrayOf(
                        "modelValue"
                    )),
                    createElementVNode("text", utsMapOf("onClick" to sendCode, "class" to normalizeClass(utsArrayOf(
                        if (unref(sendingCode)) {
                            "_f666"
                        } else {
                            "_fff"
                        },
                        "_fz32",
                        "_pt10"
                    ))), toDisplayString(if (unref(sendingCode)) {
                        "(" + unref(countNo).toString(10) + "秒)"
                    } else {
                        ""
                    }) + "获取验证码", 3 /* TEXT, CLASS */)
                ), 4 /* STYLE */),
                if (isTrue(unref(myShowFlag)?.showSms ?: false)) {
                    // This branch is taken only when showSms is truthy. The key 0 lets the
                    // renderer tell this node apart from the comment placeholder in the other
                    // branch. Because the enclosing view is also hidden unless showSms is true,
                    // the input is both unmounted and hidden whenever SMS login is off.
                    createElementVNode("view", utsMapOf("key" to 0, "class" to "_flex view_lr"), utsArrayOf(
                        createElementVNode("input", utsMapOf("modelValue" to unref(code), "onInput" to CodeInputHandler(code), "class" to "_flex1 _fz32 _fff _pt30", "placeholder-style" to "color: #353535;", "placeholder" to "请输入验证码"), null, 40 /* PROPS, NEED_HYDRATION */, utsArrayOf(
                            "modelValue"
                        ))
                    ))
                } else {
                    // A comment node holds the second child position when the code input is
                    // absent. The parent's children array therefore keeps the same length and
                    // order across renders, and the diff can compare siblings position by
                    // position.
                    createCommentVNode("v-if", true)
                }
            ), 512 /* NEED_PATCH */), utsArrayOf(
                utsArrayOf(
                    vShow,
                    (unref(myShowFlag)?.showSms ?: false) && unref(loginType) == "code"
                )
            )),
            withDirectives(createElementVNode("view", utsMapOf("class" to "_flex _flex_x_b _flex_y_c view_lr _mt30 _pt30"), utsArrayOf(
                withDirectives(createElementVNode("image", utsMapOf("onClick" to wxAuth, "class" to "img_wx", "src" to "/static/image/login/weixin.png"), null, 512 /* NEED_PATCH */), utsArrayOf(
                    utsArrayOf(
                        vShow,
                        unref(myShowFlag)?.showWX ?: false
                    )
                )),
                createElementVNode("image", utsMapOf("onClick" to submitForm, "class" to "img_btn", "src" to "/static/image/login/confirm.png"))
            ), 512 /* NEED_PATCH */), utsArrayOf(
                utsArrayOf(
                    vShow,
                    (unref(myShowFlag)?.showSms ?: false) && unref(loginType) == "code"
                )
            )),
            createElementVNode("view", utsMapOf("class" to "_flex _flex_x_c _flex_y_c _abs view_bottom"), utsArrayOf(
                createElementVNode("view", utsMapOf("onClick" to checked, "class" to "_flex _flex_y_c _pt20 _pb20"), utsArrayOf(
                    createElementVNode("image", utsMapOf("class" to "check_logo", "src" to ("/static/image/login/" + (if (unref(isCheck)) {
                        "check_ok"
                    } else {
                        "check"
                    }) + ".png")), null, 8 /* PROPS */, utsArrayOf(
                        "src"
                    )),
                    createElementVNode("text", utsMapOf("class" to "_fff _fz28"), "您是否同意")
                )),
                createVNode(_component_navigator, utsMapOf("url" to "/pages/help/agreement?type=privacyApi&title=用户隐私协议"), utsMapOf("default" to withSlotCtx(PrivacyAgreementText), "_" to 1)),
                createElementVNode("text", utsMapOf("class" to "_fff _fz28"), "和"),
                createVNode(_component_navigator, utsMapOf("url" to "/pages/help/agreement?type=privacyChildApi&title=儿童隐私协议"), utsMapOf("default" to withSlotCtx(ChildPrivacyAgreementText), "_" to 1))
            )),
            createVNode(_component_dialog_agreement, utsMapOf("isShow" to unref(isShow), "onUpdate:isShow" to SetIsShow(isShow), "isLogin" to true, "onAgreeAct" to agreeCallback), null, 8 /* PROPS */, utsArrayOf(
                "isShow"
            ))
        ));
    }
}

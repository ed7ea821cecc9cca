/*
 * Shows a full-screen privacy-agreement dialog with links to the user and child privacy agreement
 * pages and "disagree"/"agree" buttons, rendered only while the two-way isShow model is true. A
 * parent first calls the exposed checkAgree, which opens the dialog unless storage key "isFirst"
 * already holds 1. Either button closes the dialog through genAgreeFn. When isLogin is set, the
 * choice goes to the parent as an agreeAct event; otherwise agreeing stores 1 under "isFirst" and
 * disagreeing exits the app.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.exit
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.createCommentVNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.useModel
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.Map
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsMapOf

open class GenComponentsDialogAgreementDialogAgreement : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Chooses the branch genAgreeFn takes: with true the result is emitted to the parent, with
     * false it is handled through storage or app exit.
     */
    open var isLogin: Boolean by `$props`
    open var isShow: Boolean by `$props`
    /**
     * Reads and writes the function that setup registers through expose, so a parent holding a ref
     * to this component can call checkAgree() to decide whether the dialog opens.
     */
    open var checkAgree: () -> Unit
        get() {
            return unref(this.`$exposed`["checkAgree"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "checkAgree", value)
        }
    companion object {
        /**
         * Runs once per instance: it builds the helpers, exposes checkAgree and returns the render
         * function, which reads isShow.value again on every render.
         */
        var setup: (__props: GenComponentsDialogAgreementDialogAgreement, ref: SetupContext) -> Any? = fun(__props: GenComponentsDialogAgreementDialogAgreement, ref: SetupContext): Any? {
            val expose = ref.expose
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsDialogAgreementDialogAgreement
            val __renderCache = __ins.renderCache
            // Writing isShow.value emits update:isShow, which is declared in emits, so the
            // parent's bound value follows each open or close made here.
            val isShow = useModel<Boolean>(__ins.props, "isShow")
            // The dialog is closed before the choice is acted on, so it is hidden even when the
            // app then exits.
            fun genAgreeFn(isAgree: Boolean) {
                isShow.value = false
                console.log("agree", isAgree)
                // With isLogin the parent gets agreeAct with true or false and nothing is stored;
                // otherwise the answer is handled here.
                if (__props.isLogin) {
                    emitEvent(__ins, "agreeAct", isAgree)
                } else {
                    if (isAgree) {
                        setStorageSync("isFirst", 1)
                    } else {
                        // On the first-launch path, refusing the agreement closes the app, and
                        // "isFirst" stays unset, so the dialog shows again next time checkAgree
                        // runs.
                        exit(null)
                    }
                }
            }
            // Example: with "isFirst" never written or set to 0, the dialog opens; with 1 stored,
            // it stays closed.
            fun genCheckAgreeFn() {
                val isFirst = getStorageSync("isFirst")
                // The null check covers a key that was never written, before the stored value is
                // compared with 1.
                if (isFirst == null || !numberEquals(isFirst, 1)) {
                    isShow.value = true
                } else {
                    isShow.value = false
                }
            }
            // Both button handlers call through this wrapper with false or true.
            val agree = fun(isAgree: Boolean){
                return genAgreeFn(isAgree)
            }
            // The key must match the name the checkAgree property reads from $exposed.
            expose(utsMapOf("checkAgree" to fun(): Unit {
                return genCheckAgreeFn()
            }))
            return fun(): Any? {
                val _component_navigator = resolveComponent("navigator")
                // When isShow is false, a v-if comment placeholder is rendered in place of the
                // dialog tree.
                return if (isTrue(isShow.value)) {
                    createElementVNode("view", utsMapOf("key" to 0, "class" to "dialog_view _flex _flex_x_c _flex_y_c"), utsArrayOf(
                        createElementVNode("view", utsMapOf("class" to "card_view"), utsArrayOf(
                            createElementVNode("view", utsMapOf("class" to "card_title _flex _flex_x_c"), utsArrayOf(
                                createElementVNode("text", utsMapOf("class" to "_fz32 _fb"), "温馨提示")
                            )),
                            createElementVNode("view", utsMapOf("class" to "_w100pc"), utsArrayOf(
                                createElementVNode("text", utsMapOf("class" to "_f666 _fz32", "decode" to true, "style" to normalizeStyle(utsMapOf("line-height" to "45rpx"))), "请点击阅读下面app相关的隐私协议，只有同意了相关的协议，才能进行下一步的操作。", 4 /* STYLE */),
                                createElementVNode("view", utsMapOf("class" to "_mt20 _flex _flex_x_c"), utsArrayOf(
                                    createVNode(_component_navigator, utsMapOf("url" to "/pages/help/agreement?type=privacyApi&title=用户隐私协议"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The link passes type=privacyApi and a title query to the
                                        // agreement page; the slot content is the tappable label.
                                        return utsArrayOf<Any>(
                                            createElementVNode("text", utsMapOf("class" to "f21a1fc _fz32"), "【用户隐私协议】")
                                        )
                                    }), "_" to 1 /* STABLE */)),
                                    createElementVNode("text", utsMapOf("class" to "_f666 _fz32"), "和"),
                                    createVNode(_component_navigator, utsMapOf("url" to "/pages/help/agreement?type=privacyChildApi&title=儿童隐私协议"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Same agreement page as the first link, but with
                                        // type=privacyChildApi and the child agreement title.
                                        return utsArrayOf<Any>(
                                            createElementVNode("text", utsMapOf("class" to "f21a1fc _fz32"), "【儿童隐私协议】")
                                        )
                                    }), "_" to 1 /* STABLE */))
                                ))
                            )),
                            createElementVNode("view", utsMapOf("class" to "_w100pc _mt30 _mb30 _pb30 _plr30 _flex _flex_x_c"), utsArrayOf(
                                createElementVNode("button", utsMapOf(
                                    "onClick" to fun(){ agree(false) },
                                    "class" to "w50pc _mr20 _f666",
                                    "type" to "default"
                                ), "不同意", 8 /* PROPS */, utsArrayOf(
                                    "onClick"
                                )),
                                createElementVNode("button", utsMapOf(
                                    "onClick" to fun(){ agree(true) },
                                    "class" to "w50pc",
                                    "type" to "primary"
                                ), "同意", 8 /* PROPS */, utsArrayOf(
                                    "onClick"
                                ))
                            ))
                        ))
                    ))
                } else {
                    createCommentVNode("v-if", true)
                }
            }
        }
        /**
         * Spreads the varargs into instance.emit, so agreeAct is sent with the single boolean
         * argument.
         */
        private fun emitEvent(instance: ComponentInternalInstance, event: String, vararg args: Any?) {
            instance.emit(event, *args)
        }
        /**
         * Normalized once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            normalizeCssStyles(utsArrayOf(
                styles0
            ))
        }
        /**
         * Builds a new map each time it is read; here that happens only when the lazy styles value
         * is first computed.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return utsMapOf("dialog_view" to padStyleMapOf(utsMapOf("position" to "fixed", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "backgroundColor" to "#000000b3")), "f21a1fc" to padStyleMapOf(utsMapOf("color" to "#21a1fc")), "card_view" to padStyleMapOf(utsMapOf("width" to "700rpx", "minHeight" to "350rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "#FFFFFF", "paddingLeft" to "60rpx", "paddingRight" to "60rpx")), "card_title" to padStyleMapOf(utsMapOf("width" to "100%", "marginTop" to "50rpx", "marginBottom" to "20rpx")), "w50pc" to padStyleMapOf(utsMapOf("width" to "50%")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf("agreeAct" to null, "update:isShow" to null)
        /**
         * Both props default to false, so the dialog stays hidden until checkAgree runs or the
         * parent sets isShow.
         */
        var props = normalizePropsOptions(utsMapOf("isLogin" to utsMapOf("type" to "Boolean", "default" to false), "isShow" to utsMapOf("type" to "Boolean", "default" to false)))
        /**
         * Lists the two Boolean props, isLogin and isShow.
         */
        var propsNeedCastKeys = utsArrayOf(
            "isLogin",
            "isShow"
        )
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}

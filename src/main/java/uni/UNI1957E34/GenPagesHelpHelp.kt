/*
 * Renders a help-and-feedback page where the user picks a request type, enters a name, a contact
 * and a message of up to 200 characters, then submits or resets the form. The companion's setup
 * creates four refs. Input handlers write into them and the render function reads them, so each
 * keystroke re-renders the bound field and the character counter. Submitting checks the three text
 * refs in order and stops with an error toast at the first empty one. Otherwise it hands the
 * values to feedbackApi, and on resolution shows a toast and navigates back after 600 ms. Styles
 * come from this page's scoped rules merged lazily with the app-wide ones.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.createCommentVNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page subclass whose instance is the proxy that setup casts __ins.proxy to; the constructor only
 * forwards the internal instance and renderer to Page.
 */
open class GenPagesHelpHelp : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        // setup runs once per page instance, creates the reactive state and the handler closures,
        // and returns the render function; the closures capture the refs, so the state lives as
        // long as that returned function.
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesHelpHelp) -> Any? = fun(__props): Any? {
            // The non-null assertion means setup must run inside the framework's component setup,
            // where a current instance exists; anywhere else it throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesHelpHelp
            val _cache = __ins.renderCache
            // Selected tab: 2 marks the first button and is the default, 1 marks the second; the
            // number is sent unchanged as the request's type.
            val typeRef = ref<Number>(2)
            val nicknameRef = ref("")
            val contactRef = ref("")
            val contentRef = ref("")
            val formData = ref(formDataType("2", "", "", "", "", ""))
            // Pops the page with no options; the top-left back button calls it.
            fun gen_goback_fn() {
                uni_navigateBack(null)
            }
            val goback = ::gen_goback_fn
            // Only writes the ref; on the next render the numberEquals checks move the btn_active
            // class to the button whose number matches.
            fun gen_changeType_fn(type: Number) {
                typeRef.value = type
            }
            val changeType = ::gen_changeType_fn
            fun gen_copy_fn() {}
            val copy = ::gen_copy_fn
            // Each check is an exact comparison with "", so input of only spaces counts as filled.
            // The order nickname, contact, content decides which toast appears when several fields
            // are empty, and only the first one is reported.
            fun gen_submit_fn() {
                if (nicknameRef.value == "") {
                    uni_showToast(ShowToastOptions(title = "请输入昵称", icon = "error"))
                    return
                }
                if (contactRef.value == "") {
                    uni_showToast(ShowToastOptions(title = "请输入联系方式", icon = "error"))
                    return
                }
                if (contentRef.value == "") {
                    uni_showToast(ShowToastOptions(title = "请输入留言内容", icon = "error"))
                    return
                }
                // The contact field fills both the qq and the wechat key
                feedbackApi(object : UTSJSONObject() {
                    // Each property of the anonymous UTSJSONObject becomes a key of the request
                    // body; the values are read once at submit time, so edits made afterwards
                    // don't change a request already sent.
                    var type = typeRef.value
                    var nickname = nicknameRef.value
                    var qq = contactRef.value
                    var wechat = contactRef.value
                    var content = contentRef.value
                }).then(fun(res: UTSJSONObject) {
                    uni_showToast(ShowToastOptions(title = "提交成功"))
                    setTimeout(fun() {
                        uni_navigateBack(null)
                    }, 600)
                })
                return
            }
            val submit = ::gen_submit_fn
            // Puts back the same defaults the refs were created with, type 2 and empty strings,
            // which also moves btn_active back to the first button; it neither navigates nor calls
            // the API.
            fun gen_reset_fn() {
                typeRef.value = 2
                nicknameRef.value = ""
                contactRef.value = ""
                contentRef.value = ""
                return
            }
            val reset = ::gen_reset_fn
            // Render function, re-run whenever a ref it reads changes; the trailing numbers are
            // patch flags with their dynamic prop lists, e.g. 40 marks modelValue and onInput for
            // diffing and event hydration, 10 marks dynamic text and props.
            return fun(): Any? {
                // The counter under the textarea is contentRef.value.length followed by "/200";
                // after typing 37 characters it reads "37/200", and the textarea's maxlength of
                // "200" keeps the count from going past 200.
                return createElementVNode("view", utsMapOf("class" to "main"), utsArrayOf(
                    createElementVNode("view", utsMapOf("class" to "top _flex"), utsArrayOf(
                        createElementVNode("view", utsMapOf("class" to "click_btn", "onClick" to fun(){ goback() }), utsArrayOf(
                            createElementVNode("image", utsMapOf("class" to "back_icon", "src" to "/static/image/about/back.png"))
                        ), 8/* PROPS */, utsArrayOf(
                            "onClick"
                        )),
                        createCommentVNode("v-if", true)
                    )),
                    createElementVNode("text", utsMapOf("class" to "title"), "帮助与建议"),
                    createElementVNode("view", utsMapOf("class" to "btn_row _flex"), utsArrayOf(
                        createElementVNode("text", utsMapOf("class" to normalizeClass(utsArrayOf("btn", utsMapOf("btn_active" to numberEquals(typeRef.value, 2)))), "onClick" to fun(){ changeType(2) }), "需求", 10/* TEXT, PROPS */, utsArrayOf(
                            "onClick"
                        )),
                        createElementVNode("text", utsMapOf("class" to normalizeClass(utsArrayOf("btn btn2", utsMapOf("btn_active" to numberEquals(typeRef.value, 1)))), "onClick" to fun(){ changeType(1) }), "建议", 10/* TEXT, PROPS */, utsArrayOf(
                            "onClick"
                        ))
                    )),
                    createElementVNode("view", utsMapOf("class" to "input_box"), utsArrayOf(
                        createElementVNode("input", utsMapOf("modelValue" to nicknameRef.value, "onInput" to fun(`$event`: UniInputEvent){ nicknameRef.value = `$event`.detail.value }, "class" to "uni-input", "placeholder-style" to "color:#353535;font-size: 28rpx;", "type" to "text", "placeholder" to "称呼"), null, 40/* PROPS, HYDRATE_EVENTS */, utsArrayOf(
                            "modelValue",
                            "onInput"
                        )),
                        createElementVNode("input", utsMapOf("modelValue" to contactRef.value, "onInput" to fun(`$event`: UniInputEvent){ contactRef.value = `$event`.detail.value }, "class" to "uni-input", "placeholder-style" to "color:#353535;font-size: 28rpx;", "type" to "text", "placeholder" to "电话/微信/QQ"), null, 40/* PROPS, HYDRATE_EVENTS */, utsArrayOf(
                            "modelValue",
                            "onInput"
                        ))
                    )),
                    createElementVNode("text", utsMapOf("class" to "title_1"), "留言内容"),
                    createElementVNode("view", utsMapOf("class" to "textarea_box"), utsArrayOf(
                        createElementVNode("textarea", utsMapOf("modelValue" to contentRef.value, "onInput" to fun(`$event`: UniInputEvent){ contentRef.value = `$event`.detail.value }, "class" to "textarea", "maxlength" to "200", "placeholder-style" to "font-size: 28rpx;color: #353535;", "placeholder" to "请输入反馈内容"), null, 40/* PROPS, HYDRATE_EVENTS */, utsArrayOf(
                            "modelValue",
                            "onInput"
                        )),
                        createElementVNode("text", utsMapOf("class" to "num"), toDisplayString(contentRef.value.length) + "/200", 1/* TEXT */)
                    )),
                    createCommentVNode("v-if", true),
                    createElementVNode("view", utsMapOf("class" to "right_btm _flex"), utsArrayOf(
                        createElementVNode("image", utsMapOf("onClick" to submit, "class" to "img img1", "src" to "/static/image/help/commit.png")),
                        createElementVNode("image", utsMapOf("class" to "img", "onClick" to fun(){ reset() }, "src" to "/static/image/help/reset.png"), null, 8/* PROPS */, utsArrayOf(
                            "onClick"
                        ))
                    ))
                ))
            }
        }
        // Lazy, so the merge of this page's rules with GenApp.styles runs once, on first access,
        // and later reads reuse that result.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            normalizeCssStyles(utsArrayOf(
                styles0
            ), utsArrayOf(
                GenApp.styles
            ))
        }
        // A getter with no backing field, so each read builds a new map. The outer key is a class
        // name and the inner key the ancestor selector it applies under, e.g. "btn" only inside
        // ".main .btn_row ".
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // btn_active, under the same ancestor as btn, sets black text on a gradient
                // background and turns the border style to none, which marks the selected type.
                // right_btm is absolutely placed near the bottom-right corner of .main, which is
                // relatively positioned, so the submit and reset images stay there.
                return utsMapOf("main" to padStyleMapOf(utsMapOf("position" to "relative", "width" to "100%", "height" to "100%", "boxSizing" to "border-box", "paddingTop" to 0, "paddingRight" to "54rpx", "paddingBottom" to 0, "paddingLeft" to "54rpx", "backgroundImage" to "linear-gradient(to bottom, #07001E, #050005)", "backgroundColor" to "rgba(0,0,0,0)")), "top" to utsMapOf(".main " to utsMapOf("marginTop" to "116.81rpx", "justifyContent" to "space-between")), "click_btn" to utsMapOf(".main .top " to utsMapOf("width" to "120rpx")), "click_btn_right" to utsMapOf(".main .top " to utsMapOf("position" to "relative")), "back_icon" to utsMapOf(".main .top " to utsMapOf("width" to "17.5rpx", "height" to "29.83rpx")), "right_icon" to utsMapOf(".main .top " to utsMapOf("width" to "35.66rpx", "height" to "38.32rpx")), "title" to utsMapOf(".main " to utsMapOf("marginTop" to "42.82rpx", "fontFamily" to "Microsoft YaHei", "fontWeight" to "bold", "fontSize" to "48rpx", "color" to "#744e9e")), "btn_row" to utsMapOf(".main " to utsMapOf("marginTop" to "45.5rpx")), "btn" to utsMapOf(".main .btn_row " to utsMapOf("width" to "150.8rpx", "height" to "75.48rpx", "lineHeight" to "75.48rpx", "fontFamily" to "SourceHanSansCN", "fontWeight" to "bold", "fontSize" to "35rpx", "color" to "#744e9e", "textAlign" to "center", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "boxSizing" to "border-box", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#4f259a", "borderRightColor" to "#4f259a", "borderBottomColor" to "#4f259a", "borderLeftColor" to "#4f259a")), "btn2" to utsMapOf(".main .btn_row " to utsMapOf("marginLeft" to "22rpx")), "btn_active" to utsMapOf(".main .btn_row " to utsMapOf("color" to "#000000", "backgroundImage" to "linear-gradient(to right, #b08985, #592f98)", "backgroundColor" to "rgba(0,0,0,0)", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000")), "input_box" to utsMapOf(".main " to utsMapOf("marginTop" to "12.67rpx")), "uni-input" to utsMapOf(".main .input_box " to utsMapOf("boxSizing" to "border-box", "paddingLeft" to "33.5rpx", "marginTop" to "25.83rpx", "width" to "642.36rpx", "height" to "104.31rpx", "backgroundImage" to "none", "backgroundColor" to "#0c0816", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "color" to "#FFFFFF")), "title_1" to utsMapOf(".main " to utsMapOf("marginTop" to "44.32rpx", "fontSize" to "32rpx", "color" to "#744e9e")), "textarea_box" to utsMapOf(".main " to utsMapOf("position" to "relative", "marginTop" to "28rpx", "width" to "642.36rpx", "height" to "360rpx", "backgroundImage" to "none", "backgroundColor" to "#0c0816", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "boxSizing" to "border-box", "paddingTop" to "26.5rpx", "paddingRight" to "40.16rpx", "paddingBottom" to "66rpx", "paddingLeft" to "31.16rpx")), "textarea" to utsMapOf(".main .textarea_box " to utsMapOf("width" to "100%", "height" to "100%", "color" to "#FFFFFF")), "num" to utsMapOf(".main .textarea_box " to utsMapOf("position" to "absolute", "right" to "40.16rpx", "bottom" to "20.83rpx", "fontFamily" to "SourceHanSansCN", "fontWeight" to "400", "fontSize" to "28rpx", "color" to "#353535")), "btm" to utsMapOf(".main " to utsMapOf("marginTop" to "45.82rpx", "justifyContent" to "space-between")), "text" to utsMapOf(".main .btm " to utsMapOf("fontFamily" to "SourceHanSansCN", "fontSize" to "26rpx", "color" to "#744e9e")), "copy" to utsMapOf(".main .btm " to utsMapOf("width" to "28.66rpx", "height" to "30.66rpx")), "right_btm" to utsMapOf(".main " to utsMapOf("position" to "absolute", "width" to "235.61rpx", "right" to "56.15rpx", "bottom" to "67rpx", "justifyContent" to "space-between")), "img" to utsMapOf(".main .right_btm " to utsMapOf("width" to "104.64rpx", "height" to "104.64rpx")))
            }
        // Component options: no injections, emits, props, props needing a cast, or child
        // components; normalizePropsOptions is still applied to the empty map so props has the
        // normalized shape the framework reads.
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf()
        var props: Map<String, Map<String, Any?>> = normalizePropsOptions(utsMapOf())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}

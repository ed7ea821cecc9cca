/*
 * Builds the share popup's body as a render closure over refs and callbacks supplied by its owner.
 * Each call reads the refs' current values, so the tree reflects state at that moment. showBind
 * sets the panel height and whether the nickname and bind button show, showSelect opens or
 * collapses the option list, and selectedLabel fills the picker. User actions flow back out
 * through the callbacks, through PhoneInputHandler, which writes phoneNumber, and through
 * SelectItemRender, which hands a chosen value to onSelectItem. The outer view stops click
 * propagation with an empty handler, so taps inside the panel do not reach its ancestors.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

/**
 * Popup Content
 */
class PopupContentRender(
    private val showBind:Ref<Boolean>,
    private val phoneNumber:Ref<String>,
    private val onQuery:() -> Unit,
    private val nickname:Ref<String>,
    private val onShowSelect:() -> Unit,
    private val selectedLabel:Ref<String>,
    private val showSelect:Ref<Boolean>,
    private val selectList:UTSArray<SelectItem>,
    private val onBind:() -> Unit,
    private val onClose:() -> Unit,
    private val selectedValue:Ref<String>,
    private val onSelectItem:(value:String) -> Unit
):() -> UTSArray<Any> {

    /**
     * Returns a single-element array holding the panel root. New PhoneInputHandler and
     * SelectItemRender instances are built on every call. The refs are read here rather than
     * captured as values, so calling again after a ref changes yields an updated tree.
     */
    override fun invoke(): UTSArray<Any> {
        // Worked case: with showBind true the panel is 650rpx tall and the nickname text and 绑定
        // button are shown. With showBind false it shrinks to 430rpx, and vShow hides both while
        // keeping them mounted. The phone input shows phoneNumber.value, accepts at most 11
        // characters, and its onInput writes back to the same ref. The option list is rendered
        // from selectList inside the picker view, and that view's own click calls onShowSelect.
        return utsArrayOf<Any>(
            createElementVNode("view", utsMapOf("class" to "popup_content popup_bg", "onClick" to withModifiers(EmptyClickHandler,utsArrayOf("stop")), "style" to normalizeStyle(utsMapOf("height" to if (showBind.value) {
                "650rpx"
            } else {
                "430rpx"
            }))), utsArrayOf(
                createElementVNode("text", utsMapOf("class" to "title"), "分享宝贝"),
                createElementVNode("view", utsMapOf("class" to "row_content"), utsArrayOf(
                    createElementVNode("view", utsMapOf("class" to "box1 _flex flex_c1"), utsArrayOf(
                        createElementVNode("view", utsMapOf("class" to "input_box _flex flex_c1"), utsArrayOf(
                            createElementVNode("text", utsMapOf("class" to "label"), "手机号码:"),
                            createElementVNode("input", utsMapOf("class" to "input", "modelValue" to phoneNumber.value, "onInput" to PhoneInputHandler(phoneNumber), "maxlength" to 11, "type" to "number"), null, 40, utsArrayOf(
                            "modelValue",
                            "onInput"
                        ))
                        )),
                        createElementVNode("text", utsMapOf("class" to "btn1", "onClick" to onQuery), "查询")
                    )),
                    withDirectives(createElementVNode(
                        "text",
                        utsMapOf("class" to "box no_event"),
                        toDisplayString(nickname.value),
                        513
                    ), utsArrayOf(
                        utsArrayOf<Any>(
                            vShow,
                            showBind.value
                        )
                    )),
                    createElementVNode("view", utsMapOf("class" to "box box1 _flex flex_c1"), utsArrayOf(
                        createElementVNode("text", utsMapOf("class" to "label"), "称呼:"),
                        createElementVNode("view", utsMapOf("class" to "select _flex", "onClick" to onShowSelect), utsArrayOf(
                            createElementVNode(
                                "text",
                                utsMapOf("class" to "label1"),
                                toDisplayString(selectedLabel.value),
                                1
                            ),
                            createElementVNode(
                                "text",
                                utsMapOf("class" to "iconfont _fff", "style" to normalizeStyle(utsMapOf("font-size" to "30rpx"))),
                                "\ue650",
                                4
                            ),
                            createElementVNode("view", utsMapOf("class" to "select_box", "style" to normalizeStyle(utsMapOf("height" to if (showSelect.value) {
                                "264rpx"
                            } else {
                                // When the list is closed, its height collapses to zero and
                                // pointerEvents becomes none, so the hidden options cannot catch
                                // taps. When it is open, the list is 264rpx tall and takes taps
                                // again.
                                0
                            }, "pointerEvents" to if (showSelect.value) {
                                "auto"
                            } else {
                                "none"
                            }))), utsArrayOf(
                                createElementVNode(Fragment, null, RenderHelpers.renderList(selectList, SelectItemRender(selectedValue, onSelectItem)), 128)
                            ), 4)
                        ))
                    ))
                )),
                withDirectives(createElementVNode("text", utsMapOf("class" to "btn", "onClick" to onBind), "绑定", 512), utsArrayOf(
                    utsArrayOf<Any>(
                        vShow,
                        showBind.value
                    )
                )),
                createElementVNode(
                    "text",
                    utsMapOf("class" to "iconfont iconfont1 _fff", "onClick" to onClose, "style" to normalizeStyle(utsMapOf("font-size" to "60rpx"))),
                    "\ue647",
                    4
                )
            ), 12, utsArrayOf(
                "onClick"
            ))
        )
    }
}

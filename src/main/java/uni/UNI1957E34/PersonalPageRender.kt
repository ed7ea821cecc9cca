/*
 * Builds the personal profile page as a virtual node tree: a header with a back arrow and avatar,
 * editable rows for nickname, sex, height, weight, birthday and phone, buttons to save, log out
 * and delete the account, a sex popup and a date picker. The constructor takes the user object,
 * two boolean refs and callbacks, and invoke reads their current values into the tree. Text inputs
 * write straight back into user fields. Sex, birthday, saving and account actions go to the passed
 * callbacks, and the two refs decide whether the popup and the picker are visible.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.framework.UniRadioGroupChangeEvent
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.createElementVNode as _cE
import io.dcloud.uniapp.vue.createVNode as _createVNode
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.toDisplayString as _tD
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf as _uA
import io.dcloud.uts.utsMapOf

/**
 * Serves as a render function with no arguments, and invoke returns the root view node.
 */
class PersonalPageRender : Function0<Any?> {
    /**
     * user and both refs are kept as the same objects passed in, so input edits land on the
     * caller's user object.
     */
    constructor(selectImage: () -> Unit, user: userInfoType, genderList: UTSArray<String>, submit: () -> Unit, radioChange: (UniRadioGroupChangeEvent) -> Unit, showSexPopup: Ref<Boolean>, confirmBirthday: (String) -> Unit, isShowPicker: Ref<Boolean>, goback: () -> Unit, openSexPopup: () -> Unit, openDatePicker: () -> Unit, onlogout: () -> Unit, onlogoff: () -> Unit){
        this.selectImage = selectImage
        this.user = user
        this.genderList = genderList
        this.submit = submit
        this.radioChange = radioChange
        this.showSexPopup = showSexPopup
        this.confirmBirthday = confirmBirthday
        this.isShowPicker = isShowPicker
        this.goback = goback
        this.openSexPopup = openSexPopup
        this.openDatePicker = openDatePicker
        this.onlogout = onlogout
        this.onlogoff = onlogoff
    }
    private var selectImage: () -> Unit
    private var user: userInfoType
    private var genderList: UTSArray<String>
    private var submit: () -> Unit
    private var radioChange: (UniRadioGroupChangeEvent) -> Unit
    /**
     * Sets whether the sex popup is visible; this class only ever sets it to false, on an overlay
     * tap.
     */
    private var showSexPopup: Ref<Boolean>
    private var confirmBirthday: (String) -> Unit
    /**
     * Read as the date picker's show prop; this class never writes it.
     */
    private var isShowPicker: Ref<Boolean>
    private var goback: () -> Unit
    private var openSexPopup: () -> Unit
    private var openDatePicker: () -> Unit
    private var onlogout: () -> Unit
    private var onlogoff: () -> Unit
    /**
     * Builds a new tree on each call from the current field values, so the page matches user and
     * the two refs at call time.
     */
    override fun invoke(): Any {
        // The radio component is passed with user to SexRadioSlot, which supplies the radio
        // group's default slot.
        val _component_radio = resolveComponent("radio")
        val _component_radio_group = resolveComponent("radio-group")
        // The picker gets the current birthday as its birthday prop and isShowPicker's value as
        // show; its confirm event calls confirmBirthday with the chosen value as a String.
        val _component_datetime_picker = resolveEasyComponent("datetime-picker", GenComponentsDatetimePickerDatetimePickerClass)
        // Children go in order: header image, header, form rows, bottom buttons, sex popup, date
        // picker. The string lists after many nodes name the props that can change between
        // renders.
        return _cE("view", utsMapOf("class" to "main"), _uA(
            _cE("image", utsMapOf("class" to "top_bg", "src" to "/static/image/personal/person_top.png")),
            _cE("view", utsMapOf("class" to "top"), _uA(
                _cE("view", utsMapOf("onClick" to fun(){
                    // The back wrapper and its arrow image both call goback.
                    goback()
                }
                ), _uA(
                    _cE("image", utsMapOf("class" to "back_icon", "onClick" to fun(){
                        goback()
                    }
                    , "src" to "/static/image/about/back.png"), null, 8, _uA(
                        "onClick"
                    ))
                ), 8, _uA(
                    "onClick"
                )),
                _cE("view", utsMapOf("class" to "profile"), _uA(
                    _cE("view", utsMapOf("class" to "profile_box"), _uA(
                        _cE("image", utsMapOf("class" to "profile_photo", "onClick" to selectImage, "src" to unref(user).avatar), null, 8, _uA(
                            "src"
                        )),
                        _cE("image", utsMapOf("onClick" to selectImage, "class" to "camera", "src" to "/static/image/personal/person_camera.png"))
                    )),
                    _cE("text", utsMapOf("class" to "uid"))
                ))
            )),
            _cE("view", utsMapOf("class" to "content"), _uA(
                _cE("view", utsMapOf("class" to "row _flex"), _uA(
                    _cE("text", utsMapOf("class" to "label"), "呢称"),
                    _cE("input", utsMapOf("class" to "value", "modelValue" to unref(user).nickname, "onInput" to fun(`$event`: UniInputEvent){
                        // Each keystroke writes the input's current text into user.nickname, the
                        // field shows it again through modelValue, and maxlength caps it at 6
                        // characters.
                        user.nickname = `$event`.detail.value
                    }
                    , "maxlength" to "6", "placeholder" to "请输入昵称"), null, 40, _uA(
                        "modelValue",
                        "onInput"
                    ))
                )),
                _cE("view", utsMapOf("class" to "row _flex", "onClick" to fun(){
                    // Tapping the row opens the popup through openSexPopup; the value text is
                    // genderList indexed by user.sex, so sex 1 shows genderList[1], the second
                    // entry.
                    openSexPopup()
                }
                ), _uA(
                    _cE("text", utsMapOf("class" to "label"), "性别"),
                    _cE("text", utsMapOf("class" to "value"), _tD(genderList[unref(user).sex]), 1),
                    _cE("image", utsMapOf("class" to "right_icon", "src" to "/static/image/tabbar/my/right_icon.png"))
                ), 8, _uA(
                    "onClick"
                )),
                _cE("view", utsMapOf("class" to "row _flex"), _uA(
                    _cE("text", utsMapOf("class" to "label"), "身高(cm)"),
                    _cE("input", utsMapOf("class" to "value", "modelValue" to unref(user).height, "onInput" to fun(`$event`: UniInputEvent){
                        // Height is stored as the input's String value even with type number, and
                        // maxlength allows up to 3 characters, e.g. 175.
                        user.height = `$event`.detail.value
                    }
                    , "type" to "number", "maxlength" to "3", "placeholder" to "请输入身高"), null, 40, _uA(
                        "modelValue",
                        "onInput"
                    ))
                )),
                _cE("view", utsMapOf("class" to "row _flex"), _uA(
                    _cE("text", utsMapOf("class" to "label"), "体重(kg)"),
                    _cE("input", utsMapOf("class" to "value", "modelValue" to unref(user).weight, "onInput" to fun(`$event`: UniInputEvent){
                        // Weight is stored the same way as height, capped at 3 characters.
                        user.weight = `$event`.detail.value
                    }
                    , "type" to "number", "maxlength" to "3", "placeholder" to "请输入体重"), null, 40, _uA(
                        "modelValue",
                        "onInput"
                    ))
                )),
                _cE("view", utsMapOf("class" to "row _flex", "onClick" to fun(){
                    // The row only calls openDatePicker; the chosen date comes back through the
                    // picker's confirm event, and the row shows user.birthday as it is.
                    openDatePicker()
                }
                ), _uA(
                    _cE("text", utsMapOf("class" to "label"), "生日"),
                    _cE("text", utsMapOf("class" to "value"), _tD(unref(user).birthday), 1),
                    _cE("image", utsMapOf("class" to "right_icon", "src" to "/static/image/tabbar/my/right_icon.png"))
                ), 8, _uA(
                    "onClick"
                )),
                _cE("view", utsMapOf("class" to "row _flex"), _uA(
                    _cE("text", utsMapOf("class" to "label"), "绑定手机"),
                    _cE("input", utsMapOf("class" to "value", "modelValue" to unref(user).mobile, "onInput" to fun(`$event`: UniInputEvent){
                        // The mobile number is capped at 11 characters and written unchanged into
                        // user.mobile; nothing here checks its format.
                        user.mobile = `$event`.detail.value
                    }
                    , "type" to "number", "maxlength" to "11", "placeholder" to "请输入手机号"), null, 40, _uA(
                        "modelValue",
                        "onInput"
                    ))
                ))
            )),
            _cE("view", utsMapOf("class" to "btm _flex"), _uA(
                _cE("text", utsMapOf("class" to "save", "onClick" to submit), "保存"),
                _cE("text", utsMapOf("class" to "quit smbtn", "onClick" to fun(){
                    // Logout and account deletion are plain callbacks, and the save text calls
                    // submit directly.
                    onlogout()
                }
                ), "退出登录", 8, _uA(
                    "onClick"
                )),
                _cE("text", utsMapOf("class" to "quit smbtn", "onClick" to fun(){
                    onlogoff()
                }
                ), "注销账号", 8, _uA(
                    "onClick"
                ))
            )),
            // the sex popup is toggled through the v-show directive
            withDirectives(_cE("view", utsMapOf("class" to "sex_popup popup", "onClick" to fun(){
                // A tap on the overlay closes the popup by clearing the ref; besides user fields,
                // this is the only state this class writes.
                showSexPopup.value = false
            }
            ), _uA(
                _cE("view", utsMapOf("class" to "popup_main"), _uA(
                    _createVNode(_component_radio_group, utsMapOf("onChange" to radioChange, "class" to "radio_box _flex"), utsMapOf("default" to withSlotCtx(SexRadioSlot(_component_radio, user)), "_" to 1))
                ))
            ), 8, _uA(
                "onClick"
            )), _uA(
                _uA(
                    vShow,
                    unref(showSexPopup)
                )
            )),
            _createVNode(_component_datetime_picker, utsMapOf("onConfirm" to confirmBirthday, "birthday" to unref(user).birthday, "show" to unref(isShowPicker)), null, 8, _uA(
                "birthday",
                "show"
            ))
        ))
    }
}

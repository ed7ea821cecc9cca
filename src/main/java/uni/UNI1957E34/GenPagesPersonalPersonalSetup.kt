/*
 * Drives the personal profile screen: it builds a reactive user record from stored userinfo
 * values, wires up handlers for editing it and returns them to PersonalPageRender. Each genXxxFn
 * receives the shared user record or a Ref, so edits made through modals, the sex popup and the
 * date picker all land on the same object the page renders. On mount, genGetInfoFn fetches the
 * server copy and overwrites the local defaults. genSubmitFn checks the fields and sends them,
 * then fetches again so the screen shows what the server stored.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.getAppAuthorizeSetting as uni_getAppAuthorizeSetting
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.UniRadioGroupChangeEvent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.console
import io.dcloud.uts.utsArrayOf
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Setup runs once per page instance; the non-null assertion on getCurrentInstance means it must
 * run inside component setup.
 */
val GenPagesPersonalPersonalSetup: (__props: GenPagesPersonalPersonal) -> Any? = fun(__props): Any? {
    val __ins = getCurrentInstance()!!
    val _ctx = __ins.proxy as GenPagesPersonalPersonal
    val _cache = __ins.renderCache
    // Index 0 is left empty, so the codes 1 and 2 set by genRadioChangeFn and the default of 3
    // line up with positions 1 to 3.
    val sex = utsArrayOf(
        "",
        "男",
        "女",
        "保密"
    )
    // the birthday default is read before the other fields
    val birthday = userinfo.value("birthday", "2024-3-10")
    // Each field falls back to a default when userinfo has no value, so the page can render before
    // the fetch in onMounted finishes.
    val user = reactive(userInfoType(userinfo.value("id", 0) as Number, userinfo.value("avatar", "/static/image/personal/person_profile_photo.png") as String, userinfo.value("nickname", "保密") as String, userinfo.value("sex", 3) as Number, birthday as String, userinfo.value("mobile", "保密") as String, userinfo.value("email", "保密") as String, userinfo.value("gxqm", "保密") as String, userinfo.value("height", "保密") as String, userinfo.value("weight", "保密") as String))
    val selectImage = genSelectImage(user)
    val isShowPicker = ref(false)
    // The picker's open and confirm handlers share this one toggle, so every open must be followed
    // by exactly one confirm or toggle to stay in step.
    val changeIs_show_picker = ShowPickerChangeRef(isShowPicker)
    val openDatePciker = genOpenDatePciker(changeIs_show_picker)
    val confirmBirthday = ConfirmBirthdayRef(user, changeIs_show_picker)
    val getInfo = genGetInfo(user)
    val isShowSex = ref(false)
    val radioChange = genRadioChange(user, isShowSex)
    val openSexPopup = genOpenSexPopup(isShowSex)
    val setNickname = genSetNickname(user)
    val setHeight = genSetHeight(user)
    val setWeight = genSetWeight(user)
    val setMoblie = genSetMoblie(user)
    val submit = genSubmit(user, getInfo)
    val onlogout = genOnlogout()
    val onlogoff = genOnlogoff(user)
    // Fetching on mount replaces the stored defaults with server data once the request resolves.
    onMounted(fun() {
        getInfo()
    })
    val goback = genGoback()
    return PersonalPageRender(selectImage, user, sex, submit, radioChange, isShowSex, confirmBirthday, isShowPicker, goback, openSexPopup, openDatePciker, onlogout, onlogoff)
}
fun genSelectImageFn(user: userInfoType) {
    // Only "denied" and "authorized" are handled; for "denied" the modal has no cancel button, and
    // confirming it still goes on to chooseImage. Any other value does nothing.
    val albumAuthorized = uni_getAppAuthorizeSetting().albumAuthorized
    if (albumAuthorized == "denied") {
        uni_showModal(ShowModalOptions(title = "授予相册权限用于更换头像功能", showCancel = false, success = fun(res: UniShowModalResult){
            if (res.confirm) {
                chooseImage().then(genSelectImageAvatar(user)).`catch`(genSelectImageError)
            }
        }))
    }
    if (albumAuthorized == "authorized") {
        chooseImage().then(genSelectImageAvatar(user)).`catch`(genSelectImageError)
    }
}
fun gen_changeIs_show_picker_fn(isShowPicker: Ref<Boolean>) {
    // Flips rather than sets, so calling it twice in a row leaves the picker as it was.
    isShowPicker.value = !isShowPicker.value
}
fun genOpenDatePcikerFn(changeIs_show_picker: () -> Unit) {
    changeIs_show_picker()
}
fun gen_confirmBirthday_fn(user: userInfoType, changeIs_show_picker: () -> Unit, e: String) {
    user.birthday = e
    changeIs_show_picker()
}
fun genGetInfoFn(user: userInfoType) {
    // id, avatar, nickname, sex and mobile are cast directly, while birthday, email and gxqm fall
    // back to defaults; height and weight are not copied from the response.
    userInfoApi().then(fun(res: UTSJSONObject){
        var data = res["data"] as UTSJSONObject
        console.log("res====", data)
        user.id = data.getNumber("id") as Number
        user.avatar = data.getString("avatar") as String
        user.nickname = data.getString("nickname") as String
        user.sex = data.getNumber("sex") as Number
        user.birthday = data.getString("birthday") ?: "2025-8-12"
        user.mobile = data.getString("mobile") as String
        user.email = data.getString("email") ?: ""
        user.gxqm = data.getString("gxqm") ?: ""
        // The stringify and parse round trip passes login a separate copy of data, stored along
        // with the current token and loginer.
        login(
            state.token,
            JSON.parse(JSON.stringify(data)) as UTSJSONObject,
            state.loginer
        )
    })
}
fun genRadioChangeFn(user: userInfoType, isShowSex: Ref<Boolean>, event: UniRadioGroupChangeEvent) {
    // Any value other than "1" maps to 2, so "1" gives 1 and "2" gives 2, and code 3 cannot be
    // chosen here.
    user.sex = if (event.detail.value == "1") {
        1
    } else {
        2
    }
    isShowSex.value = false
}
fun genOpenSexPopupFn(isShowSex: Ref<Boolean>) {
    isShowSex.value = true
}
fun genSetNicknameFn(user: userInfoType) {
    uni_showModal(ShowModalOptions(title = "输入昵称", content = user.nickname, editable = true, success = fun(res: UniShowModalResult){
        // An empty entry or a cancel keeps the previous nickname.
        if (res.confirm && res.content != "") {
            user.nickname = res.content as String
        }
    }))
}
fun genSetHeightFn(user: userInfoType) {
    uni_showModal(ShowModalOptions(title = "输入身高(cm)", content = user.height, editable = true, success = fun(res: UniShowModalResult){
        if (res.confirm && res.content != "") {
            user.height = res.content as String
        }
    }))
}
fun genSetWeightFn(user: userInfoType) {
    uni_showModal(ShowModalOptions(title = "输入体重(kg)", content = user.weight, editable = true, success = fun(res: UniShowModalResult){
        if (res.confirm && res.content != "") {
            user.weight = res.content as String
        }
    }))
}
fun genSetMoblieFn(user: userInfoType) {
    uni_showModal(ShowModalOptions(title = "输入手机号码", content = user.mobile, editable = true, success = fun(res: UniShowModalResult){
        if (res.confirm && res.content != "") {
            // The pattern needs exactly 11 digits with 3 to 9 in second place: "13812345678"
            // passes, while "12812345678" fails on its second digit.
            var reg = UTSRegExp("^1[3-9]\\d{9}\$", "")
            if (!reg.test(res.content ?: "")) {
                uni_showToast(ShowToastOptions(
                    title = "请输入正确的手机号码",
                    icon = "none"
                ))
            } else {
                user.mobile = res.content as String
            }
        }
    }))
}
/**
 * The checks run in order and stop at the first failure, so only one toast appears even when
 * several fields are empty.
 */
fun genSubmitFn(user: userInfoType, getInfo: () -> Unit) {
    if (user.nickname == "") {
        uni_showToast(ShowToastOptions(
            title = "请输入昵称",
            icon = "none"
        ))
        return
    }
    if (user.height == "") {
        uni_showToast(ShowToastOptions(
            title = "请输入身高",
            icon = "none"
        ))
        return
    }
    if (user.weight == "") {
        uni_showToast(ShowToastOptions(
            title = "请输入体重",
            icon = "none"
        ))
        return
    }
    if (user.mobile == "") {
        uni_showToast(ShowToastOptions(
            title = "请输入手机号",
            icon = "none"
        ))
        return
    }
    var reg = UTSRegExp("^1[3-9]\\d{9}\$", "")
    if (!reg.test(user.mobile)) {
        uni_showToast(ShowToastOptions(
            title = "请输入正确的手机号码",
            icon = "none"
        ))
        return
    }
    // The user record goes through a JSON round trip so a plain object is sent; on success getInfo
    // reloads what the server stored.
    setUserInfApi(JSON.parse<UTSJSONObject>(JSON.stringify(user)) as UTSJSONObject).then(fun(res: UTSJSONObject){
        uni_showToast(ShowToastOptions(
            title = "修改成功",
            success = fun(res) {}
        ))
        getInfo()
    })
}
fun genOnlogoutFn() {
    // The request still carries the token; local state is cleared once it has been answered, and
    // the toast then leads back.
    logoutApi().then(fun(res: UTSJSONObject) {
        genOnlogoutLog(res)
        logout()
        uni_showToast(ShowToastOptions(
            title = "退出成功",
            success = genOnlogoutNavigateBack
        ))
    })
}
fun genOnlogoffFn(user: userInfoType) {
    // Only user.id is sent. Once the account is deleted the session is dropped and the toast
    // leads back.
    logOffApi(object: UTSJSONObject(){
        // Only the id is sent, as user_id.
        var user_id = user.id
    }).then(LogoffResultHandler)
}
fun genGobackFn() {
    uni_navigateBack(null)
}

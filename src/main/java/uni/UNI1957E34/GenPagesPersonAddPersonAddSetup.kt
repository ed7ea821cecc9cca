/*
 * Sets up the page for adding a person. The setup creates a reactive UserInfo1 record and two
 * boolean refs for the gender and date popups, and gives the record to the onLoad handler. It then
 * returns PersonAddContent, wired with action objects that call the gen_ functions below. The
 * popup functions only flip those refs. The image and submit functions read and write the shared
 * record: selection depends on the album permission status, and submission validates fields before
 * sending a JSON copy.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.getAppAuthorizeSetting
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.framework.onLoad
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

val GenPagesPersonAddPersonAddSetup: (__props: GenPagesPersonAddPersonAdd) -> Any? = fun(__props: GenPagesPersonAddPersonAdd): Any? {
    val __ins = getCurrentInstance()!!
    val _ctx = __ins.proxy as GenPagesPersonAddPersonAdd
    __ins.renderCache
    // Gender and birthdate start non-empty, so their checks in gen_editChildren_fn pass unless those
    // fields are later cleared.
    val info = reactive(UserInfo1("", "", "", "", "2", "2023-03-24", 0, 0))
    val isSexPopup = ref<Boolean>(false)
    val isDatePopup = ref<Boolean>(false)
    // The handler gets the same reactive info object that the render uses, so anything it writes
    // to info shows up on the page.
    onLoad(PersonAddOnLoad(info))
    // render function of the page
    return PersonAddContent(SelectImageAction(info), info, ShowSexPopupAction(isSexPopup), ShowDatePopupAction(isDatePopup), EditChildrenAction(info), isSexPopup, CloseSexPopupAction(isSexPopup), DataConfirmAction(info, CloseDatePopupAction(isDatePopup)), isDatePopup)
}
fun gen_showSexPopup_fn(isSexPopup: Ref<Boolean>) {
    isSexPopup.value = true
}
fun gen_closeSexPopup_fn(isSexPopup: Ref<Boolean>) {
    isSexPopup.value = false
}
fun gen_showDatePopup_fn(isDatePopup: Ref<Boolean>) {
    isDatePopup.value = true
}
fun gen_closeDatePopup_fn(isDatePopup: Ref<Boolean>) {
    isDatePopup.value = false
}
/**
 * Birthdate is written before the popup closes. genCloseDatePopup is the CloseDatePopupAction
 * built in setup over isDatePopup.
 */
fun gen_dataConfirm_fn(info: UserInfo1, genCloseDatePopup: () -> Unit, value: String) {
    info.birthdate = value
    genCloseDatePopup()
}
fun gen_selectImage_fn(info: UserInfo1) {
    // Only "denied" and "authorized" lead to chooseImage, and any other status does nothing. With
    // "denied", the modal has no cancel button and the picker opens only when res.confirm is true.
    val albumAuthorized = getAppAuthorizeSetting().albumAuthorized
    if (albumAuthorized == "denied") {
        showModal(ShowModalOptions(title = "授予相册权限用于更换头像功能", showCancel = false, success = fun(res: UniShowModalResult) {
            if (res.confirm) {
                chooseImage().then(SelectImageResultHandler(info)).`catch`(SelectImageErrorHandler)
            }
        }
        ))
    }
    if (albumAuthorized == "authorized") {
        chooseImage().then(SelectImageResultHandler(info)).`catch`(SelectImageErrorHandler)
    }
}
/**
 * Fields are checked in a fixed order, and the first empty one shows its toast and returns. For
 * example, if nickname and real_name are both empty, only the nickname toast appears.
 */
fun gen_editChildren_fn(info: UserInfo1) {
    if (info.nickname == "") {
        showToast(ShowToastOptions(title = "请输入呢称", icon = "none"))
        return
    }
    if (info.real_name == "") {
        showToast(ShowToastOptions(title = "请输入宝贝名称", icon = "none"))
        return
    }
    if (info.birthdate == "") {
        showToast(ShowToastOptions(title = "请选择宝贝生日", icon = "none"))
        return
    }
    if (info.gender == "") {
        showToast(ShowToastOptions(title = "请选择性别", icon = "none"))
        return
    }
    if (info.avatar == "") {
        showToast(ShowToastOptions(title = "请上传宝贝头像", icon = "none"))
        return
    }
    // A stringify then parse round trip turns info into a UTSJSONObject for the API. The !! throws
    // if parse returns null.
    editChildrenApi(JSON.parse<UTSJSONObject>(JSON.stringify(info))!!).then(EditChildrenResultHandler).`catch`(EditChildrenErrorHandler)
}

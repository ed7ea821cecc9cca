package uni.UNI1957E34

import io.dcloud.uniapp.extapi.getAppAuthorizeSetting
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.framework.onLoad
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page setup: builds the reactive form state and handlers, then returns the render function bound
 * to them.
 */
val GenPagesPersonAddPersonAddCompanionSetup1: (__props: GenPagesPersonAddPersonAdd) -> Any? = fun(__props: GenPagesPersonAddPersonAdd): Any? {
    val __ins = getCurrentInstance()!!
    val _ctx = __ins.proxy as GenPagesPersonAddPersonAdd
    __ins.renderCache
    // Gender and birthdate start non-empty, so their checks in genEditChildren pass unless those
    // fields are later cleared.
    val info = reactive(UserInfo1("", "", "", "", "2", "2023-03-24", 0, 0))
    val isSexPopup = ref<Boolean>(false)
    val genShowSexPopup = fun() {
        isSexPopup.value = true
    }
    val genCloseSexPopup = fun() {
        isSexPopup.value = false
    }
    val isDatePopup = ref<Boolean>(false)
    val genShowDatePopup = fun() {
        isDatePopup.value = true
    }
    val genCloseDatePopup = fun() {
        isDatePopup.value = false
    }
    val genDataConfirm = fun(value: String) {
        // The date is stored before the popup closes, so the picked value is in place when it
        // disappears.
        info.birthdate = value
        genCloseDatePopup()
    }
    onLoad(fun(opt) {
    })
    val genSelectImage = fun() {
        val albumAuthorized = getAppAuthorizeSetting().albumAuthorized
        // Only "denied" and "authorized" open the picker; any other state leaves the avatar
        // unchanged.
        if (albumAuthorized == "denied") {
            // With no cancel button, confirming is the only way to reach the picker.
            showModal(ShowModalOptions(title = "授予相册权限用于更换头像功能", showCancel = false, success = fun(res: UniShowModalResult) {
                if (res.confirm) {
                    chooseImage().then(
                        fun(imageRes: UTSJSONObject) {
                            console.log(11111, imageRes)
                            // A result without data.url keeps the current avatar.
                            info.avatar = imageRes.getString("data.url") ?: info.avatar
                        }
                    ).`catch`({ })
                }
            }
            ))
        }
        if (albumAuthorized == "authorized") {
            chooseImage().then(
                fun(res: UTSJSONObject) {
                    console.log(11111, res)
                    // keep the current avatar when the upload result has no url
                    info.avatar = res.getString("data.url") ?: info.avatar
                }
            )
        }
    }
    val genEditChildren = fun() {
        // Fields are checked in a fixed order, and only the first empty one is reported.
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
        // The JSON round trip turns the reactive info into a plain UTSJSONObject copy for the
        // request.
        editChildrenApi(JSON.parse<UTSJSONObject>(JSON.stringify(info))!!).then(
            fun(data) {
            }
        ).`catch`({ })
    }
    // render function of the page
    return SetupRender(genSelectImage, info, genShowSexPopup, genShowDatePopup, genEditChildren, isSexPopup, genCloseSexPopup, genDataConfirm, isDatePopup)
}

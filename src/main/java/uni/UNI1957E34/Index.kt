/*
 * Sets up a uni-app x application. It registers every page and component with the Vue runtime,
 * then defines the page routes and global config that main applies before it mounts the app. Login
 * data lives in one reactive state object backed by local storage, and that object is filled from
 * storage when the file loads. Requests go through post and get into checkRequest, which checks
 * connectivity and can answer from cache when offline. checkRequest then calls baseRequest, which
 * sends the stored token and maps reply codes, logging out on 401 or 403. uploadFile, chooseImage,
 * useTouch, getDirection and clamp are promise and gesture helpers shared by the pages.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.chooseImage as uni_chooseImage
import io.dcloud.uniapp.extapi.getNetworkType as uni_getNetworkType
import io.dcloud.uniapp.extapi.getStorageInfoSync as uni_getStorageInfoSync
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.removeStorageSync as uni_removeStorageSync
import io.dcloud.uniapp.extapi.request as uni_request
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.extapi.uploadFile as uni_uploadFile
import io.dcloud.uniapp.framework.UniPageMeta
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.framework.uniApp
import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.CreateVueAppComponent
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.createSSRApp
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.slice
import io.dcloud.uts.toLocaleLowerCase
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

import uts.sdk.modules.DCloudUniGetNetworkType.GetNetworkTypeOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Initializing this value installs the app style lookup on the global config as a side effect. The
 * installed function returns GenApp.styles each time the runtime asks for it.
 */
val runBlock1 = run {
    __uniConfig.getAppStyles = fun(): Map<String, Map<String, Map<String, Any>>> {
        return GenApp.styles;
    };
}
/**
 * The base URL comes from the app.baseUrl system property when it is set, otherwise from the
 * fallback given here. uploadFile prefixes default.baseUrl to every url it gets. checkRequest and
 * baseRequest prefix it only to urls that are not already absolute.
 */
val default = configType(System.getProperty("app.baseUrl", "https://backend.example"));
/**
 * This value is used both when storage has no show_flag key and when the stored value cannot be
 * parsed, so it is what state.show_flag starts with on a fresh install.
 */
val defaultShowFlag = ShowFlag("changeIsShow", true, true, true, true);
// Restore the saved show flags, falling back to the defaults
var initialShowFlag = try {
    // The stored value is turned into JSON text and parsed back, so whatever shape storage returns
    // becomes a ShowFlag. Checking the key list first keeps a missing entry out of the parse, and
    // a null parse result also falls back to the defaults.
    JSON.parse<ShowFlag>(JSON.stringify(if (uni_getStorageInfoSync().keys.includes("show_flag")) {
        uni_getStorageSync("show_flag");
    } else {
        defaultShowFlag;
    })) ?: defaultShowFlag;
} catch (e: Throwable) {
    // Any exception thrown while reading or parsing is logged here, and the defaults are used
    // instead, so a corrupt show_flag entry does not stop the file from loading.
    console.log("错误===", e);
    defaultShowFlag;
};
val runBlock2 = run {
}
/**
 * This is the single reactive store that the helpers below read and write. Token and loginer are
 * forced to strings, so a missing storage entry (null) becomes an empty string, the same value
 * logout writes for the token. isExiting starts false and is raised by setIsExiting or by
 * baseRequest.
 */
val state = reactive(State(userInfo = uni_getStorageSync("userInfo"), token = "" + (uni_getStorageSync("token") ?: ""), loginer = "" + (uni_getStorageSync("loginer") ?: ""), show_flag = initialShowFlag, isExiting = false));
val runBlock3 = run {
    console.log("state", state)
}
/**
 * A computed wrapper around a UserInfoProvider instance. Its value is a function that takes a
 * String key and a value.
 */
val userinfo = computed<(String, Any) -> Any>(fun(): (String, Any) -> Any {
    return UserInfoProvider();
});
/**
 * Reactive view of state.token. It follows every assignment to state.token made by login and
 * logout.
 */
val token = computed<String>(fun(): String {
    return state.token;
});
var firstBackTime: Number = 0;
var force1 = "0";
var path1 = "";
/**
 * Registers the root app component. Its options are fixed values plus GenApp.styles, and the
 * factory builds a GenApp for the instance the runtime passes in.
 */
val GenAppClass = CreateVueAppComponent(GenApp::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "app", name = "", inheritAttrs = true, inject = Map(), props = Map(), propsNeedCastKeys = utsArrayOf(), emits = Map(), components = Map(), styles = GenApp.styles);
}
, fun(instance): GenApp {
    return GenApp(instance);
}
);
/**
 * Each Class value pairs a component type with its options, all read from that class's own static
 * members, and with a factory. Entries of type component are built from the instance alone, while
 * entries of type page also receive the renderer.
 */
val GenComponentsDialogAgreementDialogAgreementClass = CreateVueComponent(GenComponentsDialogAgreementDialogAgreement::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenComponentsDialogAgreementDialogAgreement.inheritAttrs, inject = GenComponentsDialogAgreementDialogAgreement.inject, props = GenComponentsDialogAgreementDialogAgreement.props, propsNeedCastKeys = GenComponentsDialogAgreementDialogAgreement.propsNeedCastKeys, emits = GenComponentsDialogAgreementDialogAgreement.emits, components = GenComponentsDialogAgreementDialogAgreement.components, styles = GenComponentsDialogAgreementDialogAgreement.styles);
}
, fun(instance, renderer): GenComponentsDialogAgreementDialogAgreement {
    return GenComponentsDialogAgreementDialogAgreement(instance);
}
);
val GenPagesTabPageIndexIndexClass = CreateVueComponent(GenPagesTabPageIndexIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenPagesTabPageIndexIndex.inheritAttrs, inject = GenPagesTabPageIndexIndex.inject, props = GenPagesTabPageIndexIndex.props, propsNeedCastKeys = GenPagesTabPageIndexIndex.propsNeedCastKeys, emits = GenPagesTabPageIndexIndex.emits, components = GenPagesTabPageIndexIndex.components, styles = GenPagesTabPageIndexIndex.styles);
}
, fun(instance, renderer): GenPagesTabPageIndexIndex {
    return GenPagesTabPageIndexIndex(instance);
}
);
val GenPagesTabPageMyMyClass = CreateVueComponent(GenPagesTabPageMyMy::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenPagesTabPageMyMy.inheritAttrs, inject = GenPagesTabPageMyMy.inject, props = GenPagesTabPageMyMy.props, propsNeedCastKeys = GenPagesTabPageMyMy.propsNeedCastKeys, emits = GenPagesTabPageMyMy.emits, components = GenPagesTabPageMyMy.components, styles = GenPagesTabPageMyMy.styles);
}
, fun(instance, renderer): GenPagesTabPageMyMy {
    return GenPagesTabPageMyMy(instance);
}
);
val GenComponentsDialogMaskDialogMaskClass = CreateVueComponent(GenComponentsDialogMaskDialogMask::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenComponentsDialogMaskDialogMask.inheritAttrs, inject = GenComponentsDialogMaskDialogMask.inject, props = GenComponentsDialogMaskDialogMask.props, propsNeedCastKeys = GenComponentsDialogMaskDialogMask.propsNeedCastKeys, emits = GenComponentsDialogMaskDialogMask.emits, components = GenComponentsDialogMaskDialogMask.components, styles = GenComponentsDialogMaskDialogMask.styles);
}
, fun(instance, renderer): GenComponentsDialogMaskDialogMask {
    return GenComponentsDialogMaskDialogMask(instance);
}
);
val GenPagesTabPageDeviceDeviceClass = CreateVueComponent(GenPagesTabPageDeviceDevice::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenPagesTabPageDeviceDevice.inheritAttrs, inject = GenPagesTabPageDeviceDevice.inject, props = GenPagesTabPageDeviceDevice.props, propsNeedCastKeys = GenPagesTabPageDeviceDevice.propsNeedCastKeys, emits = GenPagesTabPageDeviceDevice.emits, components = GenPagesTabPageDeviceDevice.components, styles = GenPagesTabPageDeviceDevice.styles);
}
, fun(instance, renderer): GenPagesTabPageDeviceDevice {
    return GenPagesTabPageDeviceDevice(instance);
}
);
val GenPagesTabPageReportSleepTrendsClass = CreateVueComponent(GenPagesTabPageReportSleepTrends::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenPagesTabPageReportSleepTrends.inheritAttrs, inject = GenPagesTabPageReportSleepTrends.inject, props = GenPagesTabPageReportSleepTrends.props, propsNeedCastKeys = GenPagesTabPageReportSleepTrends.propsNeedCastKeys, emits = GenPagesTabPageReportSleepTrends.emits, components = GenPagesTabPageReportSleepTrends.components, styles = GenPagesTabPageReportSleepTrends.styles);
}
, fun(instance, renderer): GenPagesTabPageReportSleepTrends {
    return GenPagesTabPageReportSleepTrends(instance);
}
);
val GenPagesTabPageReportReportClass = CreateVueComponent(GenPagesTabPageReportReport::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenPagesTabPageReportReport.inheritAttrs, inject = GenPagesTabPageReportReport.inject, props = GenPagesTabPageReportReport.props, propsNeedCastKeys = GenPagesTabPageReportReport.propsNeedCastKeys, emits = GenPagesTabPageReportReport.emits, components = GenPagesTabPageReportReport.components, styles = GenPagesTabPageReportReport.styles);
}
, fun(instance, renderer): GenPagesTabPageReportReport {
    return GenPagesTabPageReportReport(instance);
}
);
val GenComponentsDynamicTimeDynamicTimeClass = CreateVueComponent(GenComponentsDynamicTimeDynamicTime::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenComponentsDynamicTimeDynamicTime.inheritAttrs, inject = GenComponentsDynamicTimeDynamicTime.inject, props = GenComponentsDynamicTimeDynamicTime.props, propsNeedCastKeys = GenComponentsDynamicTimeDynamicTime.propsNeedCastKeys, emits = GenComponentsDynamicTimeDynamicTime.emits, components = GenComponentsDynamicTimeDynamicTime.components, styles = GenComponentsDynamicTimeDynamicTime.styles);
}
, fun(instance, renderer): GenComponentsDynamicTimeDynamicTime {
    return GenComponentsDynamicTimeDynamicTime(instance);
}
);
val GenPagesTabPageSleepSleepClass = CreateVueComponent(GenPagesTabPageSleepSleep::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenPagesTabPageSleepSleep.inheritAttrs, inject = GenPagesTabPageSleepSleep.inject, props = GenPagesTabPageSleepSleep.props, propsNeedCastKeys = GenPagesTabPageSleepSleep.propsNeedCastKeys, emits = GenPagesTabPageSleepSleep.emits, components = GenPagesTabPageSleepSleep.components, styles = GenPagesTabPageSleepSleep.styles);
}
, fun(instance, renderer): GenPagesTabPageSleepSleep {
    return GenPagesTabPageSleepSleep(instance);
}
);
/**
 * The custom tab bar page is both the entry page set in defineAppConfig and the launch page named
 * in __uniLaunchPage.
 */
val GenPagesCustomTabBarClass = CreateVueComponent(GenPagesCustomTabBar::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesCustomTabBar.inheritAttrs, inject = GenPagesCustomTabBar.inject, props = GenPagesCustomTabBar.props, propsNeedCastKeys = GenPagesCustomTabBar.propsNeedCastKeys, emits = GenPagesCustomTabBar.emits, components = GenPagesCustomTabBar.components, styles = GenPagesCustomTabBar.styles);
}
, fun(instance, renderer): GenPagesCustomTabBar {
    return GenPagesCustomTabBar(instance, renderer);
}
);
val GenComponentsNavbarNavbarClass = CreateVueComponent(GenComponentsNavbarNavbar::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenComponentsNavbarNavbar.inheritAttrs, inject = GenComponentsNavbarNavbar.inject, props = GenComponentsNavbarNavbar.props, propsNeedCastKeys = GenComponentsNavbarNavbar.propsNeedCastKeys, emits = GenComponentsNavbarNavbar.emits, components = GenComponentsNavbarNavbar.components, styles = GenComponentsNavbarNavbar.styles);
}
, fun(instance, renderer): GenComponentsNavbarNavbar {
    return GenComponentsNavbarNavbar(instance);
}
);
val GenPagesLoginLoginClass = CreateVueComponent(GenPagesLoginLogin::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesLoginLogin.inheritAttrs, inject = GenPagesLoginLogin.inject, props = GenPagesLoginLogin.props, propsNeedCastKeys = GenPagesLoginLogin.propsNeedCastKeys, emits = GenPagesLoginLogin.emits, components = GenPagesLoginLogin.components, styles = GenPagesLoginLogin.styles);
}
, fun(instance, renderer): GenPagesLoginLogin {
    return GenPagesLoginLogin(instance, renderer);
}
);
val GenPagesTabPageSleepSleepingClass = CreateVueComponent(GenPagesTabPageSleepSleeping::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesTabPageSleepSleeping.inheritAttrs, inject = GenPagesTabPageSleepSleeping.inject, props = GenPagesTabPageSleepSleeping.props, propsNeedCastKeys = GenPagesTabPageSleepSleeping.propsNeedCastKeys, emits = GenPagesTabPageSleepSleeping.emits, components = GenPagesTabPageSleepSleeping.components, styles = GenPagesTabPageSleepSleeping.styles);
}
, fun(instance, renderer): GenPagesTabPageSleepSleeping {
    return GenPagesTabPageSleepSleeping(instance, renderer);
}
);
val GenPagesAboutAboutClass = CreateVueComponent(GenPagesAboutAbout::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesAboutAbout.inheritAttrs, inject = GenPagesAboutAbout.inject, props = GenPagesAboutAbout.props, propsNeedCastKeys = GenPagesAboutAbout.propsNeedCastKeys, emits = GenPagesAboutAbout.emits, components = GenPagesAboutAbout.components, styles = GenPagesAboutAbout.styles);
}
, fun(instance, renderer): GenPagesAboutAbout {
    return GenPagesAboutAbout(instance, renderer);
}
);
val GenPagesHelpHelpClass = CreateVueComponent(GenPagesHelpHelp::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesHelpHelp.inheritAttrs, inject = GenPagesHelpHelp.inject, props = GenPagesHelpHelp.props, propsNeedCastKeys = GenPagesHelpHelp.propsNeedCastKeys, emits = GenPagesHelpHelp.emits, components = GenPagesHelpHelp.components, styles = GenPagesHelpHelp.styles);
}
, fun(instance, renderer): GenPagesHelpHelp {
    return GenPagesHelpHelp(instance, renderer);
}
);
val GenPagesHelpAgreementClass = CreateVueComponent(GenPagesHelpAgreement::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesHelpAgreement.inheritAttrs, inject = GenPagesHelpAgreement.inject, props = GenPagesHelpAgreement.props, propsNeedCastKeys = GenPagesHelpAgreement.propsNeedCastKeys, emits = GenPagesHelpAgreement.emits, components = GenPagesHelpAgreement.components, styles = GenPagesHelpAgreement.styles);
}
, fun(instance, renderer): GenPagesHelpAgreement {
    return GenPagesHelpAgreement(instance, renderer);
}
);
val GenComponentsDatetimePickerDatetimePickerClass = CreateVueComponent(GenComponentsDatetimePickerDatetimePicker::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenComponentsDatetimePickerDatetimePicker.inheritAttrs, inject = GenComponentsDatetimePickerDatetimePicker.inject, props = GenComponentsDatetimePickerDatetimePicker.props, propsNeedCastKeys = GenComponentsDatetimePickerDatetimePicker.propsNeedCastKeys, emits = GenComponentsDatetimePickerDatetimePicker.emits, components = GenComponentsDatetimePickerDatetimePicker.components, styles = GenComponentsDatetimePickerDatetimePicker.styles);
}
, fun(instance, renderer): GenComponentsDatetimePickerDatetimePicker {
    return GenComponentsDatetimePickerDatetimePicker(instance);
}
);
val GenPagesPersonalPersonalClass = CreateVueComponent(GenPagesPersonalPersonal::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesPersonalPersonal.inheritAttrs, inject = GenPagesPersonalPersonal.inject, props = GenPagesPersonalPersonal.props, propsNeedCastKeys = GenPagesPersonalPersonal.propsNeedCastKeys, emits = GenPagesPersonalPersonal.emits, components = GenPagesPersonalPersonal.components, styles = GenPagesPersonalPersonal.styles);
}
, fun(instance, renderer): GenPagesPersonalPersonal {
    return GenPagesPersonalPersonal(instance, renderer);
}
);
val GenPagesAgreeAgreeClass = CreateVueComponent(GenPagesAgreeAgree::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesAgreeAgree.inheritAttrs, inject = GenPagesAgreeAgree.inject, props = GenPagesAgreeAgree.props, propsNeedCastKeys = GenPagesAgreeAgree.propsNeedCastKeys, emits = GenPagesAgreeAgree.emits, components = GenPagesAgreeAgree.components, styles = GenPagesAgreeAgree.styles);
}
, fun(instance, renderer): GenPagesAgreeAgree {
    return GenPagesAgreeAgree(instance, renderer);
}
);
val GenPagesReportRecordReportRecordClass = CreateVueComponent(GenPagesReportRecordReportRecord::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesReportRecordReportRecord.inheritAttrs, inject = GenPagesReportRecordReportRecord.inject, props = GenPagesReportRecordReportRecord.props, propsNeedCastKeys = GenPagesReportRecordReportRecord.propsNeedCastKeys, emits = GenPagesReportRecordReportRecord.emits, components = GenPagesReportRecordReportRecord.components, styles = GenPagesReportRecordReportRecord.styles);
}
, fun(instance, renderer): GenPagesReportRecordReportRecord {
    return GenPagesReportRecordReportRecord(instance, renderer);
}
);
val GenPagesSetingsSetingsClass = CreateVueComponent(GenPagesSetingsSetings::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesSetingsSetings.inheritAttrs, inject = GenPagesSetingsSetings.inject, props = GenPagesSetingsSetings.props, propsNeedCastKeys = GenPagesSetingsSetings.propsNeedCastKeys, emits = GenPagesSetingsSetings.emits, components = GenPagesSetingsSetings.components, styles = GenPagesSetingsSetings.styles);
}
, fun(instance, renderer): GenPagesSetingsSetings {
    return GenPagesSetingsSetings(instance, renderer);
}
);
val GenPagesWebviewWebviewClass = CreateVueComponent(GenPagesWebviewWebview::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesWebviewWebview.inheritAttrs, inject = GenPagesWebviewWebview.inject, props = GenPagesWebviewWebview.props, propsNeedCastKeys = GenPagesWebviewWebview.propsNeedCastKeys, emits = GenPagesWebviewWebview.emits, components = GenPagesWebviewWebview.components, styles = GenPagesWebviewWebview.styles);
}
, fun(instance, renderer): GenPagesWebviewWebview {
    return GenPagesWebviewWebview(instance, renderer);
}
);
/**
 * Clears token and userInfo from both storage and state. loginer and show_flag are kept, and
 * isExiting is not touched here, so baseRequest raises isExiting itself before calling this.
 */
fun logout() {
    uni_removeStorageSync("token");
    uni_removeStorageSync("userInfo");
    // userInfo becomes an empty object rather than null, so code that reads state.userInfo still
    // gets an object after logout.
    state.userInfo = UTSJSONObject();
    state.token = "";
}
/**
 * Storage is written first, then state. userInfo must be non-null, because the cast throws on null
 * before anything is stored. Token and loginer are concatenated onto an empty string so that
 * storage always holds strings for them.
 */
fun login(token: String, userInfo: UTSJSONObject?, loginer: String) {
    uni_setStorageSync("userInfo", userInfo as UTSJSONObject);
    uni_setStorageSync("token", "" + token);
    uni_setStorageSync("loginer", "" + loginer);
    // State receives its own copy made by a JSON round trip, so later edits to the caller's object
    // do not reach the reactive state.
    state.userInfo = JSON.parse(JSON.stringify(userInfo));
    state.token = token;
    state.loginer = "" + loginer;
}
/**
 * Persists the flags, then publishes them to state. A null argument fails the cast to Any, and the
 * catch only logs it, so neither storage nor state changes in that case.
 */
fun setShowFlag(show_flag: ShowFlag?) {
    try {
        uni_setStorageSync("show_flag", show_flag as Any);
        state.show_flag = show_flag;
    } catch (e: Throwable) {
        console.log("错误=====", e);
    }
}
fun setIsExiting(flag: Boolean) {
    // This is the flag baseRequest sets directly on 401 or 403 and uploadFile sets through this
    // function on 401. Nothing in this file sets it back to false; only a caller passing false
    // does.
    state.isExiting = flag;
}
/**
 * Picks a single image, since count is fixed at 1. By default both original and compressed sizes
 * are allowed, and only the album is offered as a source. A failure rejects with a UniError that
 * carries the platform's errMsg.
 */
fun chooseImage(sizeType: UTSArray<String> = utsArrayOf("original", "compressed"), sourceType: UTSArray<String> = utsArrayOf("album")): UTSPromise<UTSJSONObject> {
    return UTSPromise<UTSJSONObject>(fun(resolve: (UTSJSONObject) -> Unit, reject: (UniError) -> Unit) {
        // The picked file is uploaded, and the upload's reply (data.url) is what resolves.
        uni_chooseImage(ChooseImageOptions(count = 1, sizeType = sizeType, sourceType = sourceType, success = ChooseImageCallback(resolve, reject)
        , fail = fun(err){
            // A failure whose message contains cancel, such as the user closing the picker,
            // rejects silently. Every other failure shows a toast before it rejects.
            if (err.errMsg.indexOf("cancel") == -1) {
                uni_showToast(ShowToastOptions(title = "选择图片失败", icon = "none"));
            }
            reject(UniError("uni-chooseImage", -1, err.errMsg));
        }
        ));
    });
}
/**
 * Uploads options.filePath as the form field file to default.baseUrl plus options.url; the url is
 * prefixed even when it is absolute. The options read here are url, filePath, header, formData and
 * isShow.
 */
fun uploadFile(options: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return UTSPromise<UTSJSONObject>(fun(resolve: (UTSJSONObject) -> Unit, reject: (UniError) -> Unit) {
        console.log("uni.uploadFile options", options, default.baseUrl + (options.getString("url") as String));
        // Caller headers are optional; when absent an empty object is used.
        val headerDefault = if (options.getJSON("header") != null) {
            options.getJSON("header") as UTSJSONObject;
        } else {
            UTSJSONObject();
        };
        // isShow defaults to true. It controls only whether the loading indicator is hidden and
        // whether the failure toast is shown. This function never shows the loading indicator
        // itself, so true pairs with an indicator the caller has already shown.
        val isShow = if (options.getBoolean("isShow") != null) {
            options.getBoolean("isShow") as Boolean;
        } else {
            true;
        };
        console.log("这里是否调用");
        // Headers are merged left to right into a new object: caller headers first, then token
        // taken from state.token, so the state token replaces any token key the caller sent.
        // filePath is joined onto an empty string, so a missing value turns into the text null.
        uni_uploadFile(UploadFileOptions(url = (default.baseUrl + options["url"]), filePath = ("" + options["filePath"]), name = "file", header = UTSJSONObject.assign(UTSJSONObject(), headerDefault, object : UTSJSONObject() {
            var token = state.token
        }), formData = if (options.getJSON("formData") != null) {
            options.getJSON("formData") as UTSJSONObject;
        } else {
            null
        }, success = fun(uploadFileRes){
            console.log("看看我", uploadFileRes);
            if (isShow) {
                uni_hideLoading(null);
            }
            var data: UTSJSONObject? = null;
            try {
                data = JSON.parse<UTSJSONObject>(uploadFileRes.data);
            } catch (e: Throwable) {
                data = null;
            }
            // A reply body that is not valid JSON leaves data null. That case resolves, not
            // rejects, with code 1 and an error message, so callers have to check code even on the
            // success path.
            if (data == null) {
                resolve(object : UTSJSONObject() {
                    var code = 1
                    var msg = "上传文件，参数请求出错"
                });
                return;
            }
            // Code 401 only raises the exiting flag here, and unlike baseRequest it does not clear
            // the stored token.
            if (data["code"] == 0 || data["code"] == 401 || data["code"] == -1) {
                // Codes 0, 401 and -1 all reject with the same generic message. Any other code
                // resolves with the parsed object, and so does a reply with no code key, since
                // null matches none of them. For example, a reply with code 1 resolves and a reply
                // with code -1 rejects.
                if (data["code"] == 401) {
                    setIsExiting(true);
                }
                reject(UniError("uni-uploadFile", -1, "处理错误"));
            } else {
                resolve(data);
            }
        }
        , fail = fun(uploadFileRes){
            console.log("这里是err22228333", uploadFileRes);
            if (isShow) {
                uni_hideLoading(null);
                uni_showToast(ShowToastOptions(title = "请求资源出错", duration = 3000, icon = "none"));
            }
            // A transport failure rejects with the platform's errMsg. The loading indicator is
            // hidden and the toast appears only when isShow is true.
            reject(UniError("uni-uploadFile", -1, uploadFileRes.errMsg));
        }
        ));
    });
}
/**
 * Connectivity gate in front of baseRequest. Of the defaults resolved here, only url, isTishi and
 * isStore decide anything before delegating. The original param object is passed on unchanged, and
 * baseRequest works out the same defaults again from it.
 */
fun checkRequest(param: ReqParam): UTSPromise<UTSJSONObject> {
    val method = param.method ?: "POST";
    val url = param.url ?: "";
    val params = param.params ?: UTSJSONObject();
    val header = param.header ?: UTSJSONObject();
    val isLoading = param.isLoading ?: false;
    val isTishi = param.isTishi ?: true;
    val isStore = param.isStore ?: false;
    val timeout = param.timeout ?: 6000;
    var checkUrl = if (url.slice(0, 7).toLocaleLowerCase() == "http://" || url.slice(0, 8).toLocaleLowerCase() == "https://") {
        url;
    } else {
        default.baseUrl + url;
    };
    return UTSPromise<UTSJSONObject>(fun(resolve: (UTSJSONObject) -> Unit, reject: (UTSError) -> Unit) {
        uni_getNetworkType(GetNetworkTypeOptions(success = fun(net){
            // A network type of none is the only state treated as offline. A toast appears only
            // when isTishi is set.
            if (net.networkType == "none") {
                if (isTishi) {
                    uni_showToast(ShowToastOptions(title = "网络已断开", duration = 3000, icon = "none"));
                }
                // With isStore, an offline call answers from the last object baseRequest saved
                // under the same checkUrl. A missing cache entry, or one that is not an object,
                // falls through to rejection.
                if (isStore) {
                    console.log("获取缓存中2");
                    val cache = uni_getStorageSync(checkUrl);
                    if (cache is UTSJSONObject) {
                        resolve(cache);
                        return;
                    }
                }
                // Offline without a usable cache rejects with a fixed message, and no request is
                // attempted.
                reject(UTSError("网络已断开"));
                return;
            }
            // Online path: baseRequest's results and errors pass straight through. The UTSError
            // cast holds because every reject call in baseRequest passes a UTSError.
            baseRequest(param).then(fun(res: UTSJSONObject){
                console.log("request参数完成", res);
                resolve(res);
            }
            ).`catch`(fun(err: Any?){
                reject(err as UTSError);
            }
            );
        }
        , fail = fun(err){
            // If the network type cannot be read, the request is still sent as if online. The
            // offline cache fallback is not used in this branch.
            baseRequest(param).then(fun(res: UTSJSONObject){
                resolve(res);
            }
            ).`catch`(fun(e: Any?){
                reject(e as UTSError);
            }
            );
        }
        ));
    });
}
/**
 * Sends one request through uni.request and maps the reply onto resolve or reject. The defaults
 * are POST, empty params and header, no loading indicator, toasts on, no caching and a 6000 ms
 * timeout.
 */
fun baseRequest(param: ReqParam): UTSPromise<UTSJSONObject> {
    val method = param.method ?: "POST";
    val url = param.url ?: "";
    val params = param.params ?: UTSJSONObject();
    val header = param.header ?: UTSJSONObject();
    val isLoading = param.isLoading ?: false;
    val isTishi = param.isTishi ?: true;
    val isStore = param.isStore ?: false;
    val timeout = param.timeout ?: 6000;
    if (isLoading) {
        // mask true blocks taps while loading. Both the success and fail branches hide the
        // indicator again when isLoading is set.
        uni_showLoading(ShowLoadingOptions(title = "", mask = true));
    }
    // The token is read once, when the call starts. A login that finishes while the request is in
    // flight does not change this request's header.
    val token = state.token;
    var checkUrl = if (url.slice(0, 7).toLocaleLowerCase() == "http://" || url.slice(0, 8).toLocaleLowerCase() == "https://") {
        url;
    } else {
        default.baseUrl + url;
    };
    console.log("request参数", checkUrl, method, header, params);
    return UTSPromise<UTSJSONObject>(fun(resolve: (UTSJSONObject) -> Unit, reject: (UTSError) -> Unit) {
        // Default headers go in first and the caller's header second, so a caller can override
        // content-type or Authorization. Authorization carries the raw state token with no scheme
        // prefix.
        uni_request<Any>(RequestOptions(url = checkUrl, data = params, header = UTSJSONObject.assign(object : UTSJSONObject() {
            var `content-type` = "application/json;application/x-www-form-urlencoded"
            var Authorization = token
        }, header), method = method, timeout = timeout, success = fun(res: RequestSuccess<Any>){
            if (isLoading) {
                uni_hideLoading(null);
            }
            val data = res.data;
            // A null or empty-string body is treated as an error and rejected with a fixed
            // message.
            if (data == null || data == "") {
                reject(UTSError("请求参数错误code=0"));
                return;
            }
            if (data is UTSJSONObject) {
                // The code is read from code when that key holds a number, otherwise from
                // statusCode. For example, a reply whose only code field is statusCode 401 yields
                // 401.
                val code = data[if (data.getNumber("code") != null) {
                    "code";
                } else {
                    "statusCode"
                }];
                // 401 and 403 both raise isExiting, clear credentials through logout and reject.
                // Only 403 shows the expiry toast, and only when isTishi is set.
                if (code == 401 || code == 403) {
                    if (code == 403 && isTishi) {
                        uni_showToast(ShowToastOptions(title = "登录已过期请重新登录", icon = "none"));
                    }
                    state.isExiting = true;
                    logout();
                    reject(UTSError("请求参数错误code=401"));
                    return;
                } else if (code == 0) {
                    if (isTishi) {
                        uni_showToast(ShowToastOptions(title = data["msg"].toString(), icon = "none"));
                    }
                    reject(UTSError(data["msg"].toString()));
                    return;
                } else if (isStore) {
                    uni_setStorageSync(checkUrl, data);
                }
            }
            // The caller receives a JSON round-tripped value rather than res.data itself. A body
            // that is not a JSON object, such as plain text or an array, is rejected.
            val result = JSON.parse<UTSJSONObject>(JSON.stringify(data));
            if (result == null) {
                reject(UTSError("请求参数错误code=0"));
                return;
            }
            resolve(result);
        }
        , fail = fun(res){
            if (isLoading) {
                uni_hideLoading(null);
            }
            // The message is a fixed prefix, a plus sign and the platform errMsg. The promise is
            // rejected before the toast shows, and the toast depends only on isTishi.
            reject(UTSError("网络请求失败:" + ("+" + res.errMsg)));
            if (isTishi) {
                uni_showToast(ShowToastOptions(title = "网络请求失败:" + ("+" + res.errMsg), icon = "none"));
            }
        }
        ));
    });
}
/**
 * Fixes the method to POST and passes every flag through to checkRequest. A null timeout becomes
 * 6000 ms there.
 */
fun post(url: String, params: Any, header: UTSJSONObject = UTSJSONObject(), isLoading: Boolean = false, isTishi: Boolean = true, isStore: Boolean = false, timeout: Number? = null): UTSPromise<UTSJSONObject> {
    return checkRequest(ReqParam(method = "POST", url = url, header = header, params = params, isLoading = isLoading, isTishi = isTishi, isStore = isStore, timeout = timeout));
}
/**
 * Same as post but with method GET. params are handed to uni.request as data for either method.
 */
fun get(url: String, params: Any, header: UTSJSONObject = UTSJSONObject(), isLoading: Boolean = false, isTishi: Boolean = true, isStore: Boolean = false, timeout: Number? = null): UTSPromise<UTSJSONObject> {
    return checkRequest(ReqParam(method = "GET", url = url, header = header, params = params, isLoading = isLoading, isTishi = isTishi, isStore = isStore, timeout = timeout));
}
/**
 * The API helpers below pass flags by position, in the order header, isLoading, isTishi, isStore.
 * Helpers that pass only data get the defaults: no loading indicator, toasts on and no caching.
 */
fun registApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/Account/useReg", data);
}
fun loginApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/Account/applogin", data);
}
fun weixinLogApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/account/oplogin", data);
}
fun sendCodeApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/Sms/send", data);
}
fun smsLoginApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/account/smsLogin", data);
}
fun privacyApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/Policy/privacy", data);
}
fun privacyChildApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/Policy/service", data);
}
fun logoutApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    // isTishi is false, so a failed logout call shows no toast.
    return post("/api/Account/logout", data, UTSJSONObject(), false, false);
}
fun logOffApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/Account/logoff", data);
}
fun soundListsApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    // isStore is true, so the sound list is cached and checkRequest can serve it while offline.
    // Toasts are off.
    return post("/api/Sound/soundlists", data, UTSJSONObject(), false, false, true);
}
fun userInfoApi(data: Any = UTSJSONObject(), isTishi: Boolean = true): UTSPromise<UTSJSONObject> {
    // The caller decides whether errors show a toast. The reply is cached, so it can be read back
    // while offline.
    return post("/api/User/info", data, UTSJSONObject(), false, isTishi, true);
}
fun setUserInfApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    // The only helper in this file that shows the blocking loading indicator. Toasts stay on.
    return post("/api/User/setInfo", data, UTSJSONObject(), true, true);
}
fun feedbackApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/Account/feedback", data);
}
fun getAdApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    // GET with caching and no toasts, so the ad list can come from storage when offline.
    return get("/api/Ad/lists", data, UTSJSONObject(), false, false, true);
}
fun getDayReportIsShowApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    // GET with no caching and no toasts.
    return get("/api/account/confhide", data, UTSJSONObject(), false, false);
}
fun childrenListApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    // This helper and the bind, phone and version helpers below all run silently: no loading
    // indicator, no toasts and no cache.
    return post("/api/User/childrenList", data, UTSJSONObject(), false, false);
}
fun editChildrenApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/User/children", data, UTSJSONObject(), false, false);
}
fun delChildrenApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/User/delChildren", data, UTSJSONObject(), false, false);
}
fun getUserPhoneApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/User/getUserPhone", data, UTSJSONObject(), false, false);
}
fun bindApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/User/bind", data, UTSJSONObject(), false, false);
}
fun unbindApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/User/unbind", data, UTSJSONObject(), false, false);
}
fun bindListApi(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/User/bindList", data, UTSJSONObject(), false, false);
}
fun getVersion(data: Any = UTSJSONObject()): UTSPromise<UTSJSONObject> {
    return post("/api/Account/getVersion", data, UTSJSONObject(), false, false);
}
/**
 * Bounds kVal to the range from min to max: it first takes the smaller of max and kVal, then the
 * larger of min and that result. For example, clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives
 * 0. When min exceeds max the result is min, so clamp(5, 10, 0) gives 10.
 */
fun clamp(kVal: Number, min: Number, max: Number): Number {
    return Math.max(min, Math.min(max, kVal));
}
/**
 * Distance in clientX and clientY units that an offset must exceed before getDirection reports a
 * direction. useTouch also uses it to decide how long the direction stays open to change.
 */
val LOCK_DIRECTION_DISTANCE: Number = 10;
/**
 * A gesture stops counting as a tap once either offset exceeds this value.
 */
val TAP_OFFSET: Number = 5;
val AUTO_CLOSE_AFTER_CLICK: Boolean = true;
val OPEN_THRESHOLD_PERCENT: Number = 0.3;
val swipeCellInstances = UTSArray<GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell>();
val GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCellClass = CreateVueComponent(GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", name = "", inheritAttrs = GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell.inheritAttrs, inject = GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell.inject, props = GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell.props, propsNeedCastKeys = GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell.propsNeedCastKeys, emits = GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell.emits, components = GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell.components, styles = GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell.styles);
}
, fun(instance, renderer): GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell {
    return GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell(instance);
}
);
val GenPagesPersonPersonClass = CreateVueComponent(GenPagesPersonPerson::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesPersonPerson.inheritAttrs, inject = GenPagesPersonPerson.inject, props = GenPagesPersonPerson.props, propsNeedCastKeys = GenPagesPersonPerson.propsNeedCastKeys, emits = GenPagesPersonPerson.emits, components = GenPagesPersonPerson.components, styles = GenPagesPersonPerson.styles);
}
, fun(instance, renderer): GenPagesPersonPerson {
    return GenPagesPersonPerson(instance, renderer);
}
);
val GenPagesDeviceDeviceClass = CreateVueComponent(GenPagesDeviceDevice::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesDeviceDevice.inheritAttrs, inject = GenPagesDeviceDevice.inject, props = GenPagesDeviceDevice.props, propsNeedCastKeys = GenPagesDeviceDevice.propsNeedCastKeys, emits = GenPagesDeviceDevice.emits, components = GenPagesDeviceDevice.components, styles = GenPagesDeviceDevice.styles);
}
, fun(instance, renderer): GenPagesDeviceDevice {
    return GenPagesDeviceDevice(instance, renderer);
}
);
val GenPagesShareShareClass = CreateVueComponent(GenPagesShareShare::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesShareShare.inheritAttrs, inject = GenPagesShareShare.inject, props = GenPagesShareShare.props, propsNeedCastKeys = GenPagesShareShare.propsNeedCastKeys, emits = GenPagesShareShare.emits, components = GenPagesShareShare.components, styles = GenPagesShareShare.styles);
}
, fun(instance, renderer): GenPagesShareShare {
    return GenPagesShareShare(instance, renderer);
}
);
val GenPagesPersonAddPersonAddClass = CreateVueComponent(GenPagesPersonAddPersonAdd::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesPersonAddPersonAdd.inheritAttrs, inject = GenPagesPersonAddPersonAdd.inject, props = GenPagesPersonAddPersonAdd.props, propsNeedCastKeys = GenPagesPersonAddPersonAdd.propsNeedCastKeys, emits = GenPagesPersonAddPersonAdd.emits, components = GenPagesPersonAddPersonAdd.components, styles = GenPagesPersonAddPersonAdd.styles);
}
, fun(instance, renderer): GenPagesPersonAddPersonAdd {
    return GenPagesPersonAddPersonAdd(instance, renderer);
}
);
val GenPagesDeviceAddDeviceAddClass = CreateVueComponent(GenPagesDeviceAddDeviceAdd::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesDeviceAddDeviceAdd.inheritAttrs, inject = GenPagesDeviceAddDeviceAdd.inject, props = GenPagesDeviceAddDeviceAdd.props, propsNeedCastKeys = GenPagesDeviceAddDeviceAdd.propsNeedCastKeys, emits = GenPagesDeviceAddDeviceAdd.emits, components = GenPagesDeviceAddDeviceAdd.components, styles = GenPagesDeviceAddDeviceAdd.styles);
}
, fun(instance, renderer): GenPagesDeviceAddDeviceAdd {
    return GenPagesDeviceAddDeviceAdd(instance, renderer);
}
);
val GenPagesDeviceHistoryDataDeviceHistoryDataClass = CreateVueComponent(GenPagesDeviceHistoryDataDeviceHistoryData::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesDeviceHistoryDataDeviceHistoryData.inheritAttrs, inject = GenPagesDeviceHistoryDataDeviceHistoryData.inject, props = GenPagesDeviceHistoryDataDeviceHistoryData.props, propsNeedCastKeys = GenPagesDeviceHistoryDataDeviceHistoryData.propsNeedCastKeys, emits = GenPagesDeviceHistoryDataDeviceHistoryData.emits, components = GenPagesDeviceHistoryDataDeviceHistoryData.components, styles = GenPagesDeviceHistoryDataDeviceHistoryData.styles);
}
, fun(instance, renderer): GenPagesDeviceHistoryDataDeviceHistoryData {
    return GenPagesDeviceHistoryDataDeviceHistoryData(instance, renderer);
}
);
/**
 * Marks the tab bar as custom. defineAppConfig returns this map from getTabBarConfig.
 */
val __uniTabBar: Map<String, Any> = utsMapOf("custom" to true);
/**
 * The launch page is CustomTabBar, with the same style map its route gets in definePageRoutes.
 */
val __uniLaunchPage: Map<String, Any> = utsMapOf("url" to "pages/CustomTabBar", "style" to utsMapOf("navigationBarTitleText" to "", "navigationBarTextStyle" to "white", "navigationBarBackgroundColor" to "#f5f5f5", "navigationStyle" to "custom"));
/**
 * Classifies two absolute offsets. The larger axis wins only when it also exceeds
 * LOCK_DIRECTION_DISTANCE (10). For example, (12, 3) gives horizontal, (8, 2) gives an empty
 * string, and equal offsets always give an empty string.
 */
fun getDirection(x: Number, y: Number): String {
    if (x > y && x > LOCK_DIRECTION_DISTANCE) {
        return "horizontal";
    }
    if (y > x && y > LOCK_DIRECTION_DISTANCE) {
        return "vertical";
    }
    return "";
}
/**
 * Gesture tracker for one caller. Each call creates its own refs, so components that call it do
 * not share touch state. The first returned function must run on touch start and the second on
 * every move; the rest are the refs and two direction checks.
 */
fun useTouch(): UseTouchResult {
    val startX = ref<Number>(0);
    val startY = ref<Number>(0);
    val deltaX = ref<Number>(0);
    val deltaY = ref<Number>(0);
    val offsetX = ref<Number>(0);
    val offsetY = ref<Number>(0);
    val direction = ref("");
    val isTap = ref(true);
    // Resets everything except the start coordinates, which touch start overwrites right after
    // calling this.
    val reset = fun(){
        deltaX.value = 0;
        deltaY.value = 0;
        offsetX.value = 0;
        offsetY.value = 0;
        direction.value = "";
        isTap.value = true;
    }
    ;
    return UseTouchResult(fun(e: UniTouchEvent){
        reset();
        // Only the first touch point is tracked, and any further fingers are ignored.
        startX.value = e.touches[0].clientX;
        startY.value = e.touches[0].clientY;
    }
    , fun(e: UniTouchEvent){
        val x = e.touches[0].clientX;
        val y = e.touches[0].clientY;
        // Touches left of the screen edge count as 0
        val clientX: Number = if (x < 0) {
            0;
        } else {
            x;
        };
        // Deltas are signed distances from the start point. Offsets are their absolute values and
        // feed the direction and tap checks.
        deltaX.value = clientX - startX.value;
        deltaY.value = y - startY.value;
        offsetX.value = Math.abs(deltaX.value);
        offsetY.value = Math.abs(deltaY.value);
        // The direction is worked out again while it is unset or while both offsets stay under 10,
        // and it stays fixed once an offset passes 10 with a direction set. For example, a move to
        // (15, 4) locks horizontal, and a later (3, 20) keeps horizontal because offsetY is no
        // longer under 10. If the finger comes back within 10 on both axes, the direction is
        // cleared and can lock again.
        if (direction.value == "" || offsetX.value < LOCK_DIRECTION_DISTANCE && offsetY.value < LOCK_DIRECTION_DISTANCE) {
            direction.value = getDirection(offsetX.value, offsetY.value);
        }
        // During a gesture isTap only changes from true to false. Moving more than 5 on either
        // axis ends the tap, and only the next touch start resets it to true.
        if (isTap.value && (offsetX.value > TAP_OFFSET || offsetY.value > TAP_OFFSET)) {
            isTap.value = false;
        }
    }
    , startX, startY, deltaX, deltaY, offsetX, offsetY, direction, fun(): Boolean {
        // These checks read direction at call time, so they reflect the most recent move.
        return direction.value == "vertical";
    }
    , fun(): Boolean {
        return direction.value == "horizontal";
    }
    , isTap);
}
/**
 * Returns the app created by createSSRApp, wrapped in a JSON object under the key app. main reads
 * it back from that key with a cast.
 */
fun createApp(): UTSJSONObject {
    val app = createSSRApp(GenAppClass);
    return UTSJSONObject(Map(utsArrayOf(utsArrayOf("app", app))));
}
/**
 * The order matters: routes and config are registered before the app mounts, and defineAppConfig
 * sets ready as its last step.
 */
fun main(app: UniNativeApp) {
    definePageRoutes();
    defineAppConfig();
    (createApp()["app"] as VueApp).mount(app, GenUniApp());
}
fun definePageRoutes() {
    // CustomTabBar is the only route whose UniPageMeta gets true, and it is the page entryPagePath
    // names. Its style repeats the one in __uniLaunchPage.
    __uniRoutes.push(UniPageRoute(path = "pages/CustomTabBar", component = GenPagesCustomTabBarClass, meta = UniPageMeta(true), style = utsMapOf(
        "navigationBarTitleText" to "",
        "navigationBarTextStyle" to "white",
        "navigationBarBackgroundColor" to "#f5f5f5",
        "navigationStyle" to "custom"
    )));
    __uniRoutes.push(UniPageRoute(path = "pages/login/login", component = GenPagesLoginLoginClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationBarTitleText" to "登录",
        "navigationStyle" to "custom",
        "navigationBarTextStyle" to "white"
    )));
    // The sleeping page is the only route that sets disableSwipeBack.
    __uniRoutes.push(UniPageRoute(path = "pages/tabPage/sleep/sleeping", component = GenPagesTabPageSleepSleepingClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationBarTitleText" to "睡眠",
        "navigationStyle" to "custom",
        "navigationBarTextStyle" to "white",
        "disableSwipeBack" to true
    )));
    __uniRoutes.push(UniPageRoute(path = "pages/about/about", component = GenPagesAboutAboutClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationBarTitleText" to "",
        "navigationStyle" to "custom",
        "navigationBarTextStyle" to "white"
    )));
    __uniRoutes.push(UniPageRoute(path = "pages/help/help", component = GenPagesHelpHelpClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationBarTitleText" to "",
        "navigationStyle" to "custom",
        "navigationBarTextStyle" to "white"
    )));
    __uniRoutes.push(UniPageRoute(path = "pages/help/agreement", component = GenPagesHelpAgreementClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationBarTitleText" to "协议",
        "navigationStyle" to "custom",
        "navigationBarTextStyle" to "white"
    )));
    __uniRoutes.push(UniPageRoute(path = "pages/personal/personal", component = GenPagesPersonalPersonalClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationBarTitleText" to "用户隐私协议",
        "navigationStyle" to "custom",
        "navigationBarTextStyle" to "white"
    )));
    __uniRoutes.push(UniPageRoute(path = "pages/agree/agree", component = GenPagesAgreeAgreeClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationBarTitleText" to "用户隐私协议",
        "navigationStyle" to "custom",
        "navigationBarTextStyle" to "white"
    )));
    __uniRoutes.push(UniPageRoute(path = "pages/reportRecord/reportRecord", component = GenPagesReportRecordReportRecordClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationBarTitleText" to "睡眠档案",
        "navigationStyle" to "custom",
        "navigationBarTextStyle" to "white"
    )));
    __uniRoutes.push(UniPageRoute(path = "pages/setings/setings", component = GenPagesSetingsSetingsClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationBarTitleText" to "",
        "navigationStyle" to "custom",
        "navigationBarTextStyle" to "white"
    )));
    // The webview route sets only an empty title. It keeps the default navigation bar, while every
    // other route here uses the custom navigation style.
    __uniRoutes.push(UniPageRoute(path = "pages/webview/webview", component = GenPagesWebviewWebviewClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationBarTitleText" to ""
    )));
    __uniRoutes.push(UniPageRoute(path = "pages/person/person", component = GenPagesPersonPersonClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationBarTitleText" to "人员管理",
        "navigationStyle" to "custom",
        "navigationBarTextStyle" to "white"
    )));
    __uniRoutes.push(UniPageRoute(path = "pages/device/device", component = GenPagesDeviceDeviceClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationStyle" to "custom",
        "navigationBarTextStyle" to "white"
    )));
    __uniRoutes.push(UniPageRoute(path = "pages/share/share", component = GenPagesShareShareClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationStyle" to "custom",
        "navigationBarTextStyle" to "white"
    )));
    __uniRoutes.push(UniPageRoute(path = "pages/personAdd/personAdd", component = GenPagesPersonAddPersonAddClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationBarTitleText" to "",
        "navigationStyle" to "custom",
        "navigationBarTextStyle" to "white"
    )));
    __uniRoutes.push(UniPageRoute(path = "pages/deviceAdd/deviceAdd", component = GenPagesDeviceAddDeviceAddClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationBarTitleText" to "",
        "navigationStyle" to "custom",
        "navigationBarTextStyle" to "white"
    )));
    __uniRoutes.push(UniPageRoute(path = "pages/deviceHistoryData/deviceHistoryData", component = GenPagesDeviceHistoryDataDeviceHistoryDataClass, meta = UniPageMeta(false), style = utsMapOf(
        "navigationBarTitleText" to "",
        "navigationStyle" to "custom",
        "navigationBarTextStyle" to "white"
    )));
}
/**
 * Casts the framework's global app object, and the cast throws if uniApp is not a GenUniApp.
 */
fun getApp(): GenUniApp {
    return uniApp as GenUniApp;
}
fun defineAppConfig() {
    __uniConfig.entryPagePath = "/pages/CustomTabBar";
    __uniConfig.globalStyle = utsMapOf(
        "navigationBarTextStyle" to "black",
        "navigationBarTitleText" to "BKT",
        "navigationBarBackgroundColor" to "#F8F8F8",
        "backgroundColor" to "#F8F8F8"
    );
    // tabBar is filled through this getter on the next line, so both config fields refer to the
    // same __uniTabBar map.
    __uniConfig.getTabBarConfig = fun(): Map<String, Any>? {
        return __uniTabBar;
    };
    __uniConfig.tabBar = __uniConfig.getTabBarConfig() as Map<String, Any>?;
    __uniConfig.conditionUrl = "";
    __uniConfig.uniIdRouter = utsMapOf();
    // ready is set after every other config field, so the config is complete by the time it is
    // flagged.
    __uniConfig.ready = true;
}
/**
 * Always returns false, and code is not read.
 */
fun _gotoLogin(code: Number): Boolean {
    return false;
}

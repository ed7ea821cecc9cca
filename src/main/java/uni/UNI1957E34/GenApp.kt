/*
 * Runs the app-level lifecycle: on launch it clears a stored key and asks the server for the
 * latest version, on each return to the foreground it repeats a forced-update prompt, and on the
 * last page's back press it needs two presses within 2000 ms to exit. The version check runs
 * asynchronously and leaves the market path and force flag in path1 and force1, which showModal
 * reads later. As a result, a forced update keeps blocking the app on every show until the user
 * updates or exits. The companion object builds the app-wide utility style classes once, from two
 * merged maps.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.exit
import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.BaseApp
import io.dcloud.uniapp.framework.extapi.OnLaunchOptions
import io.dcloud.uniapp.framework.extapi.OnShowOptions
import io.dcloud.uniapp.framework.onAppHide
import io.dcloud.uniapp.framework.onAppShow
import io.dcloud.uniapp.framework.onExit
import io.dcloud.uniapp.framework.onLastPageBackPress
import io.dcloud.uniapp.framework.onLaunch
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.setTimeout
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.nsfjgfAppMarket.openAppInMarket

/**
 * App root whose hooks share three pieces of state: firstBackTime for the back-press window, and
 * path1 and force1, which the update check writes and showModal reads.
 */
@Suppress("DEPRECATION", "DEPRECATION_ERROR", "uniapp-limit-api")
open class GenApp : BaseApp {
    /**
     * Only registers callbacks on the given instance; each lambda runs later, when the framework
     * reaches that event.
     */
    constructor(ins: ComponentInternalInstance) : super(ins) {
        onLaunch(fun(_: OnLaunchOptions){
          // Removes the key on every launch, so it starts absent for this run whatever an earlier
          // run left behind.
          removeStorageSync("has_get_show_flag")
          console.log("App Launch");
          // The hook returns before the server answers; the result arrives later through the
          // promise that checkUpdate attaches its callback to.
          checkUpdate()
        
        }, ins);
        onAppShow(fun(_: OnShowOptions){
          console.log("App Show");
          // Because the check resolves asynchronously, the first show after launch normally finds
          // force1 not yet set, and that launch's prompt then comes from checkUpdate itself.
          showModal()
        }, ins);
        onAppHide(fun(){
          console.log("App Hide");
        }, ins);
        onLastPageBackPress(fun(){
          console.log("App LastPageBackPress");
          // A value of 0 means no press is pending. Example: a press at t=10000 stores 10000 and
          // shows the toast; a second press at t=11500 gives 1500 < 2000 and exits.
          if(numberEquals(firstBackTime, 0)) {
            showToast(ShowToastOptions(title = "再按一次退出应用", position = "bottom"));
            firstBackTime = Date.now();

            // Clears the pending press after 2000 ms, so a second press at t=12500 finds 0 again
            // and only shows the toast once more.
            setTimeout(fun() {
              firstBackTime = 0;
            }, 2000);
          } else if(Date.now() - firstBackTime < 2000) {
            firstBackTime = Date.now();
            exit();
          }
        }, ins);
        onExit(fun(){
          console.log("App Exit");
        }, ins);
    }
    /**
     * Exposes the method as a replaceable function reference; the launch hook calls through this
     * property, so assigning it changes what runs on launch.
     */
    open var checkUpdate = ::gen_checkUpdate_fn
    open fun gen_checkUpdate_fn() {
        console.log("This is my new function!")
        // Falls back to "0" when the platform gives no version code, so any server version above 0
        // then counts as newer.
        val versionCode = getAppBaseInfo().appVersionCode?.toString() ?: "0";
        getVersion(object : UTSJSONObject() {
            var os: Number = 1
        }).then(fun(res: UTSJSONObject){
            // The response must hold a data object with a numeric version and string force,
            // versionname and path; the non-null casts throw if any of them is missing or of
            // another type.
            var dataObj = res["data"] as UTSJSONObject;
            var version = dataObj.getNumber("version") as Number;
            var force = dataObj.getString("force") as String;
            // The market path is stored before the version check so that showModal, which runs on
            // every app show, can repeat the forced prompt with it.
            var versionname = dataObj.getString("versionname") as String;
            var path = dataObj.getString("path") as String;
            path1 = path;
            // Compares the server number with the parsed local code. Example: server 12 against
            // local "11" gives 12 > 11 and prompts; an equal or lower value leaves force1
            // unchanged and shows nothing.
            if (version > parseInt(versionCode)) {
                // The forced flag is stored only when a newer version exists, so showModal asks
                // again on each app show only while that update is due.
                force1 = force;
                // Only the exact string "1" marks a forced update; any other value, such as "0" or
                // an empty string, gets the optional wording and the plain cancel label.
                var cancelText = if(force == "1") {
                    "退出应用";
                } else {
                    "取消";
                };
                var content = if(force == "1") {
                    "版本有重大变化，请更新到最新版本后使用!";
                } else {
                    "有新版本，为了更好的使用体验，请更新到最新版本";
                };

                // One dialog shape serves both cases; only the cancel label and the message depend
                // on force.
                uni_showModal(ShowModalOptions(
                    title = "版本更新",
                    content = content,
                    cancelText = cancelText,
                    success = fun(res) {
                        // Confirm opens the store page with the path from this response; the two
                        // callbacks only log success or the error text.
                        if (res.confirm) {
                            openAppInMarket("example.vendor.app", path, fun() {
                                console.log("打开成功");
                            }, fun(err: String) {
                                console.log("打开失败: " + err);
                            });
                        } else if (force == "1") {
                            setIsExiting(true);
                            UTSAndroid.exit();
                            console.log("将要执行强制退出");
                        }
                    }
                ));
            }
        }
        );
    }
    /**
     * Same function-reference pattern as checkUpdate; onAppShow calls through this property.
     */
    open var showModal = ::gen_showModal_fn
    open fun gen_showModal_fn() {
        // Does nothing unless an earlier check stored force "1" for a newer version; optional
        // updates are not repeated here.
        if (force1 == "1") {
            // Uses fixed forced-update wording instead of recomputing it, because only forced
            // updates reach this dialog.
            uni_showModal(ShowModalOptions(title = "版本更新", content = "版本有重大变化，请更新到最新版本后使用!", cancelText = "退出应用", success = fun(res) {
                if (res.confirm) {
                    // path1 is written by every check response, newer or not, so this opens the
                    // path from the latest response.
                    openAppInMarket("example.vendor.app", path1, fun() {
                                console.log("打开成功");
                            }, fun(err: String) {
                                console.log("打开失败: " + err);
                            });
                } else {
                    setIsExiting(true);
                    UTSAndroid.exit();
                    console.log("将要执行强制退出");
                }
            }));
        }
    }
    companion object {
        /**
         * Built once on first access: the two maps are merged in list order by normalizeCssStyles
         * and the result is cached, while the styles0 and styles1 getters build fresh maps on
         * every read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            normalizeCssStyles(utsArrayOf(styles0, styles1))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each key is a utility class mapped to padded style entries. The classes cover
                // font sizes from 12 to 48 rpx, weights, alignment and text colours. Background
                // colours always set backgroundImage to none. Margin and padding come in steps of
                // 5, 10, 20 and 30 rpx per side, horizontal pair or all sides, plus fixed and
                // percentage width and height.
                return utsMapOf("_fz12" to padStyleMapOf(utsMapOf("fontSize" to "12rpx")), "_fz14" to padStyleMapOf(utsMapOf("fontSize" to "14rpx")), "_fz16" to padStyleMapOf(utsMapOf("fontSize" to "16rpx")), "_fz18" to padStyleMapOf(utsMapOf("fontSize" to "18rpx")), "_fz20" to padStyleMapOf(utsMapOf("fontSize" to "20rpx")), "_fz22" to padStyleMapOf(utsMapOf("fontSize" to "22rpx")), "_fz24" to padStyleMapOf(utsMapOf("fontSize" to "24rpx")), "_fz26" to padStyleMapOf(utsMapOf("fontSize" to "26rpx")), "_fz28" to padStyleMapOf(utsMapOf("fontSize" to "28rpx")), "_fz30" to padStyleMapOf(utsMapOf("fontSize" to "30rpx")), "_fz32" to padStyleMapOf(utsMapOf("fontSize" to "32rpx")), "_fz34" to padStyleMapOf(utsMapOf("fontSize" to "34rpx")), "_fz36" to padStyleMapOf(utsMapOf("fontSize" to "36rpx")), "_fz38" to padStyleMapOf(utsMapOf("fontSize" to "38rpx")), "_fz40" to padStyleMapOf(utsMapOf("fontSize" to "40rpx")), "_fz46" to padStyleMapOf(utsMapOf("fontSize" to "46rpx")), "_fz48" to padStyleMapOf(utsMapOf("fontSize" to "48rpx")), "_fb" to padStyleMapOf(utsMapOf("fontWeight" to "bold")), "_fn" to padStyleMapOf(utsMapOf("fontWeight" to "normal")), "_tc" to padStyleMapOf(utsMapOf("textAlign" to "center")), "_tr" to padStyleMapOf(utsMapOf("textAlign" to "right")), "_tl" to padStyleMapOf(utsMapOf("textAlign" to "left")), "_fccc" to padStyleMapOf(utsMapOf("color" to "#cccccc")), "_f333" to padStyleMapOf(utsMapOf("color" to "#333333")), "_f666" to padStyleMapOf(utsMapOf("color" to "#666666")), "_f72" to padStyleMapOf(utsMapOf("color" to "#727272")), "_f888" to padStyleMapOf(utsMapOf("color" to "#888888")), "_f999" to padStyleMapOf(utsMapOf("color" to "#999999")), "_f9a" to padStyleMapOf(utsMapOf("color" to "#9A9A9A")), "_f000" to padStyleMapOf(utsMapOf("color" to "#000000")), "_fff" to padStyleMapOf(utsMapOf("color" to "#ffffff")), "_fff6231" to padStyleMapOf(utsMapOf("color" to "#FF6231")), "_f00bdbc" to padStyleMapOf(utsMapOf("color" to "#00BDBC")), "_fcc8144" to padStyleMapOf(utsMapOf("color" to "#cc8144")), "_fac" to padStyleMapOf(utsMapOf("color" to "#acacac")), "_fdarkblue" to padStyleMapOf(utsMapOf("color" to "#3A4360")), "_f21a1fc" to padStyleMapOf(utsMapOf("color" to "#21a1fc")), "_f1890fc" to padStyleMapOf(utsMapOf("color" to "#1890fc")), "_f4389ed" to padStyleMapOf(utsMapOf("color" to "#4389ED")), "_f0081EB" to padStyleMapOf(utsMapOf("color" to "#0081EB")), "_f017bff" to padStyleMapOf(utsMapOf("color" to "#017bff")), "_f76b040" to padStyleMapOf(utsMapOf("color" to "#76B040")), "_bg_fff" to padStyleMapOf(utsMapOf("backgroundImage" to "none", "backgroundColor" to "#ffffff")), "_bg_b93a13" to padStyleMapOf(utsMapOf("backgroundImage" to "none", "backgroundColor" to "#B93A13")), "_bg_0081eb" to padStyleMapOf(utsMapOf("backgroundImage" to "none", "backgroundColor" to "#0081EB")), "_bg_f2f2f2" to padStyleMapOf(utsMapOf("backgroundImage" to "none", "backgroundColor" to "#f2f2f2")), "_bg_060018" to padStyleMapOf(utsMapOf("backgroundImage" to "none", "backgroundColor" to "#060018")), "_mt5" to padStyleMapOf(utsMapOf("marginTop" to "5rpx")), "_mt10" to padStyleMapOf(utsMapOf("marginTop" to "10rpx")), "_mt20" to padStyleMapOf(utsMapOf("marginTop" to "20rpx")), "_mt30" to padStyleMapOf(utsMapOf("marginTop" to "30rpx")), "_ml5" to padStyleMapOf(utsMapOf("marginLeft" to "5rpx")), "_ml10" to padStyleMapOf(utsMapOf("marginLeft" to "10rpx")), "_ml20" to padStyleMapOf(utsMapOf("marginLeft" to "20rpx")), "_ml30" to padStyleMapOf(utsMapOf("marginLeft" to "30rpx")), "_mr5" to padStyleMapOf(utsMapOf("marginRight" to "5rpx")), "_mr10" to padStyleMapOf(utsMapOf("marginRight" to "10rpx")), "_mr20" to padStyleMapOf(utsMapOf("marginRight" to "20rpx")), "_mr30" to padStyleMapOf(utsMapOf("marginRight" to "30rpx")), "_mb5" to padStyleMapOf(utsMapOf("marginBottom" to "5rpx")), "_mb10" to padStyleMapOf(utsMapOf("marginBottom" to "10rpx")), "_mb20" to padStyleMapOf(utsMapOf("marginBottom" to "20rpx")), "_mb30" to padStyleMapOf(utsMapOf("marginBottom" to "30rpx")), "_mlr5" to padStyleMapOf(utsMapOf("marginLeft" to "5rpx", "marginRight" to "5rpx")), "_mlr10" to padStyleMapOf(utsMapOf("marginLeft" to "10rpx", "marginRight" to "10rpx")), "_mlr20" to padStyleMapOf(utsMapOf("marginLeft" to "20rpx", "marginRight" to "20rpx")), "_mlr30" to padStyleMapOf(utsMapOf("marginLeft" to "30rpx", "marginRight" to "30rpx")), "_m5" to padStyleMapOf(utsMapOf("marginTop" to "5rpx", "marginRight" to "5rpx", "marginBottom" to "5rpx", "marginLeft" to "5rpx")), "_m10" to padStyleMapOf(utsMapOf("marginTop" to "10rpx", "marginRight" to "10rpx", "marginBottom" to "10rpx", "marginLeft" to "10rpx")), "_m20" to padStyleMapOf(utsMapOf("marginTop" to "20rpx", "marginRight" to "20rpx", "marginBottom" to "20rpx", "marginLeft" to "20rpx")), "_m30" to padStyleMapOf(utsMapOf("marginTop" to "30rpx", "marginRight" to "30rpx", "marginBottom" to "30rpx", "marginLeft" to "30rpx")), "_pt5" to padStyleMapOf(utsMapOf("paddingTop" to "5rpx")), "_pt10" to padStyleMapOf(utsMapOf("paddingTop" to "10rpx")), "_pt20" to padStyleMapOf(utsMapOf("paddingTop" to "20rpx")), "_pt30" to padStyleMapOf(utsMapOf("paddingTop" to "30rpx")), "_pl5" to padStyleMapOf(utsMapOf("paddingLeft" to "5rpx")), "_pl10" to padStyleMapOf(utsMapOf("paddingLeft" to "10rpx")), "_pl20" to padStyleMapOf(utsMapOf("paddingLeft" to "20rpx")), "_pl30" to padStyleMapOf(utsMapOf("paddingLeft" to "30rpx")), "_pr5" to padStyleMapOf(utsMapOf("paddingRight" to "5rpx")), "_pr10" to padStyleMapOf(utsMapOf("paddingRight" to "10rpx")), "_pr20" to padStyleMapOf(utsMapOf("paddingRight" to "20rpx")), "_pr30" to padStyleMapOf(utsMapOf("paddingRight" to "30rpx")), "_pb5" to padStyleMapOf(utsMapOf("paddingBottom" to "5rpx")), "_pb10" to padStyleMapOf(utsMapOf("paddingBottom" to "10rpx")), "_pb20" to padStyleMapOf(utsMapOf("paddingBottom" to "20rpx")), "_pb30" to padStyleMapOf(utsMapOf("paddingBottom" to "30rpx")), "_plr5" to padStyleMapOf(utsMapOf("paddingLeft" to "5rpx", "paddingRight" to "5rpx")), "_plr10" to padStyleMapOf(utsMapOf("paddingLeft" to "10rpx", "paddingRight" to "10rpx")), "_plr20" to padStyleMapOf(utsMapOf("paddingLeft" to "20rpx", "paddingRight" to "20rpx")), "_plr30" to padStyleMapOf(utsMapOf("paddingLeft" to "30rpx", "paddingRight" to "30rpx")), "_p5" to padStyleMapOf(utsMapOf("paddingTop" to "5rpx", "paddingRight" to "5rpx", "paddingBottom" to "5rpx", "paddingLeft" to "5rpx")), "_p10" to padStyleMapOf(utsMapOf("paddingTop" to "10rpx", "paddingRight" to "10rpx", "paddingBottom" to "10rpx", "paddingLeft" to "10rpx")), "_p20" to padStyleMapOf(utsMapOf("paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx")), "_p30" to padStyleMapOf(utsMapOf("paddingTop" to "30rpx", "paddingRight" to "30rpx", "paddingBottom" to "30rpx", "paddingLeft" to "30rpx")), "_wh100pc" to padStyleMapOf(utsMapOf("width" to "100%", "height" to "100%")), "_h100pc" to padStyleMapOf(utsMapOf("height" to "100%")), "_w100pc" to padStyleMapOf(utsMapOf("width" to "100%")), "_w100" to padStyleMapOf(utsMapOf("width" to "100rpx")), "_w200" to padStyleMapOf(utsMapOf("width" to "200rpx")));
            }
        val styles1: Map<String, Map<String, Map<String, Any>>>
            get() {
                            // Continues with heights, one-unit borders in grey or black, corner
                            // radii of 6 and 12 rpx, position types, flex direction,
                            // justification, alignment, wrap and grow helpers, and the iconfont
                            // family. The @FONT-FACE entry is a plain map keyed "0", not a padded
                            // class, and declares the iconfont family loaded from the static ttf
                            // file.
                            return utsMapOf("_h70" to padStyleMapOf(utsMapOf("height" to "70rpx")), "_h60" to padStyleMapOf(utsMapOf("height" to "60rpx")), "_h80" to padStyleMapOf(utsMapOf("height" to "80rpx")), "_h300" to padStyleMapOf(utsMapOf("height" to "300rpx")), "_border_b" to padStyleMapOf(utsMapOf("borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#cccccc")), "_border_t" to padStyleMapOf(utsMapOf("borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#cccccc")), "_border_r" to padStyleMapOf(utsMapOf("borderRightWidth" to 1, "borderRightStyle" to "solid", "borderRightColor" to "#cccccc")), "_border" to padStyleMapOf(utsMapOf("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#cccccc", "borderRightColor" to "#cccccc", "borderBottomColor" to "#cccccc", "borderLeftColor" to "#cccccc")), "_bordera" to padStyleMapOf(utsMapOf("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000")), "_r6" to padStyleMapOf(utsMapOf("borderTopLeftRadius" to "6rpx", "borderTopRightRadius" to "6rpx", "borderBottomRightRadius" to "6rpx", "borderBottomLeftRadius" to "6rpx")), "_r12" to padStyleMapOf(utsMapOf("borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx")), "_rel" to padStyleMapOf(utsMapOf("position" to "relative")), "_abs" to padStyleMapOf(utsMapOf("position" to "absolute")), "_fixed" to padStyleMapOf(utsMapOf("position" to "fixed")), "_flex" to padStyleMapOf(utsMapOf("display" to "flex", "flexDirection" to "row")), "_flex_y" to padStyleMapOf(utsMapOf("display" to "flex", "flexDirection" to "column")), "_flex_x_c" to padStyleMapOf(utsMapOf("justifyContent" to "center")), "_flex_x_a" to padStyleMapOf(utsMapOf("justifyContent" to "space-around")), "_flex_x_b" to padStyleMapOf(utsMapOf("justifyContent" to "space-between")), "_flex_x_s" to padStyleMapOf(utsMapOf("justifyContent" to "flex-start")), "_flex_x_ed" to padStyleMapOf(utsMapOf("justifyContent" to "flex-end")), "_flex_y_c" to padStyleMapOf(utsMapOf("alignItems" to "center")), "_flex_y_s" to padStyleMapOf(utsMapOf("alignItems" to "flex-start")), "_flex_y_ed" to padStyleMapOf(utsMapOf("alignItems" to "flex-end")), "_flex_wrap" to padStyleMapOf(utsMapOf("flexWrap" to "wrap")), "_flex_no" to padStyleMapOf(utsMapOf("flexShrink" to 0)), "_flex_grow" to padStyleMapOf(utsMapOf("flexGrow" to 1)), "_flex1" to padStyleMapOf(utsMapOf("flex" to 1)), "_flex2" to padStyleMapOf(utsMapOf("flex" to 2)), "iconfont" to padStyleMapOf(utsMapOf("!fontFamily" to "iconfont")), "uni-row" to padStyleMapOf(utsMapOf("flexDirection" to "row")), "uni-column" to padStyleMapOf(utsMapOf("flexDirection" to "column")), "@FONT-FACE" to utsMapOf("0" to utsMapOf("fontFamily" to "iconfont", "src" to "url('/static/style/iconfont.ttf')")));
                        }
    }
}

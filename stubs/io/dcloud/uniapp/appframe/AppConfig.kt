// Stand-in for the uni-app x runtime (not served by any registry): the app's manifest data, which the
// generated UniAppConfig overrides.
package io.dcloud.uniapp.appframe

open class AppConfig {
    open var name: String = ""
    open var appid: String = ""
    open var versionName: String = ""
    open var versionCode: String = ""
    open var uniCompilerVersion: String = ""
}

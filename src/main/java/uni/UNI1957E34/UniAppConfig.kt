/*
 * Fixed app metadata: display name, app id, version name and code, and compiler version,
 * overriding AppConfig.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.appframe.AppConfig

open class UniAppConfig : AppConfig() {
    override var name: String = "示例应用"
    override var appid: String = "__UNI__APPID"
    override var versionName: String = "2.0.6"
    override var versionCode: String = "120"
    override var uniCompilerVersion: String = "4.66"
}

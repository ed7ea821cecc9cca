// Stand-in for the uni-app x runtime (not served by any registry): options of uni.exit.
package uts.sdk.modules.DCloudUniExit

open class ExitOptions

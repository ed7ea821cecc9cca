// Stand-in for the uni-app x runtime (not served by any registry): option classes of the framework's
// navigation and app lifecycle.
package io.dcloud.uniapp.framework.extapi

class NavigateToOptions(val url: String)
class NavigateBackOptions(val delta: Number? = null)
open class OnLaunchOptions
open class OnShowOptions

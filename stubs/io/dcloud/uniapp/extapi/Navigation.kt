// Stand-in for the uni-app x runtime (not served by any registry): uni.navigateTo / navigateBack on the page
// stack, uni.getElementById and the global event bus ($on / $emit).
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.framework.Pages
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.callHandler
import io.dcloud.uniapp.vue.guard

fun navigateTo(options: NavigateToOptions) = Pages.navigateTo(options.url)
fun navigateBack(options: NavigateBackOptions? = null) = Pages.back(options?.delta?.toInt() ?: 1)

/** The element with that "id" prop on the open pages (top page first). */
fun getElementById(id: String): UniElement? = Pages.findElement(id)

internal object EventBus {
    val listeners = HashMap<String, MutableList<Any>>()
    fun clear() = listeners.clear()
}

fun `$on`(event: String, callback: Any) { EventBus.listeners.getOrPut(event) { ArrayList() }.add(callback) }
fun `$emit`(event: String, vararg args: Any?) { EventBus.listeners[event]?.toList()?.forEach { guard("\$emit $event") { callHandler(it, *args) } } }

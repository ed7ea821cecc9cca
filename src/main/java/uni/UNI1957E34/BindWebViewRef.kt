/*
 * Stores the element with id myweb11 in webviewOb each time it is invoked.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.getElementById
import io.dcloud.uniapp.runtime.UniWebViewElement
import io.dcloud.uniapp.vue.Ref

class BindWebViewRef (
    val webviewOb: Ref<UniWebViewElement>
): () -> Unit {
    override operator fun invoke(){
        invokeInternal()
    }
    fun invokeInternal() {
        // The cast throws if no element with that id exists.
        webviewOb.value = getElementById("myweb11") as UniWebViewElement
    }
}

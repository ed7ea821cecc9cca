// Stand-in for the uni-app x runtime (not served by any registry): the host activity that loads the app, the
// native-app handle, elements and the event types handlers receive. Written from the app's calls.
package io.dcloud.uniapp.runtime

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import io.dcloud.uniapp.framework.AppState
import io.dcloud.uniapp.framework.Pages
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/** The native side handed to the app's main(app). */
class UniNativeApp internal constructor(val activity: Activity)

/** The launcher activity: creates the UniNativeApp and calls the app's uni.UNI1957E34.IndexKt.main(app). */
open class UniHostActivity : Activity() {
    private var resumedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetRuntime()
        UTSAndroid.hostActivity = this
        UTSAndroid.exitHook = { AppState.exit(); finish() }
        val main = Class.forName("uni.UNI1957E34.IndexKt").getMethod("main", UniNativeApp::class.java)
        try { main.invoke(null, UniNativeApp(this)) } catch (e: java.lang.reflect.InvocationTargetException) { throw e.targetException }
    }

    override fun onResume() { super.onResume(); if (resumedOnce) AppState.show(); resumedOnce = true }
    override fun onPause() { super.onPause(); AppState.hide() }
    @Deprecated("the back key of the page stack")
    override fun onBackPressed() { Pages.pressBack() }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        UTSAndroid.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
    }

    @Deprecated("forwarded to UTSAndroid")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UTSAndroid.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (UTSAndroid.hostActivity === this) UTSAndroid.hostActivity = null
    }

    /** A new activity starts the app afresh (Robolectric keeps statics between tests). */
    private fun resetRuntime() {
        Pages.closeAll()
        AppState.app = null
        AppState.exited = false
        io.dcloud.uniapp.vue.Scheduler.clear()
        io.dcloud.uniapp.vue.runtimeErrors.clear()
        io.dcloud.uniapp.extapi.PromptState.clear()
        io.dcloud.uniapp.extapi.EventBus.clear()
        UniWebViewElement.log.clear()
        __uniRoutes.clear()
    }
}

open class UniElement internal constructor(val tagName: String, val id: String?)

/** A web-view element; evalJS calls are recorded (Screen.evalJS) since no page runs in it. */
open class UniWebViewElement internal constructor(id: String?) : UniElement("web-view", id) {
    val sent = ArrayList<String>()
    fun evalJS(js: String) { sent.add(js); log.add((id ?: "") + ": " + js) }
    companion object { internal val log = ArrayList<String>() }
}

open class UniEvent(open val type: String) {
    internal var stopped = false
    fun stopPropagation() { stopped = true }
    fun preventDefault() {}
}

class UniInputEventDetail(val value: String)
class UniInputEvent(val detail: UniInputEventDetail, type: String = "input") : UniEvent(type)

class UniTouch(val clientX: Number, val clientY: Number)
class UniTouchEvent(type: String, val touches: UTSArray<UniTouch>, val changedTouches: UTSArray<UniTouch> = touches) : UniEvent(type)

class UniWebViewMessageEventDetail(val data: UTSArray<UTSJSONObject>)
class UniWebViewMessageEvent(val detail: UniWebViewMessageEventDetail) : UniEvent("message")

package uni.UNI1957E34

import io.dcloud.uniapp.runtime.Screen
import org.junit.Test

/** The README's start command: starts the app under Robolectric and prints its first screen. */
class StartApp : AppTest() {
    @Test
    fun printsTheFirstScreen() {
        startApp()
        waitFor("首页")
        println(Screen.text())
    }
}

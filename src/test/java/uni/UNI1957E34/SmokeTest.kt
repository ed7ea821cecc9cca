package uni.UNI1957E34

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun theAppsManifestIsLoaded() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("uni.UNI1957E34", app.packageName)
    }
}

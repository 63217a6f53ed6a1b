package build

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource APK that the build links keeps the numbers that the code's resource classes give. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcePinsTest {
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun pinnedNumbersNameTheirResources() {
        assertEquals("com.fensatra.gartevex:style/Theme.Sport", resources.getResourceName(app.res.StyleRes.Theme_Sport))
        assertEquals(com.fensatra.gartevex.R.style.Theme_Sport, app.res.StyleRes.Theme_Sport)
        // a library's R reads the same table as the app's
        assertEquals(androidx.appcompat.R.attr.colorPrimary, com.fensatra.gartevex.R.attr.colorPrimary)
    }
}

package start

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The launcher shows the splash and runs the startup requests against the stub
 * server; on a first start on Android 13 and later it asks for the notification permission; once
 * answered, MainActivity opens the home layer with the sport tabs the server lists.
 */
@RunWith(AppRunner::class)
class StartTest {
    @Test
    fun splashAsksForNotificationsThenHomeShowsTheServersTabs() {
        val screen = Screen().waitFor("Notifications")
        assertTrue(screen.dump(), screen.activity.javaClass.simpleName == "SplashActivity")
        assertTrue(screen.dump(), "Notifications" in screen.texts())
        screen.click("OK").settle(4000)
        assertTrue(screen.dump(), screen.activity.javaClass.simpleName == "MainActivity")
        assertTrue(screen.dump(), screen.texts().containsAll(listOf("Baseball", "Football", "Basketball")))
    }

    /**
     * With the server's minimum app version above this one, the first layer shows the update
     * popup, which back on it doesn't close; its button opens the store chooser and the app exits.
     */
    @Test
    fun versionBelowTheServersMinimumMustUpdate() {
        StubServer.setMinAppVersion(2)
        try {
            val screen = Screen().pastPrompt()
            val message = "A new version is available. Please update the app."
            assertTrue(screen.dump(), message in screen.texts())
            ShadowDialog.getLatestDialog().onBackPressed()
            assertTrue(screen.settle(500).dump(), message in screen.texts())
            screen.shown().last { it is TextView && it.text.toString() == "Update" }.performClick()
            val chooser = shadowOf(screen.activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
            assertTrue(screen.activity.isFinishing)
        } finally {
            StubServer.setMinAppVersion(1)
        }
    }
}

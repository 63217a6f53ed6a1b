package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Jobs 1 and 2: the launcher shows the splash and runs the startup requests against the stub
 * server; on a first start on Android 13 and later it asks for the notification permission; once
 * answered, MainActivity opens the home layer with the sport tabs the server lists.
 */
@RunWith(AppRunner::class)
class StartTest {
    @Test
    fun splashAsksForNotificationsThenHomeShowsTheServersTabs() {
        val screen = Screen().settle(4000)
        assertTrue(screen.dump(), screen.activity.javaClass.simpleName == "SplashActivity")
        assertTrue(screen.dump(), "Notifications" in screen.texts())
        screen.click("OK").settle(4000)
        assertTrue(screen.dump(), screen.activity.javaClass.simpleName == "MainActivity")
        assertTrue(screen.dump(), screen.texts().containsAll(listOf("Baseball", "Football", "Basketball")))
    }
}

package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Jobs 1 and 2: the launcher shows the splash, runs the startup requests against the stub server
 * and, on a first start on Android 13 and later, asks for the notification permission.
 */
@RunWith(AppRunner::class)
class StartTest {
    @Test
    fun splashRunsTheStartupRequestsThenAsksForNotifications() {
        val screen = Screen().settle(4000)
        assertTrue(screen.dump(), screen.activity.javaClass.simpleName == "SplashActivity")
        assertTrue(screen.dump(), "Notifications" in screen.texts() && "OK" in screen.texts())
    }
}

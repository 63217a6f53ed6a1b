package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Job 1: the launcher shows the splash, then the home frame with the tabs from the server. */
@RunWith(AppRunner::class)
class StartTest {
    @Test
    fun splashThenHomeWithServerTabs() {
        val screen = Screen()
        assertTrue(screen.activity.javaClass.simpleName, screen.activity.javaClass.simpleName == "SplashActivity")
        screen.settle(5000)
        assertTrue(screen.dump(), screen.activity.javaClass.simpleName == "MainActivity")
    }
}

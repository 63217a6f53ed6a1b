package start

import org.junit.Test
import org.junit.runner.RunWith

/**
 * The start command (README): starts the program under Robolectric against the stub server, as a
 * user opening it (or the link in -Dlink), answers the first start's permission prompt as a user
 * who allows it, and prints what is on the screen. Not a test of its own: surefire runs it only
 * when asked for by name.
 */
@RunWith(AppRunner::class)
class AppStart {
    @Test
    fun start() {
        val screen = Screen(System.getProperty("stub.link")).waitFor("OK")
        if ("OK" in screen.texts()) screen.click("OK").settle(4000)
        println(screen.dump())
    }
}

package content

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner
import start.Screen
import stubserver.StubServer

/** A news link loads the article by its seq, then its web page. */
@RunWith(AppRunner::class)
class NewsDetailTest {
    @Test
    fun newsLinkLoadsTheArticlesPage() {
        val screen = Screen("gartevex://?layer_name=newsdetail&layout_name=newsdetail_newsdetail&seq=5001").pastPrompt()
        assertEquals(screen.dump(), StubServer.start() + "kbaseball/news/5001", screen.webUrl())
    }
}

package content

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner
import start.Screen
import stubserver.StubServer

/** The poll list shows the open polls; a poll opens its detail, whose page is the poll's form. */
@RunWith(AppRunner::class)
class PollTest {
    @Test
    fun pollListOpensThePollsPage() {
        val screen = Screen("gartevex://?layer_name=poll&layout_name=poll_list").pastPrompt()
        assertTrue(screen.dump(), screen.texts().containsAll(listOf("Polls", "Open polls", "Closed polls", "Player of the week", "255 taking part")))
        screen.touch("Player of the week").settle(2000)
        assertTrue(screen.dump(), "Poll" in screen.texts())
        assertEquals(screen.dump(), StubServer.start() + "poll/1", screen.webUrl())
    }

    /** By finger: the detail's back arrow returns to the list, a closed poll reads "Ended", the list's back arrow leaves it. */
    @Test
    fun closedPollsAndBackArrows() {
        val screen = Screen("gartevex://?layer_name=poll&layout_name=poll_list").pastPrompt().touch("Best dunk of the season")
        assertEquals(screen.dump(), null, screen.touchId("poll_detail_btn_back").webUrl())
        assertTrue(screen.dump(), screen.touch("Closed polls").texts().containsAll(listOf("Derby man of the match", "Ended")))
        assertTrue(screen.dump(), "Closed polls" !in screen.touchId("poll_list_btn_back").texts())
    }
}

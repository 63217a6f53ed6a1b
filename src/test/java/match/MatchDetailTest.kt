package match

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/**
 * Job 17: a link opens the match detail of a live game (GET /sports/v1/game/{seq}): its title, its
 * broadcast channels, and the game's cheer talk (GET /cheer/v1/recent), newest first with the count.
 */
@RunWith(AppRunner::class)
class MatchDetailTest {
    @Test
    fun liveGameShowsTitleChannelsAndCheerTalk() {
        val screen = open("gartevex://?layer_name=matchdetail&layout_name=matchdetail_matchdetail&seq=1067")
        val texts = screen.texts()
        assertTrue(screen.dump(), texts.containsAll(listOf("Bears vs Tigers", "Main feed", "3")))
        assertTrue(screen.dump(), texts.any { it.endsWith("Two more outs, hold on") })
    }
}

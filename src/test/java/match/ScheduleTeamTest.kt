package match

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner
import start.Screen
import stubserver.StubServer

/**
 * Jobs 16, 19, 20: the schedule layer loads the whole-schedule page of the linked sport; team detail
 * loads the team's page from its info (GET /sports/v1/team/info/{seq}); the cheer-team setting shows
 * the server's leagues as tabs with their team grids, and choosing a team opens its detail.
 */
@RunWith(AppRunner::class)
class ScheduleTeamTest {
    private val base = StubServer.start()

    @Test
    fun scheduleLayerLoadsTheSportsSchedulePage() {
        val screen = Screen("gartevex://?layer_name=schedule&layout_name=schedule_all&welriTiaValue=soccer").pastPrompt()
        assertEquals(screen.dump(), base + "allschedule?welriTia=soccer", screen.webUrl())
    }

    @Test
    fun teamDetailLoadsTheTeamsPage() {
        val screen = Screen("gartevex://?layer_name=teamdetail&layout_name=teamdetail_teamdetail&seq=203").pastPrompt()
        assertEquals(screen.dump(), base + "soccer/team/203?tab=1", screen.webUrl())
    }

    @Test
    fun cheerTeamSettingShowsLeagueTabsAndOpensAChosenTeam() {
        val screen = Screen("gartevex://?layer_name=cheerteamsetting&layout_name=cheerteamsetting_cheerteamsetting").pastPrompt()
        assertTrue(screen.dump(), screen.texts().containsAll(listOf("KBO League", "K League 1", "KBL")))
        screen.clickId("cheer_team_item_layout").settle(3000)
        assertTrue(screen.dump(), Regex("${base}kbaseball/team/10\\d\\?tab=1").matches(screen.webUrl() ?: ""))
    }
}

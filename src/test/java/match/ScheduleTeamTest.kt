package match

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import app.base.BaseActivity
import home.scrollToView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import start.Screen
import stubserver.StubServer
import user.popupTexts
import user.signedIn

/** The team page's alarm switch turned on, as the page reports it: a gartevex: call with its GA event, through the page's web client. */
fun Screen.turnTeamAlarmOn(): Screen {
    val web = shown().filterIsInstance<WebView>().first()
    val url = Uri.parse("gartevex://?method=onGAEvent&params=" + Uri.encode("""{"GAEventName":"GAonMatchAlarmClick","match_alarm":{"teamNews":true}}"""))
    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
        override fun getUrl() = url
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })
    return settle(2000)
}

/**
 * The schedule layer loads the whole-schedule page of the linked sport; team detail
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

    /** A team alarm turned on asks a signed-in user whose night pushes are off to allow them; once allowed, it asks no more. */
    @Test
    fun teamAlarmOnAsksForNightPushesWhileTheyAreOff() {
        val link = "gartevex://?layer_name=teamdetail&layout_name=teamdetail_teamdetail&seq=203"
        val s = signedIn(link).turnTeamAlarmOn()
        assertTrue(s.dump(), "Also get alerts from 9 PM to 8 AM?" in s.popupTexts())
        s.touch("Allow")
        val again = Screen(link).settle(6000).turnTeamAlarmOn()
        assertFalse(again.dump(), "Night alerts" in again.popupTexts())
    }

    /** A finger on a game row of Baseball's Schedule tab (scrolled up to it, as a user's swipe does) opens that game. */
    @Test
    fun scheduleGameRowOpensTheGameByFinger() {
        val s = Screen().pastPrompt().tap("Baseball").settle(2000).tap("Schedule")
            .scrollToView("home_schedule_native_recycler", "schedule_match_item_root")
        val home = (s.view("schedule_match_item_v8") as TextView).text.toString()
        s.touchId("schedule_match_item_v8")
        assertEquals(s.dump(), "matchdetail", (s.activity as BaseActivity).getCurrentLayerName())
        assertTrue(s.dump(), home in (s.view("matchdetail_title") as TextView).text)
    }
}

package home2

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner
import start.Screen

/**
 * Jobs 11 to 15: a sport's sub tabs on the home layer, from the launcher. Each asserts what the
 * stub server's data set puts on that tab (today's KBO game is Bears 9 : 1 Eagles).
 */
@RunWith(AppRunner::class)
class HomeTabsTest {
    /** The notification prompt shows only on the first start of the test run's process. */
    private fun baseball(): Screen {
        val s = Screen().settle(4000)
        if ("OK" in s.texts()) s.click("OK").settle(4000)
        return s.tap("Baseball").settle(3000)
    }

    /** Job 11: the native monthly schedule (Baseball) lists today's games; the web one (Football) loads its schedule page. */
    @Test
    fun scheduleTabsShowTheGames() {
        val s = baseball().tap("Schedule")
        assertTrue(s.dump(), s.texts().containsAll(listOf("KBO League", "Bears", "9", "Eagles", "1")))
        s.tap("Football").tap("Schedule")
        assertTrue(s.webUrl("ui_webview_body"), s.webUrl("ui_webview_body").contains("/soccer/schedule?date="))
        assertTrue(s.webPage("ui_webview_body"), "Jeonbuk FC" in s.webPage("ui_webview_body"))
    }

    /** Job 12: the record tab loads the sport's standings page. */
    @Test
    fun recordTabLoadsTheStandings() {
        val s = baseball().tap("Record")
        assertTrue(s.webUrl("ui_webview_body"), s.webUrl("ui_webview_body").endsWith("/kbaseball/record"))
        assertTrue(s.webPage("ui_webview_body"), "Bears" in s.webPage("ui_webview_body"))
        // The home items remember a sport's last sub tab for the whole process: the next test
        // should land on Baseball's home tab.
        s.pageLoaded("ui_webview_body").tap("Home", within = "home_layer_sub_tab_layout")
    }

    /** Job 13: the video tab shows the recommended videos and, below the sort bar, the sport's video list. */
    @Test
    fun videoTabListsTheSportsVideos() {
        val s = baseball().tap("Video")
        assertTrue(s.dump(), "Highlights: Tigers vs Bears" in s.texts())
        s.settle(3000).scrollTo("home_videolist_list", 7)
        assertTrue(s.dump(), "Rookie's first home run" in s.texts())
    }

    /** Job 14: the news tab lists the day's news of the sport. */
    @Test
    fun newsTabListsTodaysNews() {
        val s = baseball().tap("News").scrollTo("home_news_recycler", 2)
        assertTrue(s.dump(), "Tigers edge Bears in a late rally" in s.texts())
    }

    /** Job 15: the team tab shows the league's teams; a team opens its detail page. */
    @Test
    fun teamTabOpensTeamDetail() {
        val s = baseball().tap("Teams").scrollTo("home_team_recycler", 1)
        assertTrue(s.dump(), "KBO League" in s.texts())
        s.scrollTo("home_team_recycler", 5).clickId("cheer_team_item_layout")
        s.view("teamdetail_layer_root")
        assertTrue(s.webPage("ui_webview_body"), "Seoul Bears" in s.webPage("ui_webview_body"))
    }
}

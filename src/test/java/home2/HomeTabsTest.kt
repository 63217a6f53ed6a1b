package home2

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import content.Content
import home.scrollTexts
import home.scrollToView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import start.Screen
import java.time.LocalDate

/**
 * A sport's sub tabs on the home layer, from the launcher. Each asserts what the
 * stub server's data set puts on that tab (today's KBO games: the live one, Tigers and Bears, then
 * Bears and Eagles at 14:00 and Tigers and Giants at 18:30; their order and scores follow the clock).
 */
@RunWith(AppRunner::class)
class HomeTabsTest {
    private fun baseball(): Screen = Screen().pastPrompt().tap("Baseball").settle(3000)

    /** The native monthly schedule (Baseball) lists today's games; the web one (Football) loads its schedule page. */
    @Test
    fun scheduleTabsShowTheGames() {
        val s = baseball().tap("Schedule")
        assertTrue(s.dump(), "KBO League" in s.texts() && s.games().isNotEmpty() && kboGames(0).containsAll(s.games()))
        s.tap("Football").tap("Schedule")
        assertTrue(s.webUrl("ui_webview_body"), s.webUrl("ui_webview_body").contains("/soccer/schedule?date="))
        // The shown page was last told it is enabled.
        val js = shadowOf(s.view("ui_webview_body") as WebView).lastEvaluatedJavascript.orEmpty()
        assertTrue(js, js.endsWith("{\"enable\":true})"))
        assertTrue(s.webPage("ui_webview_body"), "Jeonbuk FC" in s.webPage("ui_webview_body"))
    }

    /** The record tab loads the sport's standings page. */
    @Test
    fun recordTabLoadsTheStandings() {
        val s = baseball().tap("Record")
        assertTrue(s.webUrl("ui_webview_body"), s.webUrl("ui_webview_body").endsWith("/kbaseball/record"))
        assertTrue(s.webPage("ui_webview_body"), "Bears" in s.webPage("ui_webview_body"))
        // The home items remember a sport's last sub tab for the whole process: the next test
        // should land on Baseball's home tab.
        s.pageLoaded("ui_webview_body").tap("Home", within = "home_layer_sub_tab_layout")
    }

    /** The video tab shows the recommended videos and, below the sort bar, the sport's video list. */
    @Test
    fun videoTabListsTheSportsVideos() {
        val s = baseball().tap("Video")
        assertTrue(s.dump(), "Highlights: Tigers vs Bears" in s.texts())
        s.settle(3000).scrollTo("home_videolist_list", 7)
        assertTrue(s.dump(), "Rookie's first home run" in s.texts())
    }

    /** The video tab's "By date" lists the day's videos, each once. */
    @Test
    fun videoTabByDateListsEachVideoOnce() {
        val s = baseball().tap("Video").touch("By date", within = "sort_tab_layout")
        val rows = ((s.view("home_videolist_list") as RecyclerView).adapter as ListAdapter<*, *>).currentList
        val titles = rows.filterIsInstance<Content>().filter { it.viewType == 4001 }.map { it.title }
        assertTrue(titles.toString(), titles.isNotEmpty() && titles == titles.distinct())
    }

    /** A finger's tap (down, up) on a sub tab shows its page: the touch listener follows the sub tab's link to it. */
    @Test
    fun subTabsOpenByFinger() {
        val s = baseball().touch("Video", "home_layer_sub_tab_layout")
        fun selected() = (s.view("home_layer_sub_tab_layout") as TabLayout).selectedTabPosition
        assertEquals(s.dump(), 3, selected())
        s.tap("Football").touch("Schedule", "home_layer_sub_tab_layout")
        assertEquals(s.dump(), 1, selected())
        assertTrue(s.webUrl("ui_webview_body"), s.webUrl("ui_webview_body").contains("/soccer/schedule?date="))
        s.pageLoaded("ui_webview_body").touch("Home", "home_layer_sub_tab_layout")
        assertEquals(s.dump(), 0, selected())
    }

    /** The news tab lists the day's news of the sport. */
    @Test
    fun newsTabListsTodaysNews() {
        val s = baseball().tap("News").scrollTo("home_news_recycler", 2)
        assertTrue(s.dump(), "Tigers edge Bears in a late rally" in s.texts())
    }

    /** The team tab shows the league's teams, with no error block; a team opens its detail page. */
    @Test
    fun teamTabOpensTeamDetail() {
        val s = baseball().tap("Teams")
        assertTrue(s.dump(), runCatching { s.view("error_image") }.isFailure)
        s.scrollTo("home_team_recycler", 1)
        assertTrue(s.dump(), "KBO League" in s.texts())
        s.scrollTo("home_team_recycler", 5).clickId("cheer_team_item_layout")
        s.view("teamdetail_layer_root")
        s.settleUntil { runCatching { s.view("ui_webview_body") }.isSuccess }
        assertTrue(s.webPage("ui_webview_body"), "Seoul Bears" in s.webPage("ui_webview_body"))
    }

    /** A link to the team tab with a league the tab lacks shows the first league's teams. */
    @Test
    fun teamTabLinkWithAnUnknownLeagueShowsTheFirstLeague() {
        val s = Screen("gartevex://?layer_name=kbaseball&layout_name=home_team&league=nope").pastPrompt()
        s.scrollTo("home_team_recycler", 5).view("cheer_team_item_layout")
    }

    /** The home and away names of the schedule's shown match rows. */
    private fun Screen.games(): Set<List<String>> {
        fun names(id: String) = shown().filter { it.id == activity.resources.getIdentifier(id, "id", activity.packageName) }.map { (it as TextView).text.toString() }
        return names("schedule_match_item_v8").zip(names("schedule_match_item_v11")) { home, away -> listOf(home, away) }.toSet()
    }

    /** The KBO games of the day [offset] days from today in the stub's data: its pairs repeat every nine days; today also has the live game. */
    private fun kboGames(offset: Int) = when (Math.floorMod(offset, 9)) {
        0 -> setOf(listOf("Tigers", "Giants"), listOf("Bears", "Eagles"), listOf("Tigers", "Bears"))
        3 -> setOf(listOf("Tigers", "Eagles"), listOf("Giants", "Bears"))
        else -> setOf(listOf("Tigers", "Bears"), listOf("Giants", "Eagles"))
    }

    /** A day of the date strip or of the month picker (touched by finger, inside the popup) shows its games; "›" stops at the last month with games. */
    @Test
    fun scheduleCalendarShowsTheChosenDaysGames() {
        val s = baseball().tap("Schedule")
        val today = LocalDate.now()
        // a day of this month below 23, which the picker's leading days of the month before never repeat
        val offset = when { today.dayOfMonth <= 3 -> 3; today.dayOfMonth <= 25 -> -3; else -> -12 }
        val day = today.plusDays(offset.toLong()).dayOfMonth
        (s.view("calendar_recycler") as RecyclerView).scrollToPosition(day - 1)
        s.settle(500).tap(day.toString(), within = "calendar_recycler").settle(2000)
        assertTrue(s.games().toString() + s.dump(), s.games().isNotEmpty() && kboGames(offset).containsAll(s.games()))
        s.touchId("calendar_btn_show_calendarpopup").settle(1000)
        assertTrue(s.dump(), s.shown(s.view("calendar_view")).filterIsInstance<TextView>().map { it.text.toString() }.containsAll(listOf("1", "28", "Today")))
        s.touch("Today", within = "footer_layout").settle(2000)
        assertTrue(s.games().toString() + s.dump(), s.games().isNotEmpty() && kboGames(0).containsAll(s.games()))
        s.touchId("calendar_btn_show_calendarpopup").settle(1000).touch(day.toString(), within = "calendar_view").settle(2000)
        assertTrue(s.games().toString() + s.dump(), s.games().isNotEmpty() && kboGames(offset).containsAll(s.games()))
        repeat(3) { s.touchId("calendar_btn_next_month").settle(1500) }
        val last = today.plusDays(15)
        // the month of the last game; its first game day shows, or today's games when that is this month
        val first = if (last.month == today.month) 0 else (-15..15 step 3).first { today.plusDays(it.toLong()).month == last.month }
        assertEquals(s.dump(), "%d.%02d".format(last.year, last.monthValue), (s.view("calendar_yearMonth") as TextView).text.toString())
        assertTrue(s.games().toString() + s.dump(), s.games().isNotEmpty() && kboGames(first).containsAll(s.games()))
    }

    /** The month picker's header names the month it shows (today's, as it opens). */
    @Test
    fun scheduleMonthPickerNamesItsMonth() {
        val s = baseball().tap("Schedule").touchId("calendar_btn_show_calendarpopup").settle(1000)
        val today = LocalDate.now()
        assertEquals(s.dump(), "%d.%02d".format(today.year, today.monthValue), (s.view("month_text") as TextView).text.toString())
    }

    /** The news tab's "Most viewed" and "Latest" change the order of the day's news (the stub counts views by its comments). */
    @Test
    fun newsSortChangesTheOrder() {
        val s = baseball().tap("News")
        fun first() = s.scrollTo("home_news_recycler", 4).shown(s.view("home_news_recycler")).filterIsInstance<TextView>().map { it.text.toString() }
            .first { it == "Tigers edge Bears in a late rally" || it == "Rain delays the evening game by an hour" }
        assertEquals(s.dump(), "Tigers edge Bears in a late rally", first())
        s.scrollTo("home_news_recycler", 0).tap("Most viewed").settle(2000)
        assertEquals(s.dump(), "Rain delays the evening game by an hour", first())
        s.scrollTo("home_news_recycler", 0).tap("Latest").settle(2000)
        assertEquals(s.dump(), "Tigers edge Bears in a late rally", first())
    }

    /** The main tab and the sub tab that show. */
    private fun Screen.tabs() = listOf((view("home_layer_pager") as ViewPager2).currentItem, (view("home_layer_sub_tab_layout") as TabLayout).selectedTabPosition)

    /** Basketball's "Latest videos" more opens Basketball's Video tab (its fourth sub tab), on the newest video's theme. */
    @Test
    fun basketballVideoModuleMoreOpensItsVideoTab() {
        val s = Screen().pastPrompt().tap("Basketball").settle(3000).scrollToView("home_typehome_list", "home_module_video_one_more_layout")
        s.touch("More", within = "home_module_video_one_more_layout").settle(3000)
        assertEquals(s.dump(), listOf(3, 3), s.tabs())
        assertTrue(s.dump(), s.scrollTexts("home_videolist_list").containsAll(listOf("Game highlights", "Highlights: Sonics vs Knights")))
    }

    /** The video module's more opens the Video tab on the theme list when that tab was shown before. */
    @Test
    fun videoModuleMoreOpensTheThemeOfAShownVideoTab() {
        val s = baseball().tap("Video").tap("Home", within = "home_layer_sub_tab_layout").scrollToView("home_typehome_list", "home_module_video_one_more_layout")
        s.touch("More", within = "home_module_video_one_more_layout").settle(3000)
        assertTrue(s.dump(), "Game highlights" in s.scrollTexts("home_videolist_list"))
    }

    /** A video's word "Video", tapped by finger, opens its sport's Video tab. */
    @Test
    fun videoDetailsVideoWordOpensItsSportsVideoTab() {
        val s = Screen("gartevex://?layer_name=videodetail&layout_name=videodetail_videodetail&seq=7008").pastPrompt().touch("Video")
        assertEquals(s.dump(), listOf(3, 3), s.tabs())
    }
}

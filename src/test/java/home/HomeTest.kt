/*
 * Robolectric UI tests that start the app under AppRunner, drive it through Screen (taps, finger
 * touches, swipes, scrolls and settle waits) and check what the home layer shows against the stub
 * server's data. Signed-in cases fetch tokens from the stub's Google token endpoint and store them
 * in LoginManager, and each clears both tokens in a finally block so later tests start signed out.
 * Opened layers are checked through BaseActivity.getCurrentLayerName, and a view's absence is
 * checked as a view() lookup that fails inside runCatching.
 */
package home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.login.LoginManager
import content.textsIn
import org.json.JSONObject
import start.AppRunner
import stubserver.StubServer
import java.net.URL
import start.Screen
import home2.scrollTo

/** The home layer's frame, the global tab, the sport home feed and its modules. */
@RunWith(AppRunner::class)
class HomeTest {
    /**
     * Resolves the id name at run time and reads that TextView inside the given row; a missing
     * view gives the string "null" through toString instead of failing.
     */
    private fun Screen.textOf(row: android.view.View, id: String) =
        row.findViewById<TextView>(activity.resources.getIdentifier(id, "id", activity.packageName))?.text.toString()

    /**
     * Page 0 is the global tab and the sport tabs follow, so Baseball is 1 and Football 2, as the
     * first test shows.
     */
    private fun Screen.page() = (view("home_layer_pager") as ViewPager2).currentItem

    @Test
    fun frameSwitchesTabsBySwipeAndLogoAndOpensSearchAndMyPage() {
        val s = Screen().pastPrompt()
        assertTrue(s.dump(), s.texts().containsAll(listOf("Home", "Baseball", "Football", "Basketball")))
        // Tapping a sport's tab moves the pager to it and shows that sport's sub tabs.
        s.tap("Baseball").settle(1000)
        assertEquals(s.dump(), 1, s.page())
        assertTrue(s.dump(), s.texts().containsAll(listOf("Schedule", "Record", "Teams")))
        // One leftward swipe moves one page on, and the top tab layout follows the pager to
        // position 2.
        s.swipe("home_layer_pager")
        assertEquals(s.dump(), 2, s.page())
        assertEquals(2, (s.view("home_layer_main_tab_layout") as TabLayout).selectedTabPosition)
        s.clickId("home_layer_icon_logo").settle(1000)
        assertEquals(s.dump(), 0, s.page())
        s.clickId("home_layer_icon_btn_search").settle(1000)
        // view() throws when nothing matches, so this bare lookup asserts that search opened; the
        // same holds for my page below.
        s.view("search_layout_back")
        s.back().clickId("home_layer_icon_btn_menu").settle(1000)
        s.view("mypage_layout_root")
    }

    @Test
    fun globalTabShowsTheAllSportsFeed() {
        val s = Screen().pastPrompt()
        assertTrue(s.dump(), runCatching { s.view("home_globalhome_error_layout") }.isFailure)
        // The list only binds rows near the screen, so texts are gathered while scrolling to its
        // end.
        val seen = s.scrollTexts("home_globalhome_list")
        assertTrue(seen.toString(), seen.containsAll(listOf("Tigers edge Bears in a late rally", "Best dunk of the season", "Derby day")))
    }

    /** Signs google-fan in as a stored session does: the server's tokens for the account. */
    private fun signInGoogleFan() {
        // The stub must be running before baseUrl is read; the reply nests both tokens under
        // result.token.
        StubServer.start()
        val reply = JSONObject(URL(StubServer.baseUrl() + "user/v1/token/google?snsAccessToken=google-fan").readText())
        val token = reply.getJSONObject("result").getJSONObject("token")
        LoginManager.getInstance().saveAccessToken(token.getString("accessToken"))
        LoginManager.getInstance().saveRefreshToken(token.getString("refreshToken"))
    }

    @Test
    fun signedInUserSeesTodaysGamesOfTheCheerTeamsInAPopup() {
        // Signing in before the Screen starts means the app starts with a stored session.
        signInGoogleFan()
        try {
            val s = Screen().pastPrompt()
            val games = s.view("popupglobal_team_subscription_banner_info_list") as RecyclerView
            // Reads home and away team names per shown row; comparing as a set ignores the row
            // order.
            val names = (0 until games.childCount).map { row -> listOf("home", "away").map { s.textOf(games.getChildAt(row), "globalhome_almelio_popup_text_${it}_name") } }
            assertEquals(s.dump(), setOf(listOf("Bears", "Tigers"), listOf("Giants", "Tigers")), names.toSet())
            assertTrue(s.dump(), "TigersFan, follow your teams to get their news." in s.texts())
        } finally {
            // In finally so a failed assertion still leaves no session for the next test.
            LoginManager.getInstance().clearAccessToken()
            LoginManager.getInstance().clearRefreshToken()
        }
    }

    /** The games popup that comes while my page is over home waits for home to be in front; its Close closes it there. */
    @Test
    fun gamesPopupWaitsUntilHomeIsInFront() {
        val s = Screen().pastPrompt()
        // Here the sign-in comes after the start, so the start shows no games popup; the refresh
        // below reloads home with the session.
        signInGoogleFan()
        try {
            val refresh = s.view("home_globalhome_refresh") as SwipeRefreshLayout
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // My page is opened right after the refresh, so the popup's reply comes while home is
            // covered; the next line checks that it did not show then.
            s.clickId("home_layer_icon_btn_menu").settle(3000)
            assertTrue(s.dump(), runCatching { s.view("popupglobal_team_subscription_banner_btn_ok") }.isFailure)
            // Back on home, the popup shows and its OK closes it.
            s.back().settle(2000).clickId("popupglobal_team_subscription_banner_btn_ok").settle(1000)
            assertTrue(s.dump(), s.view("home_layer_pager").isShown && runCatching { s.view("popupglobal_team_subscription_banner_btn_ok") }.isFailure)
        } finally {
            LoginManager.getInstance().clearAccessToken()
            LoginManager.getInstance().clearRefreshToken()
        }
    }

    /** "Don't show today" on the games popup keeps it away on the next start that day. */
    @Test
    fun gamesPopupClosedForTheDayStaysAwayOnTheNextStart() {
        signInGoogleFan()
        try {
            Screen().pastPrompt().touch("Don't show today")
            // A second Screen is a new start; waiting for the Baseball tab and then four seconds
            // gives the popup time to show if it were going to.
            val s = Screen().waitFor("Baseball").settle(4000)
            assertTrue(s.dump(), s.view("home_layer_pager").isShown && runCatching { s.view("popupglobal_team_subscription_banner_btn_ok") }.isFailure)
        } finally {
            LoginManager.getInstance().clearAccessToken()
            LoginManager.getInstance().clearRefreshToken()
        }
    }

    @Test
    fun sportHomeShowsItsOwnFeedAndRefreshes() {
        val s = Screen().pastPrompt()
        s.tap("Baseball").settle(2000)
        val seen = s.scrollTexts("home_typehome_list")
        assertTrue(seen.toString(), seen.containsAll(listOf("KBO League standings", "KBO League", "Player of the week", "Rookie's first home run")))
        // An item of the global feed must be absent from Baseball's own feed.
        assertTrue(seen.toString(), "Best dunk of the season" !in seen)
        // Refreshing false after the settle shows that the reload finished and the list is back.
        val refresh = s.pull("home_typehome_refresh").view("home_typehome_refresh") as SwipeRefreshLayout
        assertTrue(s.dump(), !refresh.isRefreshing && s.view("home_typehome_list").isShown)
    }

    @Test
    fun feedModulesOpenSearchPollAndMatchDetail() {
        val s = Screen().pastPrompt()
        // Expanding the hot keyword module and tapping a keyword opens search with it.
        s.clickId("home_gartevex_hot_extend_layout").tap("Tigers").settle(1000)
        s.view("search_layout_back")
        val list = s.back().settle(1000).view("home_globalhome_list") as RecyclerView
        // The poll item is brought to the list's top so the finger touch lands on it.
        s.scrollToView("home_globalhome_list", "poll_common_holder_item_content_layout").touchId("poll_common_holder_item_content_layout").settle(2000)
        assertEquals(s.dump(), "poll", (s.activity as BaseActivity).getCurrentLayerName())
        s.back().settle(1000)
        // The live match module is near the top, so the list returns to position 0 before its team
        // name is touched.
        list.scrollToPosition(0)
        s.settle(500).touchId("home_module_live_match_item_home_team_name").settle(2000)
        assertEquals(s.dump(), "matchdetail", (s.activity as BaseActivity).getCurrentLayerName())
    }

    private fun Screen.layer() = (activity as BaseActivity).getCurrentLayerName()

    @Test
    fun bannerModuleOpensItsPage() {
        val s = Screen().pastPrompt().clickId("home_module_banner_image").settle(2000)
        assertEquals(s.dump(), "web", s.layer())
    }

    @Test
    fun newsModuleRowOpensTheNewsDetail() {
        val s = Screen().pastPrompt().scrollToView("home_globalhome_list", "home_module_news_default_one_list")
        // Limiting the tap to the module's list keeps it off the same title shown elsewhere in the
        // feed.
        s.tap("Tigers edge Bears in a late rally", within = "home_module_news_default_one_list").settle(2000)
        assertEquals(s.dump(), "newsdetail", s.layer())
    }

    @Test
    fun videoModuleRowOpensTheVideoDetail() {
        val s = Screen().pastPrompt().scrollToView("home_globalhome_list", "home_module_video_one_list")
        s.tap("Highlights: Tigers vs Bears", within = "home_module_video_one_list").settle(2000)
        assertEquals(s.dump(), "videodetail", s.layer())
    }

    @Test
    fun liveModuleMoreOpensAllSchedules() {
        val s = Screen().pastPrompt().touch("Full schedule").settle(2000)
        assertEquals(s.dump(), "schedule", s.layer())
        // The all-sports schedule is the schedule layer's web page, asked for with welriTia=all.
        assertTrue(s.webUrl().toString(), s.webUrl()!!.endsWith("/allschedule?welriTia=all"))
    }

    /** The video module's "more" opens the Video tab of its newest video's sport on that video's theme, from the global feed and a sport's. */
    @Test
    fun videoModuleMoreOpensTheVideoTab() {
        val s = Screen().pastPrompt()
        // A popup may cover home at start; it is closed only when a Close text shows.
        if ("Close" in s.texts()) s.click("Close")
        s.tap("Baseball").settle(2000).scrollToView("home_typehome_list", "home_module_video_one_more_layout")
        s.touch("More", within = "home_module_video_one_more_layout").settle(3000)
        val seen = s.scrollTexts("home_videolist_list")
        assertTrue(seen.toString(), seen.containsAll(listOf("Game highlights", "Highlights: Tigers vs Bears")))
        s.clickId("home_layer_icon_logo").settle(1000).scrollToView("home_globalhome_list", "home_module_video_one_more_layout")
        s.touch("More", within = "home_module_video_one_more_layout").settle(3000)
        // From the global feed, More switches the pager to the newest video's sport (page 1) and
        // selects its sub tab 3.
        assertEquals(s.dump(), 1, s.page())
        assertEquals(s.dump(), 3, (s.view("home_layer_sub_tab_layout") as TabLayout).selectedTabPosition)
    }

    @Test
    fun teamRankModuleMoreOpensTheRecordTab() {
        val s = Screen().pastPrompt().tap("Baseball").settle(2000).scrollToView("home_typehome_list", "home_module_teamrank_one_more_layout")
        s.touch("More", within = "home_module_teamrank_one_more_layout").settle(2000)
        // The team rank module's More selects sub tab 2 of the sport.
        assertEquals(s.dump(), 2, (s.view("home_layer_sub_tab_layout") as TabLayout).selectedTabPosition)
    }

    @Test
    fun cheerTeamModuleOpensTheTeamSetting() {
        val s = Screen().pastPrompt().tap("Baseball").settle(2000).scrollToView("home_typehome_list", "home_module_cheer_team_btn_set")
        s.touch("My teams").settle(2000)
        assertEquals(s.dump(), "cheerteamsetting", s.layer())
    }

    @Test
    fun contentGroupModulesOpenTheirItemsAndTheGroup() {
        val s = Screen().pastPrompt().scrollToView("home_globalhome_list", "photo_top_grid_layout_1")
        // A photo opens the photo viewer (evleza) on that photo; "View all" then opens the whole
        // group (syrotec).
        s.touch("First pitch").settle(2000)
        assertEquals(s.dump(), "evleza", s.layer())
        assertTrue(s.dump(), "First pitch" in s.textsIn("evleza_layer_root"))
        s.back().settle(1000).scrollToView("home_globalhome_list", "btn_viewall_layout").touch("View all").settle(2000)
        assertEquals(s.dump(), "syrotec", s.layer())
        assertTrue(s.dump(), s.textsIn("syrotec_layer_root").containsAll(listOf("First pitch", "Walk-off celebration")))
        s.back().settle(1000).scrollToView("home_globalhome_list", "home_module_contents_group_video_item_one")
        // A video item of a content group opens the video detail, not the group.
        s.touch("Rookie's first home run").settle(2000)
        assertEquals(s.dump(), "videodetail", s.layer())
    }

    @Test
    fun eventModuleOpensTheEvent() {
        val s = Screen().pastPrompt().scrollToView("home_globalhome_list", "home_module_event_pager_image")
        s.clickId("home_module_event_pager_image").settle(2000)
        assertEquals(s.dump(), "web", s.layer())
        // The event module's More leads to my page, not to an event list.
        s.back().settle(1000).touch("More", within = "home_module_event_more_layout").settle(2000)
        assertEquals(s.dump(), "mypage", s.layer())
    }

    /** At any hour, images come from the stub's CDN paths (none with the address doubled), and today's news is dated before now. */
    @Test
    fun imagesLoadFromTheCdnAndTodaysNewsIsInThePast() {
        // Counted before the start so that only this test's image requests are checked.
        val before = StubServer.imageRequests().size
        val s = Screen().pastPrompt().tap("Baseball").settle(2000).tap("News").scrollTo("home_news_recycler", 2)
        val images = StubServer.imageRequests().drop(before)
        // A doubled address would not begin with /img/, so every path must start with it, and at
        // least one must be a team image.
        assertTrue(images.toString(), images.any { it.startsWith("/img/team/") } && images.all { it.startsWith("/img/") })
        // A date in the future would read as a negative count such as "-5 minutes ago", which the
        // regex rejects.
        assertTrue(s.dump(), "Tigers edge Bears in a late rally" in s.texts() && s.texts().none { it.matches(Regex("-\\d+ .*ago")) })
    }
}

package user

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.tabs.TabLayout
import home.HomeItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner
import start.Screen

/** My page's sub-screens (events, FAQ, notices) open with the server's data, and log out; the start page. */
@RunWith(AppRunner::class)
class MyPageScreensTest {
    private val mypage = "gartevex://?layer_name=mypage&layout_name=mypage_mypage"

    /** Events: the ongoing tab lists the server's running events, not the ended ones. */
    @Test
    fun eventsListTheOngoingEvents() {
        val s = signedIn(mypage).clickId("mypage_event_layout").settle(3000)
        assertTrue(s.dump(), "Opening week quiz" in s.texts() && "Spring photo contest" !in s.texts())
    }

    /** A finger on "OK" of the ended event's popup closes it over the Ended tab. */
    @Test
    fun endedEventPopupClosesOnOk() {
        val s = signedIn(mypage).clickId("mypage_event_layout").settle(3000).touch("Ended").touch("Spring photo contest").touch("OK")
        assertTrue(s.dump(), "This event has ended." !in s.texts() && "Spring photo contest" in s.texts())
    }

    /**
     * Settings shows its title and rows, and a finger on "Push notifications" or "Marketing notifications" opens its
     * switches; back on my page (which asks for its banner again), a tap on the words "Customer service" opens the
     * customer centre under its title → a finger on "FAQ": a category lists its questions; a question opens its
     * detail and page.
     */
    @Test
    fun faqListAndDetail() {
        val s = signedIn(mypage).clickId("mypage_btn_setting").settle(2000)
        assertTrue(s.dump(), s.texts().containsAll(listOf("Settings", "Video settings")))
        assertTrue(s.dump(), "Night alerts" in s.touch("Push notifications").texts())
        assertTrue(s.dump(), "Marketing consent" in s.back().touch("Marketing notifications").texts())
        s.back().back().settle(3000).tap("Customer service")
        assertEquals(s.dump(), "Customer service", (s.view("mypage_customer_top_title") as TextView).text.toString())
        s.touch("FAQ").settle(3000)
        assertTrue(s.dump(), s.texts().containsAll(listOf("How do I change my nickname?", "How do I withdraw?")))
        s.tap("How do I withdraw?")
        assertEquals(s.dump(), "How do I withdraw?", (s.view("mypage_faq_detail_faq_title") as TextView).text.toString())
        assertTrue(s.webUrl(), s.webUrl()!!.endsWith("/faq/2"))
    }

    /** Terms and policies: a finger on "Terms of service" opens its page. */
    @Test
    fun termsOfServiceOpensItsPage() {
        val s = open("gartevex://?layer_name=mypage&layout_name=mypage_policy").touch("Terms of service")
        assertTrue(s.webUrl(), s.webUrl()!!.endsWith("/policy/terms"))
    }

    /** Company info: each row's label stands just before the value it names. */
    @Test
    fun companyInfoRowsNameTheirValues() {
        val t = open(mypage).tap("Company info").texts()
        val rows = listOf("Service" to "Gartevex", "Company" to "Gartevex Corp.", "CEO" to "Jane Doe", "Address" to "1 Stadium Road, Seoul",
            "Email" to "help@gartevex.example", "Business registration number" to "000-00-00000")
        assertTrue(t.toString(), rows.all { (label, value) -> t.indexOf(label) >= 0 && t.indexOf(value) == t.indexOf(label) + 1 })
    }

    /** Notices: a notice opens its detail with the server's subject and its page. */
    @Test
    fun noticeOpensItsDetail() {
        val s = signedIn(mypage).clickId("mypage_notice_layout").settle(3000).tap("Baseball playoffs schedule")
        assertEquals(s.dump(), "Baseball playoffs schedule", (s.view("mypage_notice_detail_notice_title") as TextView).text.toString())
        assertTrue(s.webUrl(), s.webUrl()!!.endsWith("/notice/3"))
    }

    /** Log out: my page shows the signed-out state (no followed team), with no error popup. */
    @Test
    fun logOutShowsTheSignedOutPage() {
        val s = signedIn(mypage).clickId("mypage_bot_login_n_logout").clickId("popupdialog_yes_no_btn_positive").settle(3000)
        assertEquals(emptyList<String>(), s.popupTexts())
        assertTrue(s.dump(), "Log in" in s.texts() && "GoalKeeper" !in s.texts() && "Jeonbuk FC" !in s.texts())
    }

    /** Settings → "Log out" → "Log out": Settings closes, and my page shows the signed-out state with no followed team. */
    @Test
    fun logOutFromSettingsClosesIt() {
        val s = signedIn(mypage).touchId("mypage_btn_setting").touch("Log out", within = "mypage_setting_layout_root")
            .touchId("popupdialog_yes_no_btn_positive").settle(3000)
        assertTrue(s.dump(), "Log in, please" in s.texts() && "Settings" !in s.texts() && "Jeonbuk FC" !in s.texts())
    }

    /** Settings → "Start page" → Basketball → OK: the row reads it, and a new start from the launcher opens Basketball's tab. */
    @Test
    fun startPageOpensOnANewStart() {
        val s = open(mypage).touchId("mypage_btn_setting").touch("Start page").touch("Basketball").touch("OK")
        assertTrue(s.dump(), "Basketball" in s.texts())
        val tabs = Screen().settle(6000).view("home_layer_main_tab_layout") as TabLayout
        assertEquals("Basketball", (tabs.getTabAt(tabs.selectedTabPosition)!!.customView!!.tag as HomeItem).getLabel())
    }

    /** My page's team row, scrolled up to as a user's swipe does: a finger on it opens that team's page. */
    @Test
    fun teamRowOpensItsTeamByFinger() {
        val s = signedIn(mypage)
        val row = s.view("mypage_team_subscribe_item_layout")
        var scroll = row.parent
        while (scroll !is NestedScrollView) scroll = scroll.parent
        scroll.scrollBy(0, IntArray(2).also { row.getLocationInWindow(it) }[1] - 100)
        s.settle(500).touchId("mypage_team_subscribe_item_layout")
        assertTrue(s.webUrl(), s.webUrl()!!.endsWith("/soccer/team/202?tab=1"))
    }
}

package match

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer
import start.AppRunner
import start.Screen
import user.signedIn

/**
 * Job 18 on the live match detail: the cheer talk written through the input popup and another
 * user's message reported; the live player's events reaching the screen (its MatchViewBridge).
 */
@RunWith(AppRunner::class)
class LiveMatchTest {
    private val link = "gartevex://?layer_name=matchdetail&layout_name=matchdetail_matchdetail&seq=1067"

    @Test
    fun signedInUserWritesAndReportsCheerTalk() {
        val screen = signedIn(link)
        screen.tap(screen.texts().first { it.endsWith("Two more outs, hold on") }).tap("Report", "option_list")
            .tap("Spam or ads", "popupdialog_report_talk_spamming_layout").clickId("popupdialog_report_talk_btn_report")
        // The server keeps the report: the game opened again shows the message as reported by this user.
        val again = Screen(link).settle(6000)
        assertEquals(again.dump(), "Hide", (again.view("cheer_talk_item_btn_show_msg") as android.widget.TextView).text.toString())

        again.clickId("cheer_talk_view_text_input_layout")
            .type("popupdialog_inputtext", "Keep swinging, Bears").clickId("popupdialog_inputtext_ok").settle(3000)
        val talks = again.shown(again.view("cheer_talk_view_list")).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        assertTrue(again.dump(), talks.first { it.isNotBlank() }.endsWith("Keep swinging, Bears"))
    }

    @Test
    fun playerErrorAndFullScreenReachTheScreen() {
        StubServer.setStreamsDown(true)
        val screen = signedIn(link).settle(10000)
        // The stream fails (the server serves none): the player shows the error message.
        assertTrue(screen.dump(), screen.texts().any { it.startsWith("This video can't be played.") })
        val controller = screen.view("matchdetail_cudo_player_controller") as kr.co.solrolio.spplayer.view.contoller.SpControllerView
        // The other games list holds the day's other games; tapping one changes the match.
        controller.setControllerShown(true)
        screen.settle(100).clickId("tv_other_game").tap("Eagles", "other_play_list").settle(6000)
        assertEquals(screen.dump(), "Eagles vs Bears", (screen.view("matchdetail_title") as android.widget.TextView).text.toString())
        // The window brightness a device reports (the full-screen gesture handler reads it).
        android.provider.Settings.System.putInt(screen.activity.contentResolver, "screen_brightness", 128)
        controller.setControllerShown(true)
        screen.settle(100).clickId("iv_rotate_btn")
        assertEquals(screen.dump(), null, screen.webUrl())
    }
}

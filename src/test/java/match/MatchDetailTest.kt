package match

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginManager
import app.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kr.co.solrolio.spplayer.player.SpPlayerView
import org.junit.runner.RunWith
import start.AppRunner
import start.Screen
import stubserver.StubServer
import user.signedIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * A link opens the match detail of a live game (GET /sports/v1/game/{seq}): its title, its
 * broadcast channels, the game's page (its tabs and game data) on its link tab (cheer talk), the game's
 * cheer talk (GET /cheer/v1/recent), newest first with the count, and the player playing the first channel's live stream.
 * The live player's controller shows on a tap with the game's title; lock leaves only the
 * unlock button; audio mode shows its label.
 */
@RunWith(AppRunner::class)
class MatchDetailTest {
    @Test
    fun liveGameShowsTitleChannelsAndCheerTalk() {
        val screen = Screen("gartevex://?layer_name=matchdetail&layout_name=matchdetail_matchdetail&seq=1067").pastPrompt()
        val texts = screen.texts()
        assertTrue(screen.dump(), texts.containsAll(listOf("Bears vs Tigers", "Main feed", "3")))
        assertTrue(screen.dump(), texts.any { it.endsWith("Two more outs, hold on") })
        assertEquals(screen.dump(), StubServer.start() + "kbaseball/game/1067?tab=2", screen.webUrl())
        val player = (screen.view("matchdetail_cudo_playerview") as SpPlayerView).exoPlayer!!
        assertEquals(StubServer.start() + "live/1067/1/index.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(screen.dump(), player.isPlaying)
    }

    @Test
    fun livePlayerControllerLocksAndSwitchesToAudioMode() {
        val screen = Screen("gartevex://?layer_name=matchdetail&layout_name=matchdetail_matchdetail&seq=1067").pastPrompt()
        screen.tapVideo()
        assertTrue(screen.dump(), "Tigers vs Bears" in screen.texts())
        screen.clickId("iv_lock_btn")
        assertTrue(screen.dump(), "Unlock" in screen.texts() && "Tigers vs Bears" !in screen.texts())
        screen.clickId("tv_unlock_btn").clickId("iv_audio_mode_btn")
        assertTrue(screen.dump(), screen.texts().containsAll(listOf("Audio mode", "Tigers vs Bears")))
    }

    /** A finger on the cheer talk's input of a signed-out user ("Log in to write a cheer message") opens the login page. */
    @Test
    fun cheerTalkInputOpensLoginByFinger() {
        val screen = Screen("gartevex://?layer_name=matchdetail&layout_name=matchdetail_matchdetail&seq=1067").pastPrompt()
        screen.touch("Log in to write a cheer message")
        assertEquals(screen.dump(), "login", (screen.activity as BaseActivity).getCurrentLayerName())
    }

    /**
     * With more talks than a page (20), "More talks" ends the list; a finger on it adds the older talk below, and no "More talks" shows then.
     * The self-refresh is stopped first, as its page could land at any moment and move the list back to the top.
     */
    @Test
    fun moreTalksByFingerAddsOlderTalks() {
        val link = "gartevex://?layer_name=matchdetail&layout_name=matchdetail_matchdetail&seq=1068"
        signedIn(link)
        repeat(20) {
            (URL(StubServer.start() + "cheer/v1/create?gameSeq=1068&text=Derby+talk+$it").openConnection() as HttpURLConnection)
                .apply { requestMethod = "POST"; setRequestProperty("Authorization", "Bearer " + LoginManager.getInstance().accessToken) }.responseCode
        }
        val screen = Screen(link).settle(4000)
        val list = screen.view("cheer_talk_view_list") as RecyclerView
        fun talks() = screen.shown(list).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }
        screen.settleUntil { talks().isNotEmpty() }.touchId("cheer_talk_view_btn_autoupdate")
        list.scrollBy(0, 99999)
        assertTrue(screen.dump(), talks().takeLast(2).let { it[0].endsWith("Derby talk 0") && it[1] == "More talks" })
        screen.touch("More talks").settleUntil { "More talks" !in talks() }
        assertTrue(screen.dump(), "More talks" !in talks() && talks().last().endsWith("Great atmosphere tonight"))
    }

    /** The session ended elsewhere and the token ran out: the talk's refresh, tapped by finger, says that it failed. */
    @Test
    fun talkRefreshWithAnEndedSessionSaysItFailed() {
        val screen = signedIn("gartevex://?layer_name=matchdetail&layout_name=matchdetail_matchdetail&seq=1068")
        screen.settleUntil { screen.texts().any { it.endsWith("Great atmosphere tonight") } }
        (URL(StubServer.start() + "user/v1/logout?refreshToken=" + LoginManager.getInstance().getRefreshToken()).openConnection() as HttpURLConnection).responseCode
        LoginManager.getInstance().saveAccessTokenExpireMillis(1)
        fun failed() = screen.texts().any { it.endsWith("(Code : 200004)") }
        screen.touchId("cheer_talk_view_btn_refresh").settleUntil { failed() }
        assertTrue(screen.dump(), failed())
    }

    /** The header's word "Schedule", tapped by finger, opens the whole schedule of the game's sport. */
    @Test
    fun scheduleWordOpensTheSportsScheduleByFinger() {
        val screen = Screen("gartevex://?layer_name=matchdetail&layout_name=matchdetail_matchdetail&seq=1067").pastPrompt()
        screen.touch("Schedule")
        assertEquals(screen.dump(), StubServer.start() + "allschedule?welriTia=kbaseball", screen.webUrl())
    }

    /** A finger dragged down over the game's page, where no refresh layout holds content, leaves the page open. */
    @Test
    fun dragOverTheGamePageKeepsItOpen() {
        val screen = Screen("gartevex://?layer_name=matchdetail&layout_name=matchdetail_matchdetail&seq=1068").pastPrompt()
        val root = screen.view("matchdetail_title").rootView
        val time = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 250f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)) {
            MotionEvent.obtain(time, time, action, 150f, y, 0).also { root.dispatchTouchEvent(it) }.recycle()
        }
        assertEquals(screen.dump(), "matchdetail", (screen.settle(500).activity as BaseActivity).getCurrentLayerName())
    }

    /** Full screen hides the channel list; the game's refresh (every 30 s) leaves it hidden under the player. */
    @Test
    fun fullScreenKeepsTheChannelListHiddenThroughARefresh() {
        val screen = Screen("gartevex://?layer_name=matchdetail&layout_name=matchdetail_matchdetail&seq=1067").pastPrompt()
        // The window brightness a device reports (the full-screen gesture handler reads it).
        android.provider.Settings.System.putInt(screen.activity.contentResolver, "screen_brightness", 128)
        screen.tapVideo().clickId("iv_rotate_btn").settle(15000)
        val channels = screen.shown().filter { runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == "matchdetail_broadcast_channel_list" }
        assertTrue(screen.dump(), channels.isEmpty())
    }
}

/** A finger's tap at the centre of the live video, read before the shown controller hides itself (3 s). */
internal fun Screen.tapVideo(): Screen = touchId("matchdetail_cudo_playerview", 100)

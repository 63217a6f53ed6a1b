package match

import android.app.Notification
import androidx.test.platform.app.InstrumentationRegistry
import com.fensatra.gartevex.service.AudioService
import com.google.android.exoplayer2.ExoPlayer
import kr.co.solrolio.spplayer.player.SpPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import start.AppRunner
import start.Screen
import user.signedIn

/**
 * On the live match detail: the cheer talk written through the input popup and another
 * user's message reported; the live player's events reaching the screen (its MatchViewBridge); leaving
 * the app during a live game (picture-in-picture, or the background audio in audio mode).
 */
@RunWith(AppRunner::class)
class LiveMatchTest {
    private val link = "gartevex://?layer_name=matchdetail&layout_name=matchdetail_matchdetail&seq=1067"

    @Test
    fun signedInUserWritesAndReportsCheerTalk() {
        val screen = signedIn(link)
        screen.touch(screen.texts().first { it.endsWith("Two more outs, hold on") }).tap("Report", "option_list")
            .tap("Spam or ads", "popupdialog_report_talk_spamming_layout").clickId("popupdialog_report_talk_btn_report")
        // The server keeps the report: the game opened again shows the message as reported by this user.
        val again = Screen(link).settle(6000)
        assertEquals(again.dump(), "Hide", (again.view("cheer_talk_item_btn_show_msg") as android.widget.TextView).text.toString())
        // A finger on "Hide" shows the reported notice in its place (auto-update is paused, as its reload shows the server's state).
        again.clickId("cheer_talk_view_btn_autoupdate").touchId("cheer_talk_item_btn_show_msg", 500)
        assertEquals(again.dump(), "Show reported talk", (again.view("cheer_talk_item_btn_show_msg") as android.widget.TextView).text.toString())
        again.clickId("cheer_talk_view_btn_autoupdate")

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
        // The other games list holds the day's other games; tapping one changes the match.
        screen.tapVideo().clickId("tv_other_game").tap("Eagles", "other_play_list").settle(6000)
        assertEquals(screen.dump(), "Eagles vs Bears", (screen.view("matchdetail_title") as android.widget.TextView).text.toString())
        // The window brightness a device reports (the full-screen gesture handler reads it).
        android.provider.Settings.System.putInt(screen.activity.contentResolver, "screen_brightness", 128)
        screen.tapVideo().clickId("iv_rotate_btn")
        assertEquals(screen.dump(), null, screen.webUrl())
    }

    @Test
    fun leavingALiveGameGoesToPictureInPictureOrOnAsAudio() {
        val screen = Screen(link.replace("1067", "1068")).pastPrompt().settle(4000)
        val activity = screen.activity
        val player = screen.view("matchdetail_cudo_playerview") as SpPlayerView
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnUserLeaving(activity)
        assertTrue(screen.dump(), activity.isInPictureInPictureMode)
        // The window is paused in picture-in-picture: the game plays on in it.
        instrumentation.callActivityOnPause(activity)
        assertTrue(player.isPlayWhenReady())
        instrumentation.callActivityOnResume(activity)
        // The second channel, in audio mode: leaving hands it to the audio service and pauses the screen's player.
        screen.touch("Show more").touch("Home team cam").tapVideo().clickId("iv_audio_mode_btn")
        instrumentation.callActivityOnUserLeaving(activity)
        assertFalse(player.isPlayWhenReady())
        val service = Robolectric.buildService(AudioService::class.java, shadowOf(activity.application).nextStartedService).create().startCommand(0, 1).get()
        val title = (screen.view("matchdetail_title") as android.widget.TextView).text.toString()
        assertEquals(title, shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TEXT))
        val played = AudioService::class.java.getDeclaredField("player").apply { isAccessible = true }.get(service) as ExoPlayer
        val uri = played.currentMediaItem!!.localConfiguration!!.uri.toString()
        assertTrue(uri, uri.endsWith("live/1068/2/index.m3u8"))
        assertEquals(player.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString(), uri)
        // Back in the app, the screen's player plays on.
        instrumentation.callActivityOnPause(activity)
        instrumentation.callActivityOnResume(activity)
        assertTrue(screen.settle(500).dump(), player.isPlayWhenReady())
    }
}

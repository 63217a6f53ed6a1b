package player

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.exoplayer2.ui.StyledPlayerView
import kr.co.solrolio.spplayer.view.widget.MultiViewLayoutManager
import kr.co.solrolio.spplayer.view.widget.RunningSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import player.option.ExoOptionPopupFragment
import start.AppRunner
import start.Screen
import java.time.Duration

/**
 * A link opens the VOD detail of video 7001; the screen shows the stub server's title, the
 * player (at the page's top, its controller over it) is given the video's stream address and plays it (auto-play is on
 * by default); a finger on the video shows the controller, whose pause and play buttons pause the video and play it on
 * and whose option button opens the options popup, whose speed page sets the player's speed.
 * Hidden (the activity paused and stopped) the video pauses, and it plays on when the activity is resumed;
 * the popup's rows show the quality and the speed each in its own row, and the speed page marks the chosen one.
 * The back key on the popup's window goes from a sub-page to the main page, then closes the popup and the video plays on.
 * With the popup open, an activity made again (a rotation) shows the video, the popup closed.
 * A seek bar's repeat stops while the bar is off the window and goes on when it is back.
 * The multi view's list lays out one tile per game.
 */
@RunWith(AppRunner::class)
class VideoDetailTest {
    @Test
    fun linkOpensTheVideoWithItsTitleStreamAndOptions() {
        val screen = Screen("gartevex://?layer_name=videodetail&layout_name=videodetail_videodetail&seq=7001").pastPrompt()
        assertTrue(screen.dump(), "Highlights: Tigers vs Bears" in screen.texts())
        val player = (screen.view("video_detail_playerview") as StyledPlayerView).player!!
        assertEquals(System.getProperty("gartevex.server") + "vod/7001/index.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        // The served stream plays: no error popup, the position advances.
        val at = player.currentPosition
        screen.settle(1000)
        assertTrue(screen.dump(), player.isPlaying && player.currentPosition > at)
        // A finger on the playing video shows its controller over it (hidden again 2 s after a tap while it plays, so the
        // next finger comes at once): pause pauses the video, play plays it on, the option button opens the options popup.
        screen.touchId("video_detail_playerview", 300).touchId("exoplayer_controller_btn_play_n_pause")
        val paused = player.currentPosition
        assertTrue(screen.dump(), !player.isPlaying && screen.settle(1000).let { player.currentPosition == paused })
        screen.touchId("exoplayer_controller_btn_play_n_pause")
        assertTrue(screen.dump(), player.isPlaying && player.currentPosition > paused)
        screen.touchId("video_detail_playerview", 300).touchId("exoplayer_controller_btn_option")
        assertTrue(screen.dump(), screen.texts().containsAll(listOf("Quality", "Playback speed")))
        screen.clickRowOf("Playback speed").clickRowOf("x 1.25")
        assertEquals(1.25f, player.playbackParameters.speed)
    }

    @Test
    fun hiddenVideoPausesAndOptionRowsShowTheirValues() {
        val screen = Screen("gartevex://?layer_name=videodetail&layout_name=videodetail_videodetail&seq=7002").pastPrompt()
        val player = (screen.view("video_detail_playerview") as StyledPlayerView).player!!
        val system = InstrumentationRegistry.getInstrumentation()
        assertTrue(screen.dump(), player.isPlaying)
        system.callActivityOnPause(screen.activity)
        system.callActivityOnStop(screen.activity)
        val at = screen.settle(500).let { player.currentPosition }
        screen.settle(1000)
        assertTrue("playing ${player.isPlaying} at $at, then ${player.currentPosition}", !player.isPlaying && player.currentPosition == at)
        system.callActivityOnRestart(screen.activity)
        system.callActivityOnStart(screen.activity)
        system.callActivityOnResume(screen.activity)
        screen.settle(1000)
        assertTrue(player.isPlaying && player.currentPosition > at)

        screen.touchId("video_detail_playerview", 300).touchId("exoplayer_controller_btn_option")
        fun rows() = screen.shown(screen.view("exoplayer_option_popup_list")).filterIsInstance<TextView>()
        assertEquals(listOf("Quality", "Auto", "Playback speed", "x 1.0"), rows().map { it.text.toString() })
        fun speedPage() = screen.clickRowOf("Playback speed").apply { (view("exoplayer_option_popup_list") as RecyclerView).scrollToPosition(5) }.settle(500)
        speedPage().clickRowOf("x 1.5")
        assertEquals(listOf("Quality", "Auto", "Playback speed", "x 1.5"), rows().map { it.text.toString() })
        // The chosen speed's row is marked (its text in the accent colour), the others are not.
        speedPage()
        assertEquals(listOf("x 1.5"), rows().filter { it.currentTextColor == 0xffe11956.toInt() }.map { it.text.toString() })
    }

    @Test
    fun backKeyOnTheOptionsPopupGoesBackAPageThenClosesItAndPlaysOn() {
        val screen = Screen("gartevex://?layer_name=videodetail&layout_name=videodetail_videodetail&seq=7001").pastPrompt()
        val player = (screen.view("video_detail_playerview") as StyledPlayerView).player!!
        screen.touchId("video_detail_playerview", 300).touchId("exoplayer_controller_btn_option")
        screen.clickRowOf("Playback speed")
        // The back key as a device sends it: to the popup's own window.
        fun backKey() = ShadowDialog.getLatestDialog().window!!.decorView.let { window ->
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            screen.settle(1000)
        }
        backKey()
        assertTrue(screen.dump(), screen.texts().containsAll(listOf("Video options", "Quality", "x 1.0")))
        backKey()
        assertTrue(screen.dump(), "Video options" !in screen.texts() && player.playWhenReady)
        assertTrue(screen.back().dump(), "Baseball" in screen.texts())
    }

    @Test
    fun optionsPopupOpenWhenTheActivityIsMadeAgainClosesAndTheVideoShows() {
        val screen = Screen("gartevex://?layer_name=videodetail&layout_name=videodetail_videodetail&seq=7001").pastPrompt()
        screen.touchId("video_detail_playerview", 300).touchId("exoplayer_controller_btn_option")
        assertTrue(screen.dump(), "Video options" in screen.texts())
        // A rotation makes the activity again from its saved state.
        screen.activity.recreate()
        screen.settle(3000)
        assertTrue(screen.dump(), "Highlights: Tigers vs Bears" in screen.texts() && screen.fragments().none { it is ExoOptionPopupFragment })
    }

    @Test
    fun seekBarRepeatStopsOffTheWindowAndGoesOnBackOnIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bar = RunningSeekBar(activity)
        var ticks = 0
        fun ticksAfter(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis)).let { ticks }
        activity.setContentView(bar)
        bar.runRepeat(100) { ticks++ }
        assertEquals(3, ticksAfter(350))
        activity.setContentView(View(activity))
        assertEquals(3, ticksAfter(500))
        activity.setContentView(bar)
        assertEquals(5, ticksAfter(250))
    }

    @Test
    fun multiViewLaysOutOneTilePerGame() {
        // Two games side by side in the multi view's list.
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = MultiViewLayoutManager(4f, 0f, 0f, 0f, 0f)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 2
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
            measure(makeMeasureSpec(1920, EXACTLY), makeMeasureSpec(1080, EXACTLY))
            layout(0, 0, 1920, 1080)
        }
        assertEquals(listOf(958, 958), (0 until list.childCount).map { list.getChildAt(it).width })
    }
}

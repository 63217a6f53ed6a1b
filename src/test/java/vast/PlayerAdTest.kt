/*
 * Runs a real ExoPlayer and ad player against the local stub server. The first test wires
 * AdAgent's ads loader into the player's media source factory and plays a content item whose ads
 * configuration is the stub playlist. It then reads the ad overlay's visible texts before and
 * after the skip button is clicked. The second test plays a short clip through ExoVideoPlayer,
 * simulates a transient focus loss and checks that the focus request is abandoned when playback
 * ends. settle pumps the main looper in real time until a condition holds, and texts collects what
 * the overlay shows.
 */
package vast

import ads.companion.PlaybackState
import android.app.Activity
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.naver.ads.internal.video.ExoVideoPlayer
import kr.co.fensatra.ad.playersdk.AdAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import stubserver.StubServer
import java.time.Duration

/**
 * A player that takes its ads from AdAgent gets the ad server's playlist and the preroll's
 * VAST, plays the ad in the ExoPlayer before the content with the ad's controls over it, and goes
 * on to the content when the viewer skips.
 */
@RunWith(AppRunner::class)
class PlayerAdTest {
    /**
     * Advances the main looper 100 ms at a time and sleeps 20 ms of real time so background
     * loading can progress, until until() holds or millis of wall time pass. It returns quietly on
     * timeout, so callers assert afterwards; settle(3_000) runs at most about 150 rounds.
     */
    private fun settle(millis: Long, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Walks the view tree depth-first in child order and keeps the text of each TextView that
     * isShown, so text under a hidden ancestor is left out. An empty list means no overlay text is
     * visible.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun prerollPlaysWithItsControlsThenSkipLeadsToTheContent() {
        val server = StubServer.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val agent = AdAgent(activity).apply { setControllViewAdsDescriptionShow(true) }
        // The factory obtains the ads loader and the overlay container through these lambdas; ad
        // views go into container, which is why texts(container) sees them.
        val player = ExoPlayer.Builder(activity)
            .setMediaSourceFactory(DefaultMediaSourceFactory(activity).setLocalAdInsertionComponents({ agent.getAdsLoader() }, { container }))
            .build()
        agent.setPlayerToAdsLoader(player)
        // The content is a 30-second WAV from the stub server, and the ads configuration points at
        // the stub's playlist, from which the preroll's VAST is fetched.
        player.setMediaItem(MediaItem.Builder().setUri("${server}ads/media/content.wav?sec=30")
            .setAdsConfiguration(agent.getAdsConfigBySampleUrl("${server}v1/m/playlist.ads")).build())
        player.prepare()
        player.play()

        // Waits up to 10 s for the first visible text, the sign that the ad overlay is up.
        settle(10_000) { texts(container).isNotEmpty() }
        assertTrue(player.isPlayingAd)
        val shown = texts(container)
        // Expects the "(1/1)" counter with the ad's description and the skip countdown; the full
        // list is the failure message.
        assertTrue(shown.toString(), "(1/1) Season tickets on sale now" in shown && "3초 후 건너뛰기" in shown)

        // Waits up to 8 s for the countdown to become the skip button's label.
        settle(8_000) { "광고 건너뛰기" in texts(container) }
        container.findViewById<View>(com.fensatra.gartevex.R.id.btn_skip)!!.performClick()
        settle(3_000) { !player.isPlayingAd }
        assertFalse(player.isPlayingAd)
        // Once content plays, no overlay text may remain visible.
        assertEquals(emptyList<String>(), texts(container))
        agent.release()
        player.release()
    }

    @Test
    fun anAdThatEndsAfterATransientFocusLossWithdrawsItsFocusRequest() {
        val server = StubServer.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val audio = shadowOf(activity.getSystemService(AudioManager::class.java))
        // ExoVideoPlayer is driven on its own here, without AdAgent, with a 2-second clip.
        val player = ExoVideoPlayer(activity)
        player.setVideoPath("${server}ads/media/content.wav?sec=2")
        player.play()
        // The last focus request is the one play() made; calling its listener with a transient
        // loss stands in for the system taking focus briefly.
        val request = audio.lastAudioFocusRequest
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)

        settle(10_000) { player.playbackState == PlaybackState.ENDED }
        assertEquals(PlaybackState.ENDED, player.playbackState)
        // assertSame requires the abandoned request to be the very object that was requested, not
        // just an equal one.
        assertSame(request.audioFocusRequest, audio.lastAbandonedAudioFocusRequest)
        player.release()
    }
}

package player

import android.app.Notification
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.fensatra.gartevex.service.AudioService
import com.google.android.exoplayer2.ExoPlayer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import stubserver.StubServer
import java.net.URL
import java.time.Duration

/**
 * The background audio service, started with a live game from the stub server, plays the
 * game's first channel's live stream and shows the media notification with the match title; Pause turns its
 * button to Play; Stop ends the service.
 */
@RunWith(AppRunner::class)
class AudioServiceTest {
    @Test
    fun playShowsTheMatchNotificationPauseAndStop() {
        StubServer.start()
        val base = System.getProperty("gartevex.server")
        val game = JSONObject(URL(base + "sports/v1/game/1067").readText()).getJSONObject("result").toString()
        val app = RuntimeEnvironment.getApplication()
        fun intent(action: String) = Intent(app, AudioService::class.java).setAction(action)
        val controller = Robolectric.buildService(AudioService::class.java, intent("AudioService_Play").putExtra("data", game)).create().startCommand(0, 1)
        val service = controller.get()
        fun shown(): Notification = shadowOf(service).lastForegroundNotification
        fun actions() = shown().actions.map { it.title.toString() }
        assertEquals("Gartevex", shown().extras.getString(Notification.EXTRA_TITLE))
        // The league list of the app config decides which team comes first.
        assertTrue(shown().extras.getString(Notification.EXTRA_TEXT) in setOf("Tigers vs Bears", "Bears vs Tigers"))
        assertEquals(listOf("Empty", "Pause", "Close"), actions())
        val player = AudioService::class.java.getDeclaredField("player").apply { isAccessible = true }.get(service) as ExoPlayer
        assertEquals(base + "live/1067/1/index.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        val end = System.currentTimeMillis() + 10_000
        while (!player.isPlaying && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertTrue(player.isPlaying)
        controller.withIntent(intent("AudioService_Pause")).startCommand(0, 2)
        assertEquals(listOf("Empty", "Play", "Close"), actions())
        controller.withIntent(intent("AudioService_Stop")).startCommand(0, 3)
        assertEquals(true, shadowOf(service).isStoppedBySelf)
    }
}

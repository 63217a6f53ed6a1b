package player

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.externalvideo.layout.ExternalVideoLayoutFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import start.Screen

/**
 * A link opens the external (YouTube) video 7008; once the YouTube player is ready it is
 * given the video id that the stub server names, after the user allows mobile data.
 */
@RunWith(AppRunner::class)
class ExternalVideoTest {
    @Test
    fun linkGivesTheYouTubePlayerTheServersVideoId() {
        val screen = Screen("gartevex://?layer_name=externalvideo&layout_name=externalvideo_externalvideo&seq=7008").pastPrompt()
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        val webView = web(screen.fragments().filterIsInstance<ExternalVideoLayoutFragment>().single().requireView())!!
        // The device reports its network, then the player page's script reports it is ready.
        val connectivity = screen.activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        screen.settle(500)
        val bridge = shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        screen.settle(1000)
        // On mobile data the app asks first; the user allows it.
        screen.clickId("popupdialog_datause_alert_btn_ok")
        val js = "${shadowOf(webView).lastLoadedUrl} ${shadowOf(webView).lastEvaluatedJavascript}"
        assertTrue(js, "Video('stub7008'" in js)
    }
}

package content

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.webkit.WebView
import app.apiutil.ApiUtil
import app.login.LoginManager
import app.web.bridge.WebJsBridge
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import start.Screen
import stubserver.StubServer
import user.signedIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * The web layer, the SSO web page layer and the in-app browser (as the marketing
 * agreement popup opens it) load the page they are given.
 */
@RunWith(AppRunner::class)
class WebPagesTest {
    private val base = StubServer.start()

    @Test
    fun webLayerShowsTheSubjectAndLoadsTheEventPage() {
        val screen = Screen("gartevex://?layer_name=web&layout_name=web_web&subject=Events&mobileLinkUrl=${base}events/1").pastPrompt()
        assertTrue(screen.dump(), "Events" in screen.texts())
        assertEquals(screen.dump(), base + "events/1", screen.webUrl())
    }

    /** A link's subject with plus signs ("C++ news", encoded as C%2B%2B%20news) shows as written. */
    @Test
    fun webLayerShowsASubjectWithPlusSigns() {
        val screen = Screen("gartevex://?layer_name=web&layout_name=web_web&subject=C%2B%2B%20news&mobileLinkUrl=${base}events/1").pastPrompt()
        assertTrue(screen.dump(), "C++ news" in screen.texts())
    }

    /** The page asks for an SSO sign-in after the session ended elsewhere: the request fails, and the one page stays. */
    @Test
    fun failedSsoRequestKeepsOnePage() {
        val screen = signedIn("gartevex://?layer_name=web&layout_name=web_web&subject=Events&mobileLinkUrl=${base}events/1")
        (URL(base + "user/v1/logout?refreshToken=" + LoginManager.getInstance().getRefreshToken()).openConnection() as HttpURLConnection).responseCode
        val bridge = shadowOf(screen.shown().filterIsInstance<WebView>().single()).getJavascriptInterface("sporkiwebview") as WebJsBridge
        bridge.postAction("""{"action":"requestSsoLogin","params":"{\"redirectUrl\":\"${base}sso\"}"}""")
        assertEquals(screen.dump(), 1, screen.settle(4000).shown().filterIsInstance<WebView>().size)
    }

    @Test
    fun ssoPageLayerLoadsItsLink() {
        val screen = Screen("gartevex://?layer_name=valrarex&layout_name=valrarex_valrarex&mobileLinkUrl=${base}events").pastPrompt()
        assertEquals(screen.dump(), base + "events", screen.webUrl())
    }

    @Test
    fun inAppBrowserLoadsThePolicyPage() {
        val screen = Screen("gartevex://?layer_name=search&layout_name=search_search").pastPrompt()
        ApiUtil.getInstance().startWebViewActivity(base + "policy/mkt_agreement")
        screen.settle(2000)
        assertEquals(screen.dump(), "WebViewActivity", screen.activity.javaClass.simpleName)
        assertEquals(screen.dump(), base + "policy/mkt_agreement", screen.webUrl())
    }

    /** The web layer's close button, tapped by finger, leaves the page for home. */
    @Test
    fun webLayerClosesByFinger() {
        val screen = Screen("gartevex://?layer_name=web&layout_name=web_web&subject=Events&mobileLinkUrl=${base}events/1").pastPrompt()
        screen.touchId("web_layout_btn_close")
        assertTrue(screen.dump(), runCatching { screen.view("web_layer_root") }.isFailure)
    }

    /** A scrolled web page shows its scroll-to-top button; a finger on it scrolls the page back up and hides it. */
    @Test
    fun scrolledPageGoesBackToTheTopByFinger() {
        val screen = Screen("gartevex://?layer_name=valrarex&layout_name=valrarex_valrarex&mobileLinkUrl=${base}events").pastPrompt()
        val page = screen.view("ui_webview_body")
        page.scrollTo(0, 600)
        screen.settle(500).touchId("ui_webview_fab")
        assertEquals(screen.dump(), 0, page.scrollY)
        assertTrue(screen.dump(), runCatching { screen.view("ui_webview_fab") }.isFailure)
    }
}

/*
 * Each test starts the program through Screen, from the launcher, a link, or a push payload given
 * as the intent's data, and checks what shows: screen texts, the latest toast, the click reports
 * the stub server records, or the stored access token. The stub server's maintenance flag is the
 * only server state a test changes, and it is set back afterwards.
 */
package start

import app.login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import user.open
import user.signIn

/**
 * The start-up checks, opening from a link or a notification, maintenance, the
 * token refresh.
 */
@RunWith(AppRunner::class)
class FrameTest {
    @Test
    fun rootedDeviceGetsThePopupInsteadOfHome() {
        // Build.TAGS of "test-keys" is the device state this test expects the start-up check to
        // treat as rooted, so the splash activity stays in front.
        ShadowBuild.setTags("test-keys")
        val screen = Screen().pastPrompt()
        assertTrue(screen.dump(), "This app can't be used on a rooted device." in screen.texts())
        assertEquals("SplashActivity", screen.activity.javaClass.simpleName)
    }

    @Test
    fun linkOpensTheNamedLayer() {
        val screen = Screen("gartevex://?layer_name=search&layout_name=search_search").pastPrompt()
        assertTrue(screen.dump(), screen.texts().containsAll(listOf("Tigers", "home run")))
    }

    @Test
    fun maintenanceReplyOpensTheMaintenanceLayerAndBackAsksToConfirm() {
        StubServer.setMaintenance(true)
        try {
            val screen = Screen().waitFor("Under maintenance")
            assertTrue(screen.dump(), screen.texts().containsAll(listOf("Under maintenance", "Maintenance time")))
            assertTrue(screen.dump(), screen.texts().none { "Code" in it })
            screen.back()
            assertEquals("Press back again to exit.", ShadowToast.getTextOfLatestToast())
        } finally {
            // Set back in finally, so the stub server answers normally again even when an
            // assertion above fails.
            StubServer.setMaintenance(false)
        }
    }

    @Test
    fun tappedNotificationIsReportedAsClicked() {
        // The push payload travels as the intent's data, as a tapped notification would pass it.
        Screen("""{"uid":"push-7","pushType":"news","count":1,"level1":"news"}""").pastPrompt()
        assertTrue(StubServer.pushClicks().toString(), StubServer.pushClicks().any { it["uid"] == "push-7" && it["platform"] == "aos" })
    }

    @Test
    fun expiredTokenIsRefreshedAndTheRequestSentAgain() {
        open("gartevex://?layer_name=login&layout_name=login_login").signIn("Continue with Naver", "naver-goal")
            .clickId("reagreement_private_layout_btn_ok").settle(3000)
        // Kept before the server expires its tokens, so the assertion below can show that a new
        // token was issued.
        val expired = LoginManager.getInstance().getAccessToken()
        StubServer.expireTokens()
        val screen = Screen("gartevex://?layer_name=mypage&layout_name=mypage_mypage").settle(6000)
        // The nickname shows only if the request sent again after the refresh succeeded.
        assertTrue(screen.dump(), "GoalKeeper" in screen.texts())
        assertNotEquals(expired, LoginManager.getInstance().getAccessToken())
    }
}

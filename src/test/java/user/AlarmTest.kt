package user

import app.login.LoginManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import start.AppRunner

/** Jobs 40 and 41: push alarm settings and marketing consent. */
@RunWith(AppRunner::class)
class AlarmTest {
    /**
     * Job 40: the team alarm switch, off in the server's profile (no marketing consent), is turned
     * on at the server and kept in the stored profile. (The switches' look has no binding yet.)
     */
    @Test
    fun teamAlarmTurnsOn() {
        val s = signedIn("gartevex://?layer_name=alarmsetting&layout_name=alarmsetting_pushsetting")
        assertTrue(LoginManager.getInstance().getUserProfileData()!!.alarm.adConsent == false)
        s.clickId("alarmsetting_pushalarm_btn_team").settle(2000)
        assertTrue(s.dump(), LoginManager.getInstance().getUserProfileData()!!.alarm.adConsent)
    }

    /** Job 41: agreeing to marketing messages is confirmed with the server's date. */
    @Test
    fun marketingConsent() {
        val s = signedIn("gartevex://?layer_name=alarmsetting&layout_name=alarmsetting_marketingsetting")
        s.clickId("alarmsetting_marketingalarm_btn_agree_private").settle(2000)
        assertTrue(s.dump(), ShadowToast.getTextOfLatestToast()?.startsWith("You agreed to marketing") == true)
    }
}

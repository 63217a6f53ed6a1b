package user

import android.widget.ImageView
import app.login.LoginManager
import app.res.DrawableRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppRunner
import start.Screen

/** Jobs 40 and 41: push alarm settings and marketing consent. */
@RunWith(AppRunner::class)
class AlarmTest {
    /**
     * Job 40: the team alarm switch, on in the server's profile, is turned off at the server, kept
     * in the stored profile and shown off.
     */
    @Test
    fun teamAlarmTurnsOff() {
        val s = signedIn("gartevex://?layer_name=alarmsetting&layout_name=alarmsetting_pushsetting")
        assertTrue(LoginManager.getInstance().getUserProfileData()!!.alarm.adConsent)
        assertEquals(s.dump(), DrawableRes.elements_btn_toggle_switch_on, s.switch("team"))
        s.clickId("alarmsetting_pushalarm_btn_team").settle(2000)
        assertTrue(s.dump(), LoginManager.getInstance().getUserProfileData()!!.alarm.adConsent == false)
        assertEquals(s.dump(), DrawableRes.elements_btn_toggle_switch_off, s.switch("team"))
    }

    /** The drawable the push alarm switch [name] shows. */
    private fun Screen.switch(name: String) = (view("alarmsetting_pushalarm_btn_$name") as ImageView).drawable?.let { shadowOf(it).createdFromResId }

    /** Job 41: agreeing to marketing messages is confirmed with the server's date, and so is turning it off. */
    @Test
    fun marketingConsent() {
        val s = signedIn("gartevex://?layer_name=alarmsetting&layout_name=alarmsetting_marketingsetting")
        s.clickId("alarmsetting_marketingalarm_btn_agree_private").settle(2000)
        assertTrue(s.dump(), ShadowToast.getTextOfLatestToast()?.startsWith("You agreed to marketing") == true)
        s.clickId("alarmsetting_marketingalarm_btn_agree_private").settle(2000)
        assertTrue(s.dump(), ShadowToast.getTextOfLatestToast()?.startsWith("You declined marketing use") == true)
    }
}

package user

import android.app.Notification
import android.graphics.Rect
import android.os.Bundle
import android.widget.ImageView
import app.login.LoginManager
import app.res.DrawableRes
import java.time.ZoneOffset
import java.util.Calendar
import java.util.TimeZone
import match.turnTeamAlarmOn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppRunner
import start.Screen

/** Push alarm settings and marketing consent; the night alerts consent. */
@RunWith(AppRunner::class)
class AlarmTest {
    /**
     * The team alarm switch, on in the server's profile, is turned off by a finger (the page scrolls to
     * it), kept in the stored profile and shown off; so is the My league alerts switch below it.
     */
    @Test
    fun teamAlarmTurnsOff() {
        val s = signedIn(settings)
        assertTrue(LoginManager.getInstance().getUserProfileData()!!.alarm.adConsent)
        assertEquals(s.dump(), DrawableRes.elements_btn_toggle_switch_on, s.switch("team"))
        s.touchSwitch("team").touchSwitch("mykbo")
        assertTrue(s.dump(), LoginManager.getInstance().getUserProfileData()!!.alarm.adConsent == false)
        assertEquals(s.dump(), DrawableRes.elements_btn_toggle_switch_off, s.switch("team"))
        assertEquals(s.dump(), DrawableRes.elements_btn_toggle_switch_off, s.switch("mykbo"))
    }

    /**
     * The night popup's Allow on a team alarm turns the Night alerts switch on and lets a push through
     * at 23:00 on the device; the switch turned off by a finger, the next team alarm asks again.
     */
    @Test
    fun nightAlertsAreOneConsent() {
        val team = "gartevex://?layer_name=teamdetail&layout_name=teamdetail_teamdetail&seq=303"
        signedIn(team).turnTeamAlarmOn().touch("Allow")
        val s = Screen(settings).settle(6000)
        assertEquals(s.dump(), DrawableRes.elements_btn_toggle_switch_on, s.switch("night"))
        val zone = TimeZone.getDefault()
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((23 - utcHour + 12) % 24 - 12)))
        try {
            assertEquals("Late goal", deliver(Bundle().apply { putString("uid", "n1"); putString("title", "Late goal") }).extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        } finally {
            TimeZone.setDefault(zone)
        }
        s.touchSwitch("night")
        assertEquals(s.dump(), DrawableRes.elements_btn_toggle_switch_off, s.switch("night"))
        val again = Screen(team).settle(6000).turnTeamAlarmOn()
        assertTrue(again.dump(), "Also get alerts from 9 PM to 8 AM?" in again.popupTexts())
    }

    /** A finger on "OK" of the Team alerts info popup closes it; the team switch under it stays on. */
    @Test
    fun infoPopupClosesOnOk() {
        val s = signedIn(settings).touchSwitch("team_description").touch("OK")
        assertTrue(s.dump(), "You will get alerts on the teams you follow." !in s.texts())
        assertEquals(s.dump(), DrawableRes.elements_btn_toggle_switch_on, s.switch("team"))
    }

    private val settings = "gartevex://?layer_name=alarmsetting&layout_name=alarmsetting_pushsetting"

    /** Brings the push alarm switch [name] into the window, as a finger's swipe scrolls the page, and taps it by finger. */
    private fun Screen.touchSwitch(name: String): Screen {
        view("alarmsetting_pushalarm_btn_$name").let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        return settle(300).touchId("alarmsetting_pushalarm_btn_$name")
    }

    /** The drawable the push alarm switch [name] shows. */
    private fun Screen.switch(name: String) = (view("alarmsetting_pushalarm_btn_$name") as ImageView).drawable?.let { shadowOf(it).createdFromResId }

    /** Agreeing to marketing messages is confirmed with the server's date, and so is turning it off. */
    @Test
    fun marketingConsent() {
        val s = signedIn("gartevex://?layer_name=alarmsetting&layout_name=alarmsetting_marketingsetting")
        s.clickId("alarmsetting_marketingalarm_btn_agree_private").settle(2000)
        assertTrue(s.dump(), ShadowToast.getTextOfLatestToast()?.startsWith("You agreed to marketing") == true)
        s.clickId("alarmsetting_marketingalarm_btn_agree_private").settle(2000)
        assertTrue(s.dump(), ShadowToast.getTextOfLatestToast()?.startsWith("You declined marketing use") == true)
    }
}

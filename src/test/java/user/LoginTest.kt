package user

import android.widget.ImageView
import android.widget.TextView
import app.ActivityStack
import app.login.LoginManager
import app.res.DrawableRes
import app.res.ViewIds
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import dialog.PopupBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import popup.KakaoLoginTypePopup
import start.AppRunner

/** Sign-in through the SNS stand-ins, sign-up, dormant wake-up, re-agreement. */
@RunWith(AppRunner::class)
class LoginTest {
    private val login = "gartevex://?layer_name=login&layout_name=login_login"

    /** The server's token for the Naver account, then its profile, shown on my page. */
    @Test
    fun naverSignInShowsTheProfileOnMyPage() {
        val s = open(login).signIn("Continue with Naver", "naver-goal")
            .clickId("reagreement_private_layout_btn_ok").settle(3000)
            .clickId("home_layer_icon_btn_menu").settle(3000)
        assertTrue(s.dump(), s.texts().containsAll(listOf("GoalKeeper", "goal@example.com", "Log out")))
    }

    /** A new Kakao account agrees (the terms' rows are labelled), picks a free nickname, joins and is greeted by it. */
    @Test
    fun newAccountAgreesPicksANicknameAndJoins() {
        val s = open(login).signIn("Continue with Kakao", "rookie-1")
        assertTrue(s.dump(), s.texts().containsAll(listOf("Please agree to the terms", "Terms of service (required)", "Transfer of data abroad for tracking (optional)")))
        s.touchId("login_agree_btn_agree_ok").touchId("login_agree_btn_agree_ok").settle(2000)
            .type("login_registernickname_edittext_nickname", "Rookie").clickId("login_registernickname_btn_ok").settle(2000)
            .clickId("login_registernickname_btn_ok").settle(4000)
        assertTrue(s.dump(), "Rookie" in s.texts() && s.view("login_complete_btn_start_gartevex").isShown)
    }

    /** A finger on each agreement row's words turns its check over; a row's arrow opens the terms it names. */
    @Test
    fun agreementRowsTakeAFinger() {
        val s = open(login).signIn("Continue with Naver", "naver-newbie-77")
        val rows = listOf("I am 14 or older (required)" to "age", "Terms of service (required)" to "agree_use",
            "Collection and use of personal data (required)" to "agree_private", "Use of personal data for marketing (optional)" to "agree_marketing_private",
            "Receive marketing messages (optional)" to "agree_receive_marketing", "Transfer of data abroad for tracking (optional)" to "oversea_agreement",
            "Agree to all" to "agree_all")
        fun check(name: String) = (s.view("login_agree_btn_$name") as ImageView).let { it.resources.getResourceEntryName(shadowOf(it.drawable).createdFromResId) }
        val unchanged = rows.filter { (words, name) -> val before = check(name); s.touch(words); check(name) == before }
        assertEquals(s.dump(), emptyList<Any>(), unchanged)
        s.touchId("login_agree_see_receive_marketing")
        assertTrue(s.dump(), s.webUrl()!!.endsWith("/policy/mkt_receiving"))
    }

    /** A finger on "Continue with Google" starts Google's sign-in. */
    @Test
    fun googleSignInStartsByFinger() {
        val s = open(login).touch("Continue with Google")
        assertTrue(s.dump(), s.activity is SignInHubActivity)
    }

    /** The Kakao sign-in type popup (for a device with KakaoTalk, which the stand-in never has) takes a finger on each button's words. */
    @Test
    fun kakaoLoginTypeButtonsTakeAFinger() {
        val s = open(login)
        val pressed = mutableListOf<Int>()
        for (words in listOf("Sign in with the Kakao app", "Sign in with a Kakao account")) {
            ActivityStack.getInstance().currentActivity!!.currentLayerFragment!!
                .showDialogPopup(KakaoLoginTypePopup::class.java, PopupBuilder().setClickListener { pressed += it.id }, false)
            s.touch(words)
        }
        assertEquals(listOf(ViewIds.popupdialog_kakaologin_btn_login_with_kakaotalk, ViewIds.popupdialog_kakaologin_btn_login_with_kakaoweb), pressed)
    }

    /** A nickname that the app's own check refuses gets, with no request, the message of what is allowed and a red box. */
    @Test
    fun refusedNicknameSaysWhatIsAllowed() {
        val s = open(login).signIn("Continue with Kakao", "rookie-3")
            .touchId("login_agree_btn_agree_ok").touchId("login_agree_btn_agree_ok").settle(2000)
            .type("login_registernickname_edittext_nickname", "Striker_9").clickId("login_registernickname_btn_ok")
        assertTrue(s.dump(), "Use only letters (English or Korean) and digits, with no spaces or symbols." in s.texts())
        assertEquals(DrawableRes.bg_ffffff_s_e11956_c_8, shadowOf(s.view("login_registernickname_nickname_layout").background).createdFromResId)
    }

    /** A taken nickname gets the popup that says what the server's code (200005) means. */
    @Test
    fun takenNicknameIsToldSo() {
        val s = open(login).signIn("Continue with Kakao", "rookie-2")
            .touchId("login_agree_btn_agree_ok").touchId("login_agree_btn_agree_ok").settle(2000)
            .type("login_registernickname_edittext_nickname", "TigersFan").clickId("login_registernickname_btn_ok").settle(2000)
        assertEquals(s.dump(), "This nickname is already taken.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    /** A dormant Kakao account is told so, wakes up and is asked to agree to the changed terms. */
    @Test
    fun dormantAccountWakesUp() {
        val s = open(login).signIn("Continue with Kakao", "kakao-sleeper")
        assertTrue(s.dump(), s.texts().any { "sleeper@example.com" in it })
        s.clickId("login_dormantmember_btn_wakeup").settle(3000)
        assertTrue(s.dump(), s.view("reagreement_private_layout_btn_ok").isShown)
    }

    /** "Sign in with another account" on the dormant page shows the sign-in buttons, which sign in. */
    @Test
    fun dormantAccountSignsInWithAnotherAccount() {
        val s = open(login).signIn("Continue with Kakao", "kakao-sleeper").clickId("login_dormantmember_btn_login_another_account").settle(2000)
        s.signIn("Continue with Naver", "naver-goal")
        assertTrue(s.dump(), s.view("reagreement_private_layout_btn_ok").isShown)
    }

    /**
     * An account that never answered the marketing agreement is asked on home, once it signs in. A finger on each
     * row's words checks it (receiving needs the personal-data row first; "all" clears both once both are checked); "Use"
     * sends what is checked and closes the popup.
     */
    @Test
    fun marketingAgreementIsAskedOnHome() {
        val s = open(login).signIn("Continue with Kakao", "kakao-quiet").settle(3000)
        fun button() = (s.view("popupdialog_request_marketing_btn_positive") as TextView).text.toString()
        s.touch("Use of personal data for marketing (optional)")
        assertEquals(s.dump(), "Use", button())
        s.touch("Receive marketing messages (optional)").touch("Agree to all marketing messages")
        assertEquals(s.dump(), "Agree to all", button())
        s.touch("Agree to all marketing messages").touch("Use").settle(3000)
        assertTrue(s.dump(), s.view("home_layer_pager").isShown && runCatching { s.view("popupdialog_request_marketing_btn_positive") }.isFailure)
        val agreements = LoginManager.getInstance().getUserProfileData()!!.getAgreements().filter { it.getAgreementName() in listOf("marketing", "uplusmarketing") }
        assertEquals(s.dump(), listOf("agree", "agree"), agreements.map { it.getAgreementStatus() })
    }

    /** Leaving the re-agreement asks first; exit signs out and the login page is back. */
    @Test
    fun leavingTheReAgreementSignsOut() {
        val s = open(login).signIn("Continue with Naver", "naver-goal").clickId("reagreement_private_layout_btn_back")
        assertTrue(s.dump(), "You can't log in without agreeing to the required terms." in s.popupTexts())
        s.popupClick("Leave").settle(3000)
        assertTrue(s.dump(), s.view("login_layout_btn_naver").isShown)
    }

    /** "Cancel" on the Kakao account page is told that sign-in failed, not that the server is not responding. */
    @Test
    fun cancelledSignInIsToldSignInFailed() {
        val s = open(login).touch("Continue with Kakao").touch("Cancel")
        assertEquals(s.dump(), "Sign-in failed. Please try again.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}

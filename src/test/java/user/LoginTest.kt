package user

import app.login.LoginManager
import app.res.DrawableRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import start.AppRunner

/** Jobs 35, 36, 37 and 42: sign-in through the SNS stand-ins, sign-up, dormant wake-up, re-agreement. */
@RunWith(AppRunner::class)
class LoginTest {
    private val login = "gartevex://?layer_name=login&layout_name=login_login"

    /** Job 35: the server's token for the Naver account, then its profile, shown on my page. */
    @Test
    fun naverSignInShowsTheProfileOnMyPage() {
        val s = open(login).signIn("login_layout_btn_naver", "naver-goal")
            .clickId("reagreement_private_layout_btn_ok").settle(3000)
            .clickId("home_layer_icon_btn_menu").settle(3000)
        assertTrue(s.dump(), s.texts().containsAll(listOf("GoalKeeper", "goal@example.com", "Log out")))
    }

    /** Job 36: a new Kakao account agrees (the terms' rows are labelled), picks a free nickname, joins and is greeted by it. */
    @Test
    fun newAccountAgreesPicksANicknameAndJoins() {
        val s = open(login).signIn("login_layout_btn_kakao", "rookie-1")
        assertTrue(s.dump(), s.texts().containsAll(listOf("Please agree to the terms", "Terms of service (required)", "Transfer of data abroad for tracking (optional)")))
        s.clickId("login_agree_btn_agree_ok").clickId("login_agree_btn_agree_ok").settle(2000)
            .type("login_registernickname_edittext_nickname", "Rookie").clickId("login_registernickname_btn_ok").settle(2000)
            .clickId("login_registernickname_btn_ok").settle(4000)
        assertTrue(s.dump(), "Rookie" in s.texts() && s.view("login_complete_btn_start_gartevex").isShown)
    }

    /** Job 36: a nickname that the app's own check refuses gets, with no request, the message of what is allowed and a red box. */
    @Test
    fun refusedNicknameSaysWhatIsAllowed() {
        val s = open(login).signIn("login_layout_btn_kakao", "rookie-3")
            .clickId("login_agree_btn_agree_ok").clickId("login_agree_btn_agree_ok").settle(2000)
            .type("login_registernickname_edittext_nickname", "Striker_9").clickId("login_registernickname_btn_ok")
        assertTrue(s.dump(), "Use only letters (English or Korean) and digits, with no spaces or symbols." in s.texts())
        assertEquals(DrawableRes.bg_ffffff_s_e11956_c_8, shadowOf(s.view("login_registernickname_nickname_layout").background).createdFromResId)
    }

    /** Job 36: a taken nickname gets the popup that says what the server's code (200005) means. */
    @Test
    fun takenNicknameIsToldSo() {
        val s = open(login).signIn("login_layout_btn_kakao", "rookie-2")
            .clickId("login_agree_btn_agree_ok").clickId("login_agree_btn_agree_ok").settle(2000)
            .type("login_registernickname_edittext_nickname", "TigersFan").clickId("login_registernickname_btn_ok").settle(2000)
        assertEquals(s.dump(), "This nickname is already taken.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    /** Job 37: a dormant Kakao account is told so, wakes up and is asked to agree to the changed terms. */
    @Test
    fun dormantAccountWakesUp() {
        val s = open(login).signIn("login_layout_btn_kakao", "kakao-sleeper")
        assertTrue(s.dump(), s.texts().any { "sleeper@example.com" in it })
        s.clickId("login_dormantmember_btn_wakeup").settle(3000)
        assertTrue(s.dump(), s.view("reagreement_private_layout_btn_ok").isShown)
    }

    /** Job 37: "Sign in with another account" on the dormant page shows the sign-in buttons, which sign in. */
    @Test
    fun dormantAccountSignsInWithAnotherAccount() {
        val s = open(login).signIn("login_layout_btn_kakao", "kakao-sleeper").clickId("login_dormantmember_btn_login_another_account").settle(2000)
        s.signIn("login_layout_btn_naver", "naver-goal")
        assertTrue(s.dump(), s.view("reagreement_private_layout_btn_ok").isShown)
    }

    /** Job 35: an account that never answered the marketing agreement is asked on home, once it signs in; agreeing closes the popup. */
    @Test
    fun marketingAgreementIsAskedOnHome() {
        val s = open(login).signIn("login_layout_btn_kakao", "kakao-quiet").settle(3000)
        s.clickId("popupdialog_request_marketing_agree_all_layout").clickId("popupdialog_request_marketing_btn_positive").settle(3000)
        assertTrue(s.dump(), s.view("home_layer_pager").isShown && runCatching { s.view("popupdialog_request_marketing_btn_positive") }.isFailure)
        assertEquals(s.dump(), "agree", LoginManager.getInstance().getUserProfileData()!!.getAgreements().first { it.getAgreementName() == "uplusmarketing" }.getAgreementStatus())
    }

    /** Job 42: leaving the re-agreement asks first; exit signs out and the login page is back. */
    @Test
    fun leavingTheReAgreementSignsOut() {
        val s = open(login).signIn("login_layout_btn_naver", "naver-goal").clickId("reagreement_private_layout_btn_back")
        assertTrue(s.dump(), "You can't log in without agreeing to the required terms." in s.popupTexts())
        s.popupClick("Leave").settle(3000)
        assertTrue(s.dump(), s.view("login_layout_btn_naver").isShown)
    }
}

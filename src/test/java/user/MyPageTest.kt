package user

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner
import start.Screen

/** My page and the sub-screens a user reaches first. */
@RunWith(AppRunner::class)
class MyPageTest {
    private val mypage = "gartevex://?layer_name=mypage&layout_name=mypage_mypage"

    /** My page shows the signed-in user's profile from the server. */
    @Test
    fun myPageShowsTheProfile() {
        val s = signedIn(mypage)
        assertTrue(s.dump(), s.texts().containsAll(listOf("GoalKeeper", "goal@example.com", "Log out")))
    }

    /** Profile → change nickname: OK checks it, Change saves it and says so; my page, opened again, shows it. */
    @Test
    fun changeNickname() {
        val c = signedIn(mypage).clickId("mypage_btn_info").clickId("mypage_profile_layout_btn_changename")
            .type("mypage_changename_edittext_nickname", "NetMinder").clickId("mypage_changename_btn_ok").settle(2000)
        assertTrue(c.dump(), "This nickname is available." in c.texts() && c.view("mypage_changename_btn_ok").isEnabled)
        c.clickId("mypage_changename_btn_ok").settle(3000)
        assertTrue(c.dump(), "Your nickname has been changed." in c.popupTexts())
        val s = Screen(mypage).settle(6000)
        assertTrue(s.dump(), "NetMinder" in s.texts() && "GoalKeeper" !in s.texts())
    }

    /** A checked nickname left with "leave without saving" is not saved: the check saves nothing. */
    @Test
    fun checkedNicknameLeftUnsaved() {
        signedIn(mypage).clickId("mypage_btn_info").clickId("mypage_profile_layout_btn_changename")
            .type("mypage_changename_edittext_nickname", "NetMinder").clickId("mypage_changename_btn_ok").settle(2000)
            .clickId("mypage_changename_layout_back").popupClick("Leave")
        val s = Screen(mypage).settle(6000)
        assertTrue(s.dump(), "GoalKeeper" in s.texts() && "NetMinder" !in s.texts())
    }

    /** Profile → withdraw: a reason, confirm; the server drops the account. */
    @Test
    fun withdraw() {
        val s = signedIn(mypage).clickId("mypage_btn_info").clickId("mypage_profile_layout_btn_withdraw").settle(1000)
            .clickId("mypage_withdraw_reason_btn_not_use").clickId("mypage_withdraw_reason_btn_next").settle(1000)
            .clickId("mypage_withdraw_confirm_btn_withdraw").clickId("popupdialog_yes_no_btn_positive").settle(3000)
        assertTrue(s.dump(), "Your account has been deleted." in s.popupTexts() + s.texts())
    }
}

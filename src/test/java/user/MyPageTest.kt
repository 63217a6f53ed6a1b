package user

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/** Jobs 38 and 39: my page and the sub-screens a user reaches first. */
@RunWith(AppRunner::class)
class MyPageTest {
    private val mypage = "gartevex://?layer_name=mypage&layout_name=mypage_mypage"

    /** Job 38: my page shows the signed-in user's profile from the server. */
    @Test
    fun myPageShowsTheProfile() {
        val s = signedIn(mypage)
        assertTrue(s.dump(), s.texts().containsAll(listOf("GoalKeeper", "goal@example.com", "Log out")))
    }

    /** Job 39: profile → change nickname; the server takes the new one and my page shows it. */
    @Test
    fun changeNickname() {
        val s = signedIn(mypage).clickId("mypage_btn_info").clickId("mypage_profile_layout_btn_changename")
            .type("mypage_changename_edittext_nickname", "NetMinder").clickId("mypage_changename_btn_ok").settle(2000)
            .clickId("mypage_changename_btn_ok").settle(3000)
        assertTrue(s.dump(), "NetMinder" in s.texts())
    }
}

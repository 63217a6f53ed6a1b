package user

import android.app.Dialog
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import preference.PreferenceStore
import start.Screen

/**
 * Starts the program on a link as a fresh install meets it (each test has a sandbox of its own,
 * with the server's data as shipped and the app's stored settings empty). The device holds an FCM
 * registration token, as Firebase gives one on a device (it can't reach Google here). Answers the
 * first start's notification prompt.
 */
fun open(link: String): Screen {
    PreferenceStore.getInstance().putString("deviceToken", "fcm-device-1")
    return Screen(link).pastPrompt()
}

/** Signs in through the login layer in front with a finger on the words of the SNS button and the stand-in's account page. */
fun Screen.signIn(words: String, account: String): Screen =
    touch(words).type("sns_signin_account", account).click("Sign in").settle(3000)

/** naver-goal signs in from the login link and agrees to the changed privacy terms; then the app is opened again on [link]. */
fun signedIn(link: String): Screen {
    open("gartevex://?layer_name=login&layout_name=login_login").signIn("Continue with Naver", "naver-goal")
        .clickId("reagreement_private_layout_btn_ok").settle(3000)
    return Screen(link).settle(6000)
}

/** The popup (a dialog, in a window of its own) that the activity in front shows. */
private fun Screen.popup(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.ownerActivity === activity }

/** The texts of the popup in front. */
fun Screen.popupTexts(): List<String> =
    popup()?.let { d -> shown(d.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() } } ?: emptyList()

/** Clicks the text in the popup in front (the last one: a button that repeats the title). */
fun Screen.popupClick(text: String): Screen {
    val d = popup() ?: throw AssertionError("no popup\n" + dump())
    (shown(d.window!!.decorView).lastOrNull { it is TextView && it.text.toString() == text } ?: throw AssertionError("no \"$text\" in " + popupTexts())).performClick()
    return settle(2000)
}

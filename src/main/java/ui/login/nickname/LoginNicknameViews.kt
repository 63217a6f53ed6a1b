/*
 * Static view helpers that style the nickname registration screen from a numeric nickname status
 * and show the sign-in provider icon. The background and the info text switch on the same status
 * codes. -1, 200005 and 200009 are treated as errors, 200 as available, and every other value as a
 * neutral state. The @JvmStatic annotation makes each helper a plain static method that Java-side
 * code can call.
 */
package ui.login.nickname

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.DrawableRes
import app.shared.SnsType
import com.fensatra.gartevex.application.GartevexApplication

// Nickname status codes: -1 invalid characters, 200 available, 200005 already taken, 200009 forbidden word
object LoginNicknameViews {

    @JvmStatic
    fun loginregisternicknamebackground(view: View, nicknameStatus: Int) {
        // The three error codes share one drawable and 200 has its own. Any other status, such as
        // 0, falls back to the neutral drawable.
        when (nicknameStatus) {
            -1, 200005, 200009 -> view.setBackgroundResource(
                DrawableRes.bg_ffffff_s_e11956_c_8
            )
            200 -> view.setBackgroundResource(DrawableRes.bg_ffffff_s_408aec_c_8)
            else -> view.setBackgroundResource(DrawableRes.bg_ffffff_s_ececec_c_8)
        }
    }

    @JvmStatic
    fun loginregisternicknamenicknameinfo(textView: TextView, nicknameStatus: Int) {
        // Each known code makes the view visible and loads its message by resource name from the
        // application instance. The error codes use the same red text color and 200 uses blue.
        when (nicknameStatus) {
            -1 -> {
                textView.visibility = View.VISIBLE
                textView.text = GartevexApplication
                    .getInstance()
                    .getStringResourceByName("login_registernickname_input_correct_char")
                textView.setTextColor(Color.parseColor("#e11956"))
            }
            200005 -> {
                textView.visibility = View.VISIBLE
                textView.text = GartevexApplication
                    .getInstance()
                    .getStringResourceByName("login_registernickname_txt_nickname_check_exist")
                textView.setTextColor(Color.parseColor("#e11956"))
            }
            200 -> {
                textView.visibility = View.VISIBLE
                textView.text = GartevexApplication
                    .getInstance()
                    .getStringResourceByName("login_registernickname_txt_nickname_check_enable")
                textView.setTextColor(Color.parseColor("#408aec"))
            }
            200009 -> {
                textView.visibility = View.VISIBLE
                textView.text = GartevexApplication
                    .getInstance()
                    .getStringResourceByName("response_bad_word_nickname")
                textView.setTextColor(Color.parseColor("#e11956"))
            }
            else -> {
                textView.text = ""
                // INVISIBLE clears the message but keeps its space in the layout, so the fields
                // around it do not shift when a message appears.
                textView.visibility = View.INVISIBLE
            }
        }
    }

    @JvmStatic
    fun loginregisternicknamesnstype(imageView: ImageView, snsType: Int) {
        // A code matching none of the four providers leaves the previous image in place.
        when (snsType) {
            SnsType.GOOGLE.code -> imageView.setImageResource(DrawableRes.sns_icon_gmail)
            SnsType.NAVER.code -> imageView.setImageResource(DrawableRes.sns_icon_naver)
            SnsType.KAKAO.code -> imageView.setImageResource(DrawableRes.icon_login_kakao)
            SnsType.APPLE.code -> imageView.setImageResource(DrawableRes.sns_icon_apple)
        }
    }
}

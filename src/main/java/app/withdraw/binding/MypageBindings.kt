/*
 * Data-binding adapters for the my-page screens that turn model values into what a view shows.
 * Each static method runs when the value of its layout attribute changes. It maps dates, sync
 * info, status codes, login types or selection values to text, color, typeface, background or
 * image on the target view. When the input is null or matches no case, most adapters return
 * without touching the view, so it keeps what it showed before. Adapters that set a typeface need
 * the current activity from ActivityStack as the Context and do nothing when there is none.
 */
package app.withdraw.binding

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import app.ActivityStack
import app.datetime.DateTimeUtils
import app.res.DrawableRes
import app.res.FontRes
import app.res.StringResources
import app.user.model.SyncInfo
import app.user.model.UserProfile

import com.fensatra.gartevex.application.GartevexApplication

import app.userdata.LeagueRepository

import app.shared.SnsType

object MypageBindings {

    @JvmStatic
    @BindingAdapter("app:mypage_notice_list_date")
    fun mypageNoticeListDate(textView: TextView, date: String?) {
        // The input is parsed with "yyyy-MM-dd HH:mm" and re-formatted as "yyyy.MM.dd", so the
        // time part is dropped and dashes become dots. A null date, or a parse that yields null,
        // leaves the text unchanged.
        date?.let {
            val dateTmp = DateTimeUtils.parseDate(date, "yyyy-MM-dd HH:mm")
            dateTmp?.let { dateTmp ->
                val result = DateTimeUtils.formatTimestamp(dateTmp.time, "yyyy.MM.dd")
                textView.text = result
            }
        }
    }

    @JvmStatic
    @BindingAdapter("app:mypage_change_phone_layout_phonenumber")
    fun mypagechangphonesyncdate(textView: TextView, profileDetailData: SyncInfo?) {
        profileDetailData?.let {
            // The string looked up by name is a format pattern, and the sync date fills it with
            // every "-" replaced by ".": "yyyy-MM-dd" becomes "yyyy.MM.dd". A null SyncInfo leaves
            // the text unchanged.
            textView.text = String.format(
                GartevexApplication.getInstance()
                    .getStringResourceByName("mypage_change_phone_layout_update_time"),
                profileDetailData.mobileSyncDate.replace("-", ".")
            )
        }
    }

    @JvmStatic
    @BindingAdapter("app:mypage_change_Phone_layout_setphonenumber")
    fun mypagechangephonesetphonenumber(textView: TextView, profileDetailData: SyncInfo?) {
        // The activity is needed only as the Context for ResourcesCompat.getFont. With no current
        // activity or a null SyncInfo, the view is left untouched.
        val topMostActivity = ActivityStack.getInstance().currentActivity
        topMostActivity?.let {
            profileDetailData?.let {
                // An empty number shows the not-registered string in the medium typeface with one
                // color. Otherwise the number itself is shown in bold with the other color.
                if (it.userMobile.isEmpty()) {
                    textView.typeface = ResourcesCompat.getFont(topMostActivity, FontRes.notosans_medium)
                    textView.setTextColor(Color.parseColor("#999999"))
                    textView.text =
                        GartevexApplication.getInstance()
                            .getStringResourceByName("mypage_change_phone_layout_txt_not_register")
                } else {
                    textView.typeface = ResourcesCompat.getFont(topMostActivity, FontRes.notosans_bold)
                    textView.setTextColor(Color.parseColor("#222222"))
                    textView.text = it.userMobile
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("app:mypage_change_name_edittext_background")
    fun mypagechangenameedittextbackground(view: View, state: Int) {
        // Picks the field background from a status code. -1, 200005 and 200009 share one drawable,
        // 200 gets its own, and every other value, 0 included, gets the default drawable.
        when (state) {
            -1 -> {
                view.setBackgroundResource(DrawableRes.bg_ffffff_s_e11956_c_8)
            }
            200 -> {
                view.setBackgroundResource(DrawableRes.bg_ffffff_s_408aec_c_8)
            }
            200005, 200009 -> {
                view.setBackgroundResource(DrawableRes.bg_ffffff_s_e11956_c_8)
            }
            else -> {
                view.setBackgroundResource(DrawableRes.bg_ffffff_f0f0f0_s_1_c_8)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("app:mypage_change_email_layout_Update_time")
    fun mypagechangeemailsyncdate(textView: TextView, profileDetailData: SyncInfo?) {
        // Same formatting as the phone sync date, but it uses emailSyncDate and the email
        // update-time pattern.
        profileDetailData?.let {
            textView.text = String.format(
                GartevexApplication.getInstance()
                    .getStringResourceByName("mypage_change_email_layout_update_time"),
                profileDetailData.emailSyncDate.replace("-", ".")
            )
        }
    }

    @JvmStatic
    @BindingAdapter("app:mypage_user_profile_sns_type")
    fun mypageprofilesnstype(textView: TextView, snsType: Int) {
        // Maps the login type code to its login-by string. A code matching none of the four
        // SnsType entries leaves the previous text in place.
        if (snsType == SnsType.GOOGLE.code) {
            textView.setText(StringResources.login_by_google)
        } else if (snsType == SnsType.NAVER.code) {
            textView.setText(StringResources.login_by_naver)
        } else if (snsType == SnsType.KAKAO.code) {
            textView.setText(StringResources.login_by_kakao)
        } else if (snsType == SnsType.APPLE.code) {
            textView.setText(StringResources.login_by_apple)
        }
    }

    /**
     * Both attributes go to one call. Because requireAll defaults to true, the binding uses this
     * adapter only where a layout sets both attributes.
     */
    @JvmStatic
    @BindingAdapter(value = ["app:mypage_setting_start_page_code_value", "app:mypage_setting_start_page_select_value"])
    fun mypagesettingstartpagecodevalue(
        textView: TextView,
        welriTiaValue: String?,
        selectCodeValue: String?
    ) {
        val topMostActivity = ActivityStack.getInstance().currentActivity
        topMostActivity?.let {
            welriTiaValue?.let { code ->
                selectCodeValue?.let { selectCode ->
                    val item = LeagueRepository.getInstance().leagueList.find {
                        it.code == code
                    }
                    item?.let { text ->
                        textView.setText(text.title)
                    }
                    // Only the row whose code equals the selected code gets the accent color and
                    // medium typeface. For example, code "A" with selection "A" is highlighted,
                    // while code "B" gets the regular style.
                    if (code == selectCode) {
                        textView.setTextColor(Color.parseColor("#e11956"))
                        textView.typeface = ResourcesCompat.getFont(topMostActivity, FontRes.notosans_medium)
                    } else {
                        textView.setTextColor(Color.parseColor("#999999"))
                        textView.typeface = ResourcesCompat.getFont(topMostActivity, FontRes.notosans_regular)
                    }
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("app:mypage_setting_updatetxt")
    fun mypagesettingupdatetxt(textView: TextView, isNeedUpdate: Boolean) {
        // Both branches always set the color and the text, so this view never keeps stale state.
        if (isNeedUpdate) {
            textView.setTextColor(Color.parseColor("#e11956"))
            textView.setText(StringResources.mypage_setting_version_out_of_date)
        } else {
            textView.setTextColor(Color.parseColor("#9fa3ab"))
            textView.setText(StringResources.mypage_setting_version_latest)
        }
    }

    @JvmStatic
    @BindingAdapter("app:mypage_setuser_login_image")
    fun mypagesetuserloginimage(imageView: ImageView, profileData: UserProfile?) {

        // Uses the same four login type codes as the text adapter above. Any other code, or a null
        // profile, leaves the image unchanged.
        profileData?.let {
            if (it.loginType == SnsType.GOOGLE.code) {
                imageView.setImageResource(DrawableRes.sns_icon_gmail)
            } else if (it.loginType == SnsType.NAVER.code) {
                imageView.setImageResource(DrawableRes.sns_icon_naver)
            } else if (it.loginType == SnsType.KAKAO.code) {
                imageView.setImageResource(DrawableRes.icon_login_kakao)
            } else if (it.loginType == SnsType.APPLE.code) {
                imageView.setImageResource(DrawableRes.sns_icon_apple)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("app:mypage_faq_search_image")
    fun mypagefaqsearchimage(imageView: ImageView, searchWord: String) {
        // Shows the red icon as soon as the search word has at least one character, and the gray
        // icon when it is empty.
        if (searchWord.isEmpty()) {
            imageView.setImageResource(DrawableRes.icon_24_search_gray_500)
        } else {
            imageView.setImageResource(DrawableRes.icon_24_search_red)
        }
    }

    @JvmStatic
    @BindingAdapter("app:mypage_video_setting_select_value")
    fun mypagevideosettingselectvalue(imageView: ImageView, value: String) {
        // The view's tag holds the option value this radio button stands for, and its string form
        // is compared with the selected value. A view with no tag yields null, which never equals
        // value, so it shows the normal radio.
        if (imageView.tag?.toString() == value) {
            imageView.setImageResource(DrawableRes.radio_24_selected)
        } else {
            imageView.setImageResource(DrawableRes.radio_24_normal)
        }
    }

    @JvmStatic
    @BindingAdapter("app:mypage_withdraw_reason_select")
    fun mypagewithdrawreasonselect(imageView: ImageView, selectedreason: Int) {
        // Here the tag must be an Int. A missing or non-Int tag leaves the image unchanged,
        // whereas the video-setting adapter falls back to the normal radio.
        if (imageView.tag != null && imageView.tag is Int) {
            if (imageView.tag as Int == selectedreason) {
                imageView.setImageResource(DrawableRes.radio_24_selected)
            } else {
                imageView.setImageResource(DrawableRes.radio_24_normal)
            }
        }
    }
}

/*
 * Data-binding adapters for popup views, made static with @JvmStatic so layouts can reference them
 * by attribute name. Two map a Boolean onto the 18px checkbox on/off images. The other two fill a
 * TextView from a string resource formatted with talk or restriction data, and leave it untouched
 * when that data is null.
 */
package popup

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.restriction.RestrictionInfo
import app.res.DrawableRes
import app.talk.TalkItem
import app.datetime.DateTimeUtils
import com.fensatra.gartevex.application.GartevexApplication

object PopupViewUtils {

    @BindingAdapter("globalbannerpopupclosethreedays")
    @JvmStatic
    fun globalbannerpopupclosethreedays(imageView: ImageView, isSelected: Boolean) {
        // A selected value shows the checked box.
        if (isSelected) imageView.setImageResource(app.res.DrawableRes.btn_checkbox_on_18_px)
        else imageView.setImageResource(app.res.DrawableRes.btn_checkbox_off_18_px)
    }

    @BindingAdapter("loginpushtogglenightpush")
    @JvmStatic
    fun loginpushtogglenightpush(imageView: ImageView, isAgree: Boolean) {
        // The mapping is inverted: true shows the unchecked box and false shows the checked box.
        if (!isAgree) imageView.setImageResource(app.res.DrawableRes.btn_checkbox_on_18_px)
        else imageView.setImageResource(app.res.DrawableRes.btn_checkbox_off_18_px)
    }

    @BindingAdapter("talkoptiontalktext")
    @JvmStatic
    fun setCylaLiaTalkText(textView: TextView, talkData: TalkItem?) {
        talkData?.let {
            // The user name and text are HTML-escaped before insertion, so markup in them shows as
            // literal text while the resource's own markup still renders.
            textView.text = Html.fromHtml(String.format(GartevexApplication.getInstance().getStringResourceByName("talk_option_talk_text"), htmlEncode(talkData.userName), htmlEncode(talkData.text)), Html.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * A null value becomes the string "null" before escaping.
     */
    private fun htmlEncode(value: Any?): String = TextUtils.htmlEncode(value.toString())

    @BindingAdapter("restrictionrange")
    @JvmStatic
    fun setrestrictionrange(textView: TextView, restrictionData: RestrictionInfo?) {
        restrictionData?.let {
            // If parsing gives null, the text view keeps its current text.
            val endDate = DateTimeUtils.parseDate(restrictionData.restrictionEndDate, "yyyy-MM-dd HH:mm:ss")

            endDate?.let {
                // Ranges of 24 hours or more use the day format with hours divided by 24, e.g. 48
                // hours gives 2; shorter ranges use the hour format with the raw hour count.
                if (restrictionData.restrictionRangeHour >= 24)
                    textView.text = String.format(GartevexApplication.getInstance().getStringResourceByName("popup_restriction_range_info_day"), DateTimeUtils.formatTimestamp(it.time, "yyyy.MM.dd HH:mm"), restrictionData.restrictionRangeHour / 24)
                else
                    textView.text = String.format(GartevexApplication.getInstance().getStringResourceByName("popup_restriction_range_info_hour"), DateTimeUtils.formatTimestamp(it.time, "yyyy.MM.dd HH:mm"), restrictionData.restrictionRangeHour)
            }
        }
    }
}

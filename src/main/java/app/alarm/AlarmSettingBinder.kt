/*
 * Data binding adapters for the alarm settings screen, called from layout XML by attribute name.
 * One swaps a toggle image by a boolean state, and the other fills a text view with the marketing
 * consent message for an agreement.
 */
package app.alarm

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import agreement.Agreement
import app.res.DrawableRes
import com.fensatra.gartevex.application.GartevexApplication

object AlarmSettingBinder {

    @JvmStatic
    @BindingAdapter("alarmsettingbtnbg")
    fun alarmsettingbtnbg(view: ImageView, status: Boolean) {
        if (status)
            view.setImageResource(DrawableRes.elements_btn_toggle_switch_on)
        else
            view.setImageResource(DrawableRes.elements_btn_toggle_switch_off)
    }

    @JvmStatic
    @BindingAdapter("alarmsettingsetmarketingdate")
    fun alarmsettingsetmarketingdate(view : TextView, agreementData: Agreement?) {
        // A null agreement leaves the text as it was. Otherwise the agreed or disagreed format
        // string from resources is filled with the update date, with every dash replaced by a dot.
        agreementData?.let {
            if(it.isAgreed) {
                val format = String.format(GartevexApplication.getInstance().getStringResourceByName("alarmsetting_marketingalarm_agree") , agreementData.updateDate.replace("-","."))
                view.text = format
            }else {
                val format = String.format(GartevexApplication.getInstance().getStringResourceByName("alarmsetting_marketingalarm_disagree") , agreementData.updateDate.replace("-","."))
                view.text = format
            }
        }
    }
}

/*
 * Picks the toggle switch image for an agreement: the on image only when the status is exactly
 * "agree", and the off image for null data or any other status.
 */
package ralvafen

import agreement.Agreement
import android.widget.ImageView
import app.res.DrawableRes

object ToggleImageBinder {
    @JvmStatic
    fun mypageoverseaagreementstatus(imageView: ImageView, agreementData: Agreement?) {
        if (agreementData != null) {
            if (agreementData.getAgreementStatus() == "agree") {
                imageView.setImageResource(DrawableRes.elements_btn_toggle_switch_on)
            } else {
                imageView.setImageResource(DrawableRes.elements_btn_toggle_switch_off)
            }
        } else {
            imageView.setImageResource(DrawableRes.elements_btn_toggle_switch_off)
        }
    }
}

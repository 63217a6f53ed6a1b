package app.contents2

import android.widget.TextView
import app.contents.ContentsDetail
import app.model.content.HomeModuleItem
import home.helper.HomeModuleHelper

/**
 * Applies the home module news text colour for a contents group detail.
 */
object SyroTecColorHelper {

    @JvmStatic
    fun syroTecCheckNewsTextColor(
        textView: TextView, syroTecDetailData: ContentsDetail?
    ) {
        // A null detail leaves the TextView unchanged. Otherwise a temporary HomeModuleItem
        // carrying only its contents type and seq reuses the home module colour rule.
        syroTecDetailData?.let {
            HomeModuleHelper.homemodulechecknewstextcolor(
                textView, HomeModuleItem().apply {
                    contentsType = it.contentsType
                    seq = it.seq
                }
            )
        }
    }

}

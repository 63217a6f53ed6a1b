/*
 * Data-binding adapters for the home module: one loads a circular logo from the CDN, the other
 * picks which HomeModuleItem text a TextView shows.
 */
package brimenix.binding

import android.widget.ImageView
import android.widget.TextView
import app.model.content.HomeModuleItem
import app.res.DrawableRes
import app.ui.util.ViewUtils

object BrimeNixBindings {
    // 홈 응원팀 : 응원팀로고-이미지 설정
    @JvmStatic
    @androidx.databinding.BindingAdapter("setImageUrlHomeModuleBrimeNixNoneLogo")
    fun setHomeModuleBrimeNixNoneLogo(imageView: ImageView, url: String) {
        ViewUtils.loadCirCleImageFromCdn(
            imageView,
            url,
            DrawableRes.bg_oval_f7f7f7_with_logo,
            null
        )
    }

    // 홈 응원팀 타입 SOLO 전용 : 일자 or 최근경기일 텍스트 설정
    @JvmStatic
    @androidx.databinding.BindingAdapter("setDateValueHomeModuleBrimeNixTypeSoloRecentText")
    fun setHomeModuleBrimeNixTypeSoloRecentTextByOffSeason(
        textView: TextView,
        homeItemData: HomeModuleItem?
    ) {
        // Off-season items show total and others show recent; a null item leaves the TextView's
        // existing text untouched.
        homeItemData?.let {
            if (it.offSeason) {
                textView.text = it.total
            } else {
                textView.text = it.recent
            }
        }
    }
}

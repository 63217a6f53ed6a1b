/*
 * Keeps observable display state for a native ad banner. bindBannerList fills four text fields
 * from a BannerItem's native assets, clearTexts returns them to their start values, and
 * resetAdDuration puts only the duration back to -1. The call-to-action default is read by
 * resource name from the application instance at construction and in both text methods.
 */
package app.ads.banner

import androidx.databinding.ObservableField
import banner3.BannerItem
import app.ads.model.NativeAsset
import ad.request.AdConfig
import com.fensatra.gartevex.application.GartevexApplication
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AdBannerState {
    val primaryEvent: CompositeDisposable = CompositeDisposable()
    val secondaryEvent: CompositeDisposable = CompositeDisposable()

    val adPosition: ObservableField<Int> = ObservableField<Int>(-1)
    val adIndex: ObservableField<Int> = ObservableField<Int>(-1)
    val adCount: ObservableField<Int> = ObservableField<Int>(-1)
    val adDuration: ObservableField<Int> = ObservableField<Int>(-1)

    val headlineText: ObservableField<String> = ObservableField<String>("")
    val subtitleText: ObservableField<String> = ObservableField<String>("")
    val descriptionText: ObservableField<String> = ObservableField<String>("")
    val ctaText: ObservableField<String> = ObservableField<String>(
        GartevexApplication.getInstance().getStringResourceByName("admixer_mid_ad_item_cta_default_text")
    )

    var adItem: AdConfig? = null

    fun clearTexts() {
        headlineText.set("")
        subtitleText.set("")
        descriptionText.set("")
        // The call-to-action goes back to the default text, not to empty, so a cleared banner
        // matches a newly built one.
        ctaText.set(
            GartevexApplication.getInstance()
                .getStringResourceByName("admixer_mid_ad_item_cta_default_text")
        )
    }

    fun resetAdDuration() {
        adDuration.set(-1)
    }

    fun bindBannerList(bannerListData: BannerItem) {
        val items: List<NativeAsset> =
            bannerListData.adMixerBodyData.response.nativeAd.assets

        // Each text comes from the first asset with the matching id; a missing asset or a null
        // title yields an empty string.
        headlineText.set(items.firstOrNull { it.id == 100 }?.title?.text ?: "")
        subtitleText.set(items.firstOrNull { it.id == 103 }?.title?.text ?: "")
        descriptionText.set(items.firstOrNull { it.id == 101 }?.title?.text ?: "")

        // A missing or empty call-to-action falls back to the default text.
        ctaText.set(
            items.firstOrNull { it.id == 102 }?.title?.text?.takeIf { it.isNotEmpty() }
                ?: GartevexApplication.getInstance().getStringResourceByName("admixer_mid_ad_item_cta_default_text")
        )
    }
}

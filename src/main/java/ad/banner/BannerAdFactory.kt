/*
 * Builds, from one AdConfig, a list of Observable<BannerItem> ad sources using five loaders that
 * are each created lazily on first use. makeBannerObservable walks the config's adList in order
 * and maps each channel code to a loader call. It drops entries whose code has no loader or whose
 * required view is null. Each remaining source is either appended to the list or, for channels
 * found in LeagueRepository's adChannelList, folded together with everything already collected
 * into a single sequential source. Every loader receives the whole AdConfig, not only the matching
 * entry.
 */
package ad.banner

import ad.request.AdConfig
import admanager.AdManagerBannerLoader
import banner3.BannerItem
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.ads.AdLoader
import app.bannerad.BannerAdLoader
import inlinead.InlineBannerLoader
import nativead.NativeBannerLoader
import app.userdata.LeagueRepository
import io.reactivex.rxjava3.core.Observable

class BannerAdFactory {
    /**
     * Each provider is built once, on its first access, and reused for every later call on this
     * factory instance.
     */
    private val inlineBannerProvider by lazy {
        createInlineBanner()
    }

    private val adManagerBannerProvider by lazy {
        createAdManagerBanner()
    }

    private val nativeBannerProvider by lazy {
        createNativeBanner()
    }
    private val defaultBannerProvider by lazy {
        createDefaultBanner()
    }
    private val customBannerProvider by lazy {
        createCustomBanner()
    }

    private fun createDefaultBanner(): BannerAdLoader {
        return BannerAdLoader()
    }

    private fun createInlineBanner(): InlineBannerLoader {
        return InlineBannerLoader()
    }

    private fun createAdManagerBanner(): AdManagerBannerLoader {
        return AdManagerBannerLoader()
    }

    private fun createNativeBanner(): NativeBannerLoader {
        return NativeBannerLoader()
    }

    private fun createCustomBanner(): AdLoader {
        return AdLoader()
    }

    /// ArrayList의 첫 번째 요소에 observable을 merge
    private fun mergeObservables(
        observableList: ArrayList<Observable<BannerItem>>,
        observable: Observable<BannerItem>,
    ) {
        // This merges every element in the list, not only the first. concatEager subscribes to all
        // existing sources at once but emits their items in list order, and concat subscribes to
        // the new observable only after that whole group completes. Example: the list [A, B] plus
        // C becomes the single element concat(concatEager(A, B), C).
        val innerAdList = Observable.concat(
            Observable.concatEager(observableList.toMutableList()),
            observable
        )

        // 기존 리스트를 비우고, 첫 번째 요소에 병합된 observable을 추가
        observableList.clear()
        // After this the list holds exactly one element, so a later non-merge source is appended
        // at index 1, after the merged one.
        observableList.add(innerAdList)
    }

    private fun makeDefaultBannerObservable(
        bannerType: String,
        displayAdData: AdConfig,
    ): Observable<BannerItem> {
        return defaultBannerProvider.loadAd(bannerType, displayAdData)
    }

    private fun makeInlineBannerObservable(
        adView: Any,
        displayAdData: AdConfig,
    ): Observable<BannerItem> {
        return inlineBannerProvider.loadAd(adView, displayAdData)
    }

    private fun makeAdManagerBannerObservable(
        adBannerView: AdManagerAdView,
        displayAdData: AdConfig,
    ): Observable<BannerItem> {
        return adManagerBannerProvider.loadAd(adBannerView, displayAdData)
    }

    private fun makeNativeBannerObservable(
        bannerType: String,
        displayAdData: AdConfig,
    ): Observable<BannerItem> {
        return nativeBannerProvider.loadAd(bannerType, displayAdData)
    }

    private fun makeCustomBannerObservable(displayAdData: AdConfig): Observable<BannerItem> {
        return customBannerProvider.loadAd(displayAdData)
    }

    /**
     * Returns the sources in channel order, and the list is empty when no entry maps to a loader.
     * Leaving adPopcornAd or googleAdManagerView at their null default causes entries with code 5
     * or 4 to be skipped.
     */
    fun makeBannerObservable(
        adPopcornAd: Any? = null,
        googleAdManagerView: AdManagerAdView? = null,
        bannerData: AdConfig,
    ): ArrayList<Observable<BannerItem>> {
        val adPopcornAdView = adPopcornAd
        val googleAdView = googleAdManagerView
        val displayAdData = bannerData

        val adList = ArrayList<Observable<BannerItem>>()

        var innerAdList: Observable<BannerItem>?

        /// matching ad channel type
        for (adData in displayAdData.adList) {

            // Code 2 uses the default loader with getAdKey(), 5 the inline loader, 1 the native
            // loader with placementId, 6 the custom loader, and 4 the Ad Manager loader. Any other
            // code yields null.
            innerAdList = when (adData.channelType.code) {
                2 -> {
                    makeDefaultBannerObservable(
                        bannerType = adData.getAdKey(),
                        displayAdData = displayAdData
                    )
                }

                5 -> {
                    // let returns null when no view was passed, so the entry is discarded by the
                    // null check below.
                    adPopcornAdView?.let {
                        makeInlineBannerObservable(
                            adView = adPopcornAdView,
                            displayAdData = displayAdData
                        )
                    }
                }

                1 -> {
                    makeNativeBannerObservable(
                        bannerType = adData.adDetails.placementId,
                        displayAdData = displayAdData
                    )

                }

                6 -> {
                    makeCustomBannerObservable(
                        displayAdData = displayAdData
                    )

                }

                4 -> {
                    googleAdView?.let {
                        makeAdManagerBannerObservable(
                            adBannerView = googleAdView,
                            displayAdData = displayAdData
                        )
                    }
                }

                else -> {
                    null
                }
            }

            // 광고가 없으면 continue
            if (innerAdList == null) {
                continue
            }

            // 배너 목록이 비어있는 경우, 추가
            if (adList.isEmpty()) {
                // The first source produced is added as is, even for a merge-target channel,
                // because there is nothing yet to merge into.
                adList.add(innerAdList)
                continue
            }

            // 병합 대상 채널 목록에 있는 채널이면 기존 목록과 병합
            val isMergeTarget = LeagueRepository.getInstance()
                .adChannelList
                .find { it.code == adData.channelType.code } != null

            // A channel is a merge target when any entry in adChannelList has the same code.
            // Example: with codes [2, 1, 6] and only 6 listed, the list becomes [D, N] and then
            // [concat(concatEager(D, N), C)].
            if (isMergeTarget) {
                mergeObservables(adList, innerAdList)
            } else {
                adList.add(innerAdList)
            }

        }

        return adList
    }
}

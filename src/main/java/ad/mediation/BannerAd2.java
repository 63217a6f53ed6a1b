/*
 * Banner ad contract: it exposes the banner's ad size and a listener that is notified with the
 * loaded banner view.
 */
package ad.mediation;

/**
 * Represents a banner ad.
 */
public interface BannerAd2 extends Ad2 {
    interface BannerViewListener {
        void onBannerAdViewLoaded(BannerAd bannerAdView);
    }

    com.naver.gfpsdk.internal.AdSize getBannerAdSize();
}

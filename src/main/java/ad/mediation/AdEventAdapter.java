package ad.mediation;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

/**
 * Every callback has an empty body, so subclasses override only the events they need and the rest
 * are ignored. Each callback receives the BannerAd that raised it.
 */
public class AdEventAdapter {
    /**
     * @param ad 광고 로딩이 완료되었을떄 호출 된다.
     */
    public void onAdLoaded(BannerAd ad) {
    }

    /**
     * @param ad 광고 노출이 있을때 호출된다.
     */
    public void onAdImpression(BannerAd ad) {
    }

    /**
     * @param ad 광고의 광고가 클릭 되었을때 호출된다.
     */
    public void onAdClicked(BannerAd ad) {
    }

    /**
     * @param ad 광고의 음소거를 나타낼 때 호출됩니다.
     */
    public void onAdMuted(BannerAd ad) {
    }

    /**
     * @param ad 광고 상태가 변경되었을때 호출됩니다.
     * @param metas key value
     */
    public void onAdMetaChanged(BannerAd ad, Map<String, String> metas) {
    }

    /**
     * @param ad 광고 크기가 변경 되었을때 호출된다.
     */
    public void onAdSizeChanged(BannerAd ad) {
    }

    /**
     * @param ad 광고 에러 발생시 호출된다.
     * @param error 에러 코드와 메시지.
     */
    public void onError(BannerAd ad, GfpError error) {
    }
}

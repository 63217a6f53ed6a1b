package ad.mediation;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

/**
 * Only onAdLoaded, onAdRendered and onLoadFailed must be implemented. Every other callback does
 * nothing by default, so an event that is not overridden is dropped silently.
 */
public interface AdListener {
    void onAdLoaded(com.naver.gfpsdk.internal.StateLog.StateLogEntry stateItem);

    void onAdRendered(Ad2 ad);


    default void onAdSizeChanged(com.naver.gfpsdk.internal.AdSize adSize) {
    }

    /**
     * 광고가 사용자에 의해 클릭되었을때 호출됩니다.
     */
    default void onAdClicked() {
    }

    /**
     * 광고가 성공적으로 랜더링되고 사용자에게 노출되었을때 호출됩니다.
     */
    default void onAdImpression() {
    }

    /**
     * 광고 상태가 변경되었을때 호출됩니다.
     *
     * @param metaData key value
     */
    default void onAdMetaChanged(Map<String, String> metaData) {
    }

    /**
     * 광고 상태가 비디오 광고의 음소거를 나타낼 때 호출됩니다.
     */
    default void onAdMuted() {
    }

    /**
     * 광고의 로딩 또는 랜더링에 오류가 발생하였을때 호출됩니다.
     */
    default void onAdError(GfpError error) {
    }

    /**
     * 광고의 로딩이 실패하였을때 호출됩니다.
     */
    void onLoadFailed(GfpError error);

    /**
     * 배너의 expandable 광고 이벤트가 있을때 호출됩니다.
     */
    default void onExpandableAdEvent(ExpandableAdEvent event) {
    }
}

package ad.mediation;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.AdSize;

import java.util.Map;

/**
 * Receives the events of an ad request made through AdController. The load trace handed with an
 * error is null when no load has started.
 */
public interface AdRequestListener {
    void onAdImpression();

    void onAdClicked();

    void onAdMuted();

    void onAdMetaChanged(Map<String, String> metaData);

    void onAdSizeChanged(AdSize adSize);

    void onExpandableAdEvent(ExpandableAdEvent event);

    void onError(GfpError error, AdLoadTrace loadTrace);
}

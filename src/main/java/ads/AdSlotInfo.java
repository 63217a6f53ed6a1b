package ads;

import app.nas.common.ClickHandler;
import com.naver.gfpsdk.provider.GfpProviderOptions;
import com.naver.gfpsdk.provider.ProviderType;

/**
 * The SDK's settings. Declared in Java so that Kotlin callers may read the getters as properties
 * (sdkProperties.adId) while implementers override the getter functions.
 */
public interface AdSlotInfo {
    String getAdId();
    long getTimeout();
    boolean isActive();
    long getPriority();
    long getStartTime();
    long getEndTime();
    long getRefreshInterval();
    /**
     * May return null, so callers must handle a provider type that has no options.
     */
    GfpProviderOptions getProviderOptions(ProviderType providerType);
    ClickHandler getClickHandler();
    String getAdTitle();
    String getAdDescription();
}

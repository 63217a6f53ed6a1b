/*
 * Drives banner loads. It forwards state entries, key-value and message events, and load failures
 * to the container view it was built with, and wraps each provider banner adapter in a bridge
 * before attaching it. Construction also activates OmidManager with the context.
 */
package ad.mediation;

import android.content.Context;

import ad.core.AdType;
import ad.core.BannerAdMutableParam;
import ad.core.OmidManager;
import ads.diagnostics.Logger;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.provider.GfpBannerAdAdapter;

public final class BannerAdMediator extends BaseMediator<GfpBannerAdAdapter, BannerAdMutableParam> {
    public static final String TAG = "BannerAdMediator";

    public final AdContainerView listener;

    public BannerAdMediator(Context context, AdParam adParam, AdContainerView listener) {
        super(context, adParam);
        this.listener = listener;
        OmidManager.activate(context);
    }

    @Override
    public void onKeyValueEvent(String key, String value) {
        listener.onKeyValueEvent(key, value);
    }

    /**
     * The entry is added to the shared state log before the view is told, so the log already holds
     * it when the view reacts.
     */
    @Override
    public void onLoaderAdded(com.naver.gfpsdk.internal.StateLog.StateLogEntry item) {
        this.stateLogs.add(item);
        listener.onLoaderAttached(item);
    }

    @Override
    public void onMessageEvent(String message) {
        listener.onMessageEvent(message);
    }

    @Override
    public AdType getAdFormat() {
        return AdType.BANNER;
    }

    /**
     * The view's timeout is used when it is positive. Zero or a negative value falls back to the
     * SDK refresh interval, so a view timeout of 0 yields getRefreshInterval().
     */
    @Override
    public long getTimeout() {
        return this.listener.getTimeout() > 0 ? this.listener.getTimeout() : AdSdk.getSdkProperties().getRefreshInterval();
    }

    @Override
    public void onFailed(GfpError error) {
        Logger.warn(TAG, "onFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(),
                error.getErrorSubCode(),
                error.getErrorMessage()
        );
        this.listener.notifyFailedToLoad(error);
    }

    /**
     * The holder destroys any earlier adapter before taking the new bridge. attach must follow, or
     * the bridge never receives the holder's listener.
     */
    @Override
    public void attachAdapter(GfpBannerAdAdapter adapter) {
        this.adapterHolder.setAdapter(new BannerAdapterBridge(
                adapter,
                this.mutableParam,
                this.listener
        ));

        this.adapterHolder.attach();
    }
}

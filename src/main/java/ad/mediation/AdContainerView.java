package ad.mediation;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.core.BannerAdMutableParam;
import ads.diagnostics.Logger;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.AdSize;
import com.naver.gfpsdk.internal.StateLog.StateLogEntry;

import java.util.Collections;
import java.util.Map;

/**
 * The banner ad's container view. It holds the adapter's banner view, places it by gravity and
 * sizes it to the ad size, and passes the ad's events to listener. Built alone, a BannerAdMediator
 * reports to it; built by a UnifiedAdMediator, that mediator is kept in adMediator and hears the
 * events from the bridges itself.
 */
public abstract class AdContainerView extends FrameLayout implements BannerAd2 {
    public static final String TAG = "AdContainerView";

    public final AdParam adParam;
    public final UnifiedAdMediator adMediator;

    public AdRequestConfig bannerAdOptions = new AdRequestConfig.Builder().build();
    public AdEventAdapter listener;
    /**
     * Zero or less lets the mediator fall back to the SDK banner timeout.
     */
    public long timeout;

    public int gravity = Gravity.CENTER;
    public AdSize bannerAdSize;
    public Map<String, String> meta = Collections.emptyMap();

    public AdContainerView(Context context, AdParam adParam) {
        this(context, adParam, null);
    }

    public AdContainerView(Context context, AdParam adParam, UnifiedAdMediator adMediator) {
        super(context);
        this.adParam = adParam;
        this.adMediator = adMediator;
    }

    public abstract BannerAdMutableParam getMutableParam();

    @Override
    public AdSize getBannerAdSize() {
        return bannerAdSize;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * Applies to the views already inside and, through onViewAdded, to every view added later.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        for (int i = 0; i < getChildCount(); i++) {
            layoutChild(getChildAt(i));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        layoutChild(child);
    }

    /**
     * Sizes the loaded ad view, then tells the listener that the banner has loaded.
     */
    public void applyAdSize(AdSize adSize) {
        bannerAdSize = adSize;
        setGravity(gravity);
        if (listener != null) {
            listener.onAdLoaded(asBannerAd());
        }
    }

    public void updateSize(AdSize adSize) {
        bannerAdSize = adSize;
        setGravity(gravity);
        if (listener != null) {
            listener.onAdSizeChanged(asBannerAd());
        }
    }

    public void setMeta(Map<String, String> meta) {
        this.meta = meta;
        if (listener != null) {
            listener.onAdMetaChanged(asBannerAd(), meta);
        }
    }

    /**
     * The ad could not start, so its view is taken out before the listener hears of the error.
     */
    public void showError(GfpError error) {
        removeAllViews();
        if (listener != null) {
            listener.onError(asBannerAd(), error);
        }
    }

    public void notifyFailedToLoad(GfpError error) {
        if (listener != null) {
            listener.onError(asBannerAd(), error);
        }
    }

    public void notifyClicked() {
        if (listener != null) {
            listener.onAdClicked(asBannerAd());
        }
    }

    public void notifyImpression() {
        if (listener != null) {
            listener.onAdImpression(asBannerAd());
        }
    }

    public void notifyMuted() {
        if (listener != null) {
            listener.onAdMuted(asBannerAd());
        }
    }

    /**
     * A state of the attached adapter.
     */
    public void onEvent(StateLogEntry entry) {
        Logger.debug(TAG, "adapter state: %s", entry.getState());
    }

    /**
     * A state of the mediation itself.
     */
    public void onLoaderAttached(StateLogEntry entry) {
        Logger.debug(TAG, "mediation state: %s", entry.getState());
    }

    public void onKeyValueEvent(String key, String value) {
        Logger.debug(TAG, "key value event: %s=%s", key, value);
    }

    public void onMessageEvent(String message) {
        Logger.debug(TAG, "message event: %s", message);
    }

    /**
     * A side of the ad size that is zero or less (a fluid one) fills the container.
     */
    private void layoutChild(View child) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
        params.gravity = gravity;
        if (bannerAdSize != null) {
            params.width = toPixels(bannerAdSize.getWidth());
            params.height = toPixels(bannerAdSize.getHeight());
        }
        child.setLayoutParams(params);
    }

    private int toPixels(int dp) {
        if (dp <= 0) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return (int) Math.floor(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * BannerAd is the container's public face and its only kind, so the listener's callbacks get
     * it.
     */
    private BannerAd asBannerAd() {
        return (BannerAd) this;
    }
}

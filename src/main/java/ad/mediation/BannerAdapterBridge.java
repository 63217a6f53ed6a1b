/*
 * Connects a banner adapter to an AdContainerView and an AdListener. Attaching a listener starts
 * the adapter request, with this bridge as the callback. Each adapter callback first updates the
 * container and then forwards to the listener if one is set. destroy clears the container after
 * the parent's cleanup.
 */
package ad.mediation;

import android.view.Gravity;
import android.view.View;

import app.nas.common.ViewUtils;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.StateLog.StateLogEntry;
import com.naver.gfpsdk.provider.BannerAdapterListener;
import com.naver.gfpsdk.provider.GfpBannerAdAdapter;

import ad.core.BannerAdMutableParam;

import java.util.Map;

final class BannerAdapterBridge extends AdapterWrapper<GfpBannerAdAdapter> implements BannerAdapterListener {
    public final AdContainerView container;
    public final BannerAdMutableParam request;

    public BannerAdapterBridge(GfpBannerAdAdapter adapter, BannerAdMutableParam request, AdContainerView container) {
        super(adapter);
        this.request = request;
        this.container = container;
    }

    @Override
    public void onStateLogAdded(StateLogEntry entry) {
        // The container sees every state log entry before the listener is told.
        container.onEvent(entry);
        if(listener != null) {
            listener.onAdLoaded(entry);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        container.removeAllViews();
    }

    @Override
    public void attachListener(AdListener listener) {
        super.attachListener(listener);
        // The parent's attachListener runs first, and then the ad is requested with this bridge as
        // the callback target.
        adapter.requestAd(request, this);
    }

    @Override
    public void onAdClicked(GfpBannerAdAdapter adapter) {
        container.notifyClicked();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(GfpBannerAdAdapter adapter) {
        container.notifyImpression();
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded(GfpBannerAdAdapter adapter, View adView, com.naver.gfpsdk.internal.AdSize adSizeInfo) {
        // A View can have only one parent, and addView throws if the view already has one, so the
        // ad view is detached first.
        ViewUtils.removeFromParent(adView);
        container.setGravity(Gravity.CENTER);
        container.addView(adView);
        // The size is applied after the view is added. The container itself is then handed to the
        // listener as the rendered ad.
        container.applyAdSize(adSizeInfo);

        if (this.listener != null) {
            listener.onAdRendered(container);
        }
    }

    @Override
    public void onAdMetaChanged(GfpBannerAdAdapter adapter, Map<String, String> map) {
        container.setMeta(map);
        if(listener != null) {
            listener.onAdMetaChanged(map);
        }
    }

    @Override
    public void onAdMuted(GfpBannerAdAdapter adapter) {
        this.container.notifyMuted();
        if (listener != null) {
            listener.onAdMuted();
        }
    }

    @Override
    public void onAdSizeChanged(GfpBannerAdAdapter adapter, com.naver.gfpsdk.internal.AdSize adSize) {
        // Later size changes go through updateSize, whereas the first load uses applyAdSize.
        container.updateSize(adSize);

        if (listener != null) {
            listener.onAdSizeChanged(adSize);
        }
    }

    @Override
    public void onLoadError(GfpBannerAdAdapter adapter, GfpError error) {
        // Load errors leave the container untouched. Only start errors show an error in it.
        if (listener != null) {
            listener.onLoadFailed(error);
        }
    }

    @Override
    public void onStartError(GfpBannerAdAdapter adapter, GfpError error) {
        container.showError(error);
        if (listener != null) {
            listener.onAdError(error);
        }
    }
}

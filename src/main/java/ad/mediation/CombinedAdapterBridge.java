/*
 * Connects an adapter that can return either a view ad or a native ad to one AdListener. Attaching
 * a listener starts the request. The view callback places the view in the container, and the
 * native callback hands the NativeNormalApi to nativeAsset; in both cases the listener receives
 * the rendered object through onAdRendered. Unlike the banner bridge, the container here only
 * holds the view and receives no events or sizing.
 */
package ad.mediation;

import android.view.Gravity;
import android.view.View;

import app.nas.common.ViewUtils;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.StateLog.StateLogEntry;
import com.naver.gfpsdk.provider.CombinedAdapterListener;
import com.naver.gfpsdk.provider.GfpCombinedAdAdapter;
import com.naver.gfpsdk.provider.NativeNormalApi;

import ad.core.UnifiedAdMutableParam;

class CombinedAdapterBridge extends AdapterWrapper<GfpCombinedAdAdapter> implements CombinedAdapterListener {
    public final UnifiedAdMutableParam request;
    public final AdContainerView container;
    public final NativeUnifiedAdapter nativeAsset;

    public CombinedAdapterBridge(GfpCombinedAdAdapter adapter, UnifiedAdMutableParam request, AdContainerView container, NativeUnifiedAdapter nativeAsset) {
        super(adapter);
        this.request = request;
        this.container = container;
        this.nativeAsset = nativeAsset;
    }

    @Override
    public void onStateLogAdded(StateLogEntry entry) {
        if(listener != null) {
            listener.onAdLoaded(entry);
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Clears the container after the parent's cleanup. destroy is final, so subclasses cannot
        // change this order.
        container.removeAllViews();
    }

    @Override
    public void attachListener(AdListener listener) {
        super.attachListener(listener);
        // The parent's attachListener runs before the request, and this bridge is the callback
        // target.
        adapter.requestAd(request, this);
    }

    @Override
    public void onAdClicked(GfpCombinedAdAdapter adapter) {
        if(listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(GfpCombinedAdAdapter adapter) {
        if(listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded(GfpCombinedAdAdapter adapter, View adView, com.naver.gfpsdk.internal.AdSize adSizeInfo) {
        // The view is detached first, because a View can have only one parent and addView would
        // throw.
        ViewUtils.removeFromParent(adView);
        container.setGravity(Gravity.CENTER);
        container.addView(adView);

        if (listener != null) {
            listener.onAdRendered(container);
        }
    }

    @Override
    public void onLoadError(GfpCombinedAdAdapter adapter, GfpError error) {
        if(listener != null) {
            listener.onLoadFailed(error);
        }
    }

    @Override
    public void onStartError(GfpCombinedAdAdapter adapter, GfpError error) {
        if(listener != null) {
            listener.onAdError(error);
        }
    }

    @Override
    public void onAdLoaded(GfpCombinedAdAdapter adapter, NativeNormalApi nativeEventApi) {
        // The native asset receives its API before the listener sees it, so the asset is usable
        // when it is delivered.
        nativeAsset.setNormalApi(nativeEventApi);
        if(listener != null) {
            listener.onAdRendered(nativeAsset);
        }
    }


}

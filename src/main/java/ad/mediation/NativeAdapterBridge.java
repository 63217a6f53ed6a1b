/*
 * Connects one native adapter to an AdListener. Attaching the listener starts the adapter's
 * request with the mutable param, and each adapter callback is then forwarded to the listener. The
 * loaded api is put into the shared asset before the rendered event. Every forward is dropped
 * while no listener is set.
 */
package ad.mediation;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.StateLog.StateLogEntry;
import com.naver.gfpsdk.provider.GfpNativeAdAdapter;
import com.naver.gfpsdk.provider.NativeAdapterListener;
import com.naver.gfpsdk.provider.NativeNormalApi;

import ad.core.NativeAdMutableParam;

/**
 * Relays native adapter callbacks to the listener. A load hands the native api to the shared
 * native asset, which is then reported as rendered.
 */
class NativeAdapterBridge extends AdapterWrapper<GfpNativeAdAdapter> implements NativeAdapterListener {
    public final NativeAdMutableParam request;
    public final NativeUnifiedAdapter nativeAsset;

    public NativeAdapterBridge(GfpNativeAdAdapter adapter, NativeAdMutableParam request, NativeUnifiedAdapter nativeAsset) {
        super(adapter);
        this.request = request;
        this.nativeAsset = nativeAsset;
    }

    @Override
    public void onStateLogAdded(StateLogEntry entry) {
        // State entries reach the listener's onAdLoaded(StateLogEntry), which BaseMediator adds to
        // stateLogs for getAdLoadTrace.
        if (listener != null) {
            listener.onAdLoaded(entry);
        }
    }

    @Override
    public void attachListener(AdListener listener) {
        super.attachListener(listener);
        // super runs first so the listener is set before the adapter can call back.
        adapter.requestAd(request, this);
    }

    @Override
    public void onAdLoaded(GfpNativeAdAdapter adapter, NativeNormalApi nativeNormal) {
        // Filled before onAdRendered so the listener gets a usable asset; BaseMediator then
        // cancels the request timeout.
        nativeAsset.setNormalApi(nativeNormal);
        if (listener != null) {
            listener.onAdRendered(nativeAsset);
        }
    }

    @Override
    public void onAdImpression(GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdMuted(GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdMuted();
        }
    }

    @Override
    public void onAdClicked(GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onLoadError(GfpNativeAdAdapter adapter, GfpError error) {
        if (listener != null) {
            // Goes to onLoadFailed, which ends the load in BaseMediator; start errors use
            // onAdError instead.
            listener.onLoadFailed(error);
        }
    }

    @Override
    public void onStartError(GfpNativeAdAdapter adapter, GfpError error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }
}

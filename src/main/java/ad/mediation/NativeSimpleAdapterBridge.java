/*
 * Connects one native simple adapter to an AdListener in the same way as the native bridge, but
 * fills an api holder instead of a native asset and also passes expandable events on. Attaching
 * the listener starts the request with the mutable param. Every callback is forwarded only while a
 * listener is set.
 */
package ad.mediation;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.StateLog.StateLogEntry;
import com.naver.gfpsdk.provider.GfpNativeSimpleAdAdapter;
import com.naver.gfpsdk.provider.NativeSimpleAdapterListener;
import com.naver.gfpsdk.provider.NativeSimpleApi;

import ad.core.NativeSimpleAdMutableParam;

/**
 * Relays native simple adapter callbacks to the listener. A load hands the api to the shared
 * native simple holder, which is then reported as rendered.
 */
class NativeSimpleAdapterBridge extends AdapterWrapper<GfpNativeSimpleAdAdapter> implements NativeSimpleAdapterListener {
    public final NativeSimpleAdMutableParam request;
    public final NativeSimpleAdHolder nativeSimpleAsset;

    public NativeSimpleAdapterBridge(GfpNativeSimpleAdAdapter adapter, NativeSimpleAdMutableParam request, NativeSimpleAdHolder nativeSimpleAsset) {
        super(adapter);
        this.request = request;
        this.nativeSimpleAsset = nativeSimpleAsset;
    }

    @Override
    public void onStateLogAdded(StateLogEntry entry) {
        // Each adapter state goes to the listener's onAdLoaded(StateLogEntry); BaseMediator
        // records it in stateLogs, which getAdLoadTrace replays.
        if (listener != null) {
            listener.onAdLoaded(entry);
        }
    }

    @Override
    public void attachListener(AdListener listener) {
        super.attachListener(listener);
        // Called after super.attachListener so callbacks from the request already find the
        // listener; no request is made before a listener is attached.
        adapter.requestAd(request, this);
    }

    @Override
    public void onAdLoaded(GfpNativeSimpleAdAdapter adapter, NativeSimpleApi nativeSimpleApi) {
        // The holder gets the api before onAdRendered, so the listener receives it ready; in
        // BaseMediator that event cancels the request timeout.
        nativeSimpleAsset.setApi(nativeSimpleApi);
        if (listener != null) {
            listener.onAdRendered(nativeSimpleAsset);
        }
    }

    @Override
    public void onLoadError(GfpNativeSimpleAdAdapter adapter, GfpError gfpError) {
        if (listener != null) {
            // A load error ends the load through onLoadFailed, while a start error below is passed
            // to onAdError.
            listener.onLoadFailed(gfpError);
        }
    }

    @Override
    public void onStartError(GfpNativeSimpleAdAdapter adapter, GfpError error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }

    @Override
    public void onAdClicked(GfpNativeSimpleAdAdapter adapter) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onExpandableAdEvent(GfpNativeSimpleAdAdapter adapter, @NonNull ExpandableAdEvent expandableAdEvent) {
        if (listener != null) {
            listener.onExpandableAdEvent(expandableAdEvent);
        }
    }

    @Override
    public void onAdImpression(GfpNativeSimpleAdAdapter adapter) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdMuted(GfpNativeSimpleAdAdapter adapter) {
        if (listener != null) {
            listener.onAdMuted();
        }
    }
}

/*
 * Public entry point for a unified ad request. Callers set banner or native options, which add
 * provider adapter classes to a set and raise flags. load then builds a fresh UnifiedAdMediator
 * with those classes and with options filled from defaults where unset. The mediator calls back
 * into the notify methods, which log errors and forward events to the request, banner or
 * native-simple listener when one is set. Each load destroys the previous mediator before creating
 * the next.
 */
package ad.mediation;

import android.content.Context;

import app.nas.common.ClickHandler;
import ad.core.UnifiedAdMutableParam;
import ads.diagnostics.Logger;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.provider.GfpAdAdapter;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class UnifiedAdApi {
    public static final String TAG = "UnifiedAdApi";

    /**
     * These are bit flags combined in flags. Each is a distinct power of two, so hasFlag can test
     * them separately; for example, FLAG_CREATED | FLAG_NATIVE is 1 | 8 = 9.
     */
    public static final int FLAG_CREATED = 1;
    public static final int FLAG_INITIALIZED = 1 << 1;
    public static final int FLAG_OPTIONAL = 1 << 2;
    public static final int FLAG_NATIVE = 1 << 3;

    public final Context context;
    /**
     * Because this is a set, adding the same provider class again through repeated option calls
     * keeps a single entry. Classes are only ever added here, never removed.
     */
    public final Set<Class<? extends GfpAdAdapter>> adapterClasses;
    public AdParam adType;

    public AdRequestListener listener;

    public com.naver.gfpsdk.internal.AdCallResponse internalListener;
    /**
     * Starts at FLAG_CREATED. The setters OR further bits in, and nothing in this class clears
     * them.
     */
    public int flags;

    public AdRequestConfig requestOptions;

    public BannerAd2.BannerViewListener bannerListener;
    public NativeAdOptions adOptions;

    public NativeAdOptions2 nativeOptions;
    public NativeSimpleAdapter.NativeSimpleAdListener nativeListener;
    public ClickHandler extraInfo;
    public long timeout;

    public UnifiedAdMediator mediator;

    public UnifiedAdApi(Context context, AdParam adType) {
        this.context = context;
        this.adType = adType;
        this.adapterClasses = new HashSet<>();
        this.flags = FLAG_CREATED;
    }

    public void setListener(AdRequestListener listener) {
        this.listener = listener;
    }

    /**
     * The asset argument is not used. The old mediator is destroyed and internalListener cleared
     * before param replaces adType, and the new mediator then loads with every adapter class added
     * so far.
     */
    public void load(AdParam param, AdAsset asset) {
        destroyMediator();
        internalListener = null;
        adType = param;
        mediator = new UnifiedAdMediator(context, adType, this);
        mediator.load(adapterClasses, buildOptions());
    }

    /**
     * The mediator is destroyed but the field is not cleared, so getFailure still reads that
     * mediator's trace until the next load replaces it.
     */
    public void destroyMediator() {
        if (mediator != null) {
            mediator.destroy();
        }
    }

    /**
     * Each option left null is replaced by a default built from its Builder. extraInfo is passed
     * as it is and may be null.
     */
    public UnifiedAdMutableParam buildOptions() {
        return new UnifiedAdMutableParam(
                requestOptions != null ? requestOptions : new AdRequestConfig.Builder().build(),
                adOptions != null ? adOptions : new NativeAdOptions.Builder().build(),
                nativeOptions != null ? nativeOptions : new NativeAdOptions2.Builder().build(),
                extraInfo,
                null
        );
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * Returns null before the first load.
     */
    public AdLoadTrace getFailure() {
        return mediator != null ? mediator.getAdLoadTrace() : null;
    }

    public void onReset() {
        // do nothing
    }

    /**
     * Combined adapter classes are added only if FLAG_OPTIONAL is already in flags when this runs.
     * Raising that flag afterward does not add them.
     */
    public void setBannerOptions(AdRequestConfig options, BannerAd2.BannerViewListener listener) {
        flags |= FLAG_INITIALIZED;
        this.requestOptions = options;
        this.bannerListener = listener;
        adapterClasses.addAll(com.naver.gfpsdk.internal.ProviderRegistry.Companion.getBannerAdapterClasses());
        if (hasFlag(FLAG_OPTIONAL)) {
            adapterClasses.addAll(com.naver.gfpsdk.internal.ProviderRegistry.Companion.getCombinedAdapterClasses());
        }
    }

    public void onInternalEvent(com.naver.gfpsdk.internal.AdCallResponse event) {
    }

    public void onLoaderAttached(com.naver.gfpsdk.internal.StateLog.StateLogEntry stateItem) {

    }

    /**
     * Reloads with the current adType, which comes from the constructor or the last load.
     */
    public void loadWith(AdAsset asset) {
        load(adType, asset);
    }

    public void notifyImpression() {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    public void onMessageEvent(String message) {
    }

    public void notifyClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void onKeyValueEvent(String key, String value) {
    }

    public void notifyError(GfpError gfpError) {
        Logger.warn(TAG, "adError: code[%d] subCode[%s] message[%s]",
                gfpError.getErrorCode(),
                gfpError.getErrorSubCode(),
                gfpError.getErrorMessage()
        );

        if (listener != null) {
            listener.onError(gfpError, getFailure());
        }
    }

    public void notifyMuted() {
        if (listener != null) {
            listener.onAdMuted();
        }
    }

    public void notifyMetaChanged(Map<String, String> metaData) {
        if (listener != null) {
            listener.onAdMetaChanged(metaData);
        }
    }

    public void notifySizeChanged(com.naver.gfpsdk.internal.AdSize size) {
        if (listener != null) {
            listener.onAdSizeChanged(size);
        }
    }

    /**
     * Reaches the same onError callback as notifyError, with the same trace. Only the log text
     * differs, so a listener cannot tell the two cases apart.
     */
    public void notifyFailedToLoad(GfpError gfpError) {
        Logger.warn(TAG, "failedToLoad: code[%d] subCode[%s] message[%s]",
                gfpError.getErrorCode(),
                gfpError.getErrorSubCode(),
                gfpError.getErrorMessage()
        );

        if (listener != null) {
            listener.onError(gfpError, getFailure());
        }
    }

    public void notifyExpandableEvent(ExpandableAdEvent event) {
        if (listener != null) {
            listener.onExpandableAdEvent(event);
        }
    }

    public void notifyBannerViewLoaded(BannerAd ad) {
        if (bannerListener != null) {
            bannerListener.onBannerAdViewLoaded(ad);
        }
    }

    /**
     * Unlike setBannerOptions, this adds only the native-simple adapter classes and does not check
     * FLAG_OPTIONAL.
     */
    public void setNativeOptions(
            NativeAdOptions2 options, NativeSimpleAdapter.NativeSimpleAdListener listener) {
        flags |= FLAG_NATIVE;
        this.nativeOptions = options;
        this.nativeListener = listener;
        adapterClasses.addAll(com.naver.gfpsdk.internal.ProviderRegistry.Companion.getNativeSimpleAdapterClasses());
    }

    /**
     * True only when every bit of flag is set. For flags 9, flag 8 gives 9 & 8 = 8, so true, while
     * flag 12 gives 9 & 12 = 8 ≠ 12, so false.
     */
    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public void onNativeAdAttached(NativeAdapter adapter) {
    }

    public void notifyNativeSimpleLoaded(NativeSimpleAdapter adapter) {
        if (nativeListener != null) {
            nativeListener.onNativeSimpleAdLoaded(adapter);
        }
    }

}

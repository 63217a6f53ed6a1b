/*
 * Mediator behind UnifiedAdApi. It chooses a bridge by the runtime type of the provider adapter,
 * wiring banner, native or native-simple output into its own ad objects, and it relays each
 * listener callback to the owning UnifiedAdApi. The three ad objects are created once in the
 * constructor, each given this mediator and the AdParam of the load that created it. An adapter of
 * an unsupported type ends in notifyNoAds.
 */
package ad.mediation;

import android.content.Context;

import ad.core.AdType;
import ad.core.OmidManager;
import ad.core.UnifiedAdMutableParam;
import ads.diagnostics.Logger;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.provider.GfpBannerAdAdapter;
import com.naver.gfpsdk.provider.GfpCombinedAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeSimpleAdAdapter;

import java.util.Map;

public final class UnifiedAdMediator extends BaseMediator<GfpAdAdapter, UnifiedAdMutableParam> implements AdListener {
    public static final String TAG = "UnifiedAdMediator";

    public final UnifiedAdApi owner;
    public final BannerAd bannerAdapter;
    public final NativeUnifiedAdapter nativeAdapter;
    public final NativeSimpleAdHolder nativeSimpleAdapter;

    public UnifiedAdMediator(Context context, AdParam adType, UnifiedAdApi owner) {
        super(context, adType);
        this.owner = owner;
        bannerAdapter = new BannerAd(context, adType, this);
        nativeAdapter = new NativeUnifiedAdapter(adType, this);
        nativeSimpleAdapter = new NativeSimpleAdHolder(adType, this);
    }

    /**
     * Base handling runs first, and the owner is then told about the state entry as an attached
     * loader.
     */
    @Override
    public void onAdLoaded(com.naver.gfpsdk.internal.StateLog.StateLogEntry stateItem) {
        super.onAdLoaded(stateItem);
        owner.onLoaderAttached(stateItem);
    }

    @Override
    public void onDestroyed() {
        owner.onReset();
    }

    /**
     * After base handling, the first matching type decides which owner callback runs. An ad
     * matching none of the three types gets only the base handling.
     */
    @Override
    public void onAdRendered(Ad2 ad) {
        super.onAdRendered(ad);
        if (ad instanceof BannerAd) {
            owner.notifyBannerViewLoaded((BannerAd) ad);
        } else if (ad instanceof NativeAdapter) {
            owner.onNativeAdAttached((NativeAdapter) ad);
        } else if (ad instanceof NativeSimpleAdapter) {
            owner.notifyNativeSimpleLoaded((NativeSimpleAdapter) ad);
        }
    }

    @Override
    public void onInternalEvent(com.naver.gfpsdk.internal.AdCallResponse callResponse) {
        owner.onInternalEvent(callResponse);
    }

    /**
     * Banner is tested first, so an adapter implementing several of these interfaces is bridged as
     * a banner. Only the banner branch activates OmidManager. Every branch except the combined one
     * derives its own param from mutableParam; the combined bridge takes mutableParam whole and
     * feeds both the banner and the native ad objects.
     */
    @Override
    public void attachAdapter(GfpAdAdapter adapter) {
        AdapterWrapper<? extends GfpAdAdapter> adapterBridge = null;

        if (adapter instanceof GfpBannerAdAdapter) {
            OmidManager.activate(context);
            adapterBridge = new BannerAdapterBridge((GfpBannerAdAdapter) adapter, mutableParam.createBannerParam(), bannerAdapter);
        } else if (adapter instanceof GfpNativeAdAdapter) {
            adapterBridge = new NativeAdapterBridge((GfpNativeAdAdapter) adapter, mutableParam.createNativeParam(), nativeAdapter);
        } else if (adapter instanceof GfpCombinedAdAdapter) {
            adapterBridge = new CombinedAdapterBridge(
                    (GfpCombinedAdAdapter) adapter, mutableParam,
                    bannerAdapter,
                    nativeAdapter
            );
        } else if (adapter instanceof GfpNativeSimpleAdAdapter) {
            adapterBridge = new NativeSimpleAdapterBridge((GfpNativeSimpleAdAdapter) adapter, mutableParam.createNativeSimpleParam(), nativeSimpleAdapter);
        }

        // When no type matched, nothing is stored in the holder and the request is treated as
        // having no ads.
        if (adapterBridge != null) {
            adapterHolder.setAdapter(adapterBridge);
            adapterHolder.attach();
        } else {
            notifyNoAds();
        }
    }

    @Override
    public void onAdSizeChanged(com.naver.gfpsdk.internal.AdSize adSize) {
        owner.notifySizeChanged(adSize);
    }

    @Override
    public void onKeyValueEvent(String key, String value) {
        owner.onKeyValueEvent(key, value);
    }

    /**
     * The entry is added to the base stateLogs list before the owner is notified, so it is
     * recorded whatever the owner does with it.
     */
    @Override
    public void onLoaderAdded(com.naver.gfpsdk.internal.StateLog.StateLogEntry item) {
        stateLogs.add(item);
        owner.onLoaderAttached(item);
    }

    @Override
    public void onMessageEvent(String message) {
        owner.onMessageEvent(message);
    }

    @Override
    public void onAdClicked() {
        owner.notifyClicked();
    }

    @Override
    public void onAdError(GfpError gfpError) {
        owner.notifyError(gfpError);
    }

    @Override
    public void onAdImpression() {
        owner.notifyImpression();
    }

    @Override
    public void onAdMetaChanged(Map<String, String> metaData) {
        owner.notifyMetaChanged(metaData);
    }

    @Override
    public void onAdMuted() {
        owner.notifyMuted();
    };

    @Override
    public void onExpandableAdEvent(ExpandableAdEvent event) {
        owner.notifyExpandableEvent(event);
    };

    /**
     * AdType.BANNER is reported for every load, whichever adapter type is attached later.
     */
    @Override
    public AdType getAdFormat() {
        return AdType.BANNER;
    }

    /**
     * The owner's timeout wins when it is positive. Otherwise the SDK properties' end time is
     * used, whereas BannerAdMediator falls back to the refresh interval.
     */
    @Override
    public long getTimeout() {
        return owner.getTimeout() > 0 ? owner.getTimeout() : AdSdk.getSdkProperties().getEndTime();
    }

    /**
     * The error is logged, then passed to the owner's failed-to-load path, which ends in the same
     * listener onError call that ad errors reach.
     */
    @Override
    public void onFailed(GfpError error) {
        Logger.warn(TAG, "onFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(),
                error.getErrorSubCode(),
                error.getErrorMessage()
        );
        owner.notifyFailedToLoad(error);
    }
}

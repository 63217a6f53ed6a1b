package com.naver.gfpsdk.provider;

import android.content.Context;

import com.naver.gfpsdk.internal.InitializationResponse;

/**
 * One ad provider (network) the SDK can mediate: its adapter classes per ad format, its SDK
 * version and its setup. ProviderRegistry loads the subclasses by name.
 */
public abstract class ProviderConfiguration {

    /** The state of a provider's own setup. */
    public enum InitializationStatus {
        NOT_SUPPORT_INITIALIZATION
    }

    /** Told when a provider's setup is done. */
    public interface InitializationListener {
        void onInitializationSucceeded();
    }

    private InitializationResponse.InitProvider providerData;

    public abstract String getSdkVersion();

    public abstract ProviderType getProviderType();

    public abstract Class<? extends GfpBannerAdAdapter> getBannerAdAdapter();

    public abstract Class<? extends GfpVideoAdAdapter> getVideoAdAdapter();

    public abstract Class<? extends GfpNativeAdAdapter> getNativeAdAdapter();

    public abstract Class<? extends GfpNativeSimpleAdAdapter> getNativeSimpleAdAdapter();

    public abstract Class<? extends GfpCombinedAdAdapter> getCombinedAdAdapter();

    public abstract Class<? extends GfpRewardedAdAdapter> getRewardedAdAdapter();

    public abstract Class<? extends GfpInterstitialAdAdapter> getInterstitialAdAdapter();

    public abstract InitializationStatus getCurrentInitializationStatus();

    public abstract void initialize(Context context, InitializationListener initializationListener);

    /** Sets the provider up with no one to tell. */
    public final void initialize(Context context) {
        initialize(context, null);
    }

    /** The data the init response sent for this provider. */
    public void setProviderData(InitializationResponse.InitProvider providerData) {
        this.providerData = providerData;
    }
}

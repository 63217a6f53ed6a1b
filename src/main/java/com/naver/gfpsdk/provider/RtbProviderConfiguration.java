package com.naver.gfpsdk.provider;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * A provider that takes part in bidding: it collects signals for the ad call.
 */
public abstract class RtbProviderConfiguration extends ProviderConfiguration {

    public abstract void collectSignals(Context context, SignalListener signalListener);

    /** True when one of the given adapter classes is one of this provider's adapters. */
    public boolean checkAdapters(Set<? extends Class<? extends GfpAdAdapter>> adapterClasses) {
        List<Class<? extends GfpAdAdapter>> own = Arrays.asList(
                getBannerAdAdapter(), getVideoAdAdapter(), getNativeAdAdapter(), getNativeSimpleAdAdapter(),
                getCombinedAdAdapter(), getRewardedAdAdapter(), getInterstitialAdAdapter());
        for (Class<? extends GfpAdAdapter> adapterClass : own) {
            if (adapterClass != null && adapterClasses.contains(adapterClass)) {
                return true;
            }
        }
        return false;
    }
}

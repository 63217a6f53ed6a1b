/*
 * Callbacks for an adapter whose load can end in either a native ad or a banner view, told apart
 * by the two onAdLoaded overloads. Load errors, start errors, clicks and impressions follow, each
 * tagged with its adapter.
 */
package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import com.naver.gfpsdk.internal.AdSize;

public interface CombinedAdapterListener {

    void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull NativeNormalApi nativeAd);

    void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, View adView,
        @NonNull AdSize adSize);

    void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error);

    void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error);

    void onAdClicked(@NonNull GfpCombinedAdAdapter adapter);

    void onAdImpression(@NonNull GfpCombinedAdAdapter adapter);
}

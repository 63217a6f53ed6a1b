/*
 * Receives what a banner adapter produces: the loaded view with its size, load or start failures,
 * and later size, click, impression, mute and meta changes. Every callback carries the reporting
 * adapter, so one listener can serve several adapters.
 */
package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

import com.naver.gfpsdk.internal.AdSize;

public interface BannerAdapterListener {

    void onAdLoaded(@NonNull GfpBannerAdAdapter adapter, View adView,
        @NonNull AdSize adSize);

    void onLoadError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error);

    void onStartError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error);

    void onAdSizeChanged(@NonNull GfpBannerAdAdapter adapter, @NonNull AdSize adSize);

    void onAdClicked(@NonNull GfpBannerAdAdapter adapter);

    void onAdImpression(@NonNull GfpBannerAdAdapter adapter);

    void onAdMuted(@NonNull GfpBannerAdAdapter adapter);

    void onAdMetaChanged(@NonNull GfpBannerAdAdapter adapter, @NonNull Map<String, String> meta);
}

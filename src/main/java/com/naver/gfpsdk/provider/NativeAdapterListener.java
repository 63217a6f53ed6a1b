/*
 * Callbacks a native adapter raises, each with the adapter. A successful load also hands over the
 * ad's NativeNormalApi, while load and start failures come separately as onLoadError and
 * onStartError with a GfpError.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

/**
 * Lifecycle events of a native ad adapter.
 */
public interface NativeAdapterListener {
    void onAdLoaded(@NonNull GfpNativeAdAdapter adAdapter, @NonNull NativeNormalApi nativeNormal);

    void onAdImpression(@NonNull GfpNativeAdAdapter adAdapter);

    void onAdMuted(@NonNull GfpNativeAdAdapter adAdapter);

    void onAdClicked(@NonNull GfpNativeAdAdapter adAdapter);

    void onLoadError(@NonNull GfpNativeAdAdapter adAdapter, @NonNull GfpError error);

    void onStartError(@NonNull GfpNativeAdAdapter adAdapter, @NonNull GfpError error);
}

/*
 * Callbacks an interstitial adapter raises to its owner, each passing the adapter itself. Loading
 * ends in onAdLoaded or onAdFailedToLoad, and showing ends in onAdStarted or onAdFailedToShow,
 * followed by clicks and close.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

/**
 * Lifecycle events of an interstitial ad adapter.
 */
public interface InterstitialAdapterListener {
    void onAdLoaded(@NonNull GfpInterstitialAdAdapter adAdapter);

    void onAdFailedToLoad(@NonNull GfpInterstitialAdAdapter adAdapter, @NonNull GfpError adError);

    void onAdStarted(@NonNull GfpInterstitialAdAdapter adAdapter);

    void onAdFailedToShow(@NonNull GfpInterstitialAdAdapter adAdapter, @NonNull GfpError adError);

    void onAdClicked(@NonNull GfpInterstitialAdAdapter adAdapter);

    void onAdClosed(@NonNull GfpInterstitialAdAdapter adAdapter);
}

/*
 * Listener for a rewarded ad adapter's events: load success or failure, start, completion with a
 * Reward, show failure, click and close.
 */
package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.GfpError;

import mediation.Reward;

public interface RewardedAdapterListener {
    void onAdLoaded(GfpRewardedAdAdapter adapter);

    void onAdFailedToLoad(GfpRewardedAdAdapter adapter, GfpError error);

    void onAdStarted(GfpRewardedAdAdapter adapter);

    void onAdCompleted(GfpRewardedAdAdapter adapter, Reward reward);

    void onAdFailedToShow(GfpRewardedAdAdapter adapter, GfpError error);

    void onAdClicked(GfpRewardedAdAdapter adapter);

    void onAdClosed(GfpRewardedAdAdapter adapter);
}

/*
 * Callbacks a GfpNativeSimpleAdAdapter uses to report loading, errors, clicks, expandable events,
 * impressions and muting to its owner. The adapter calls each of them after its own logging.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import ad.mediation.ExpandableAdEvent;

/**
 * onAdImpression fires for the viewable impression, not for the 1px rendered impression.
 */
public interface NativeSimpleAdapterListener {
    /**
     * 네이티브 광고 로드 결과
     */
    void onAdLoaded(GfpNativeSimpleAdAdapter adapter, NativeSimpleApi nativeSimpleApi);

    /**
     * Called with the same error that was just sent in the load-error report, even when the
     * adapter is inactive.
     */
    void onLoadError(GfpNativeSimpleAdAdapter adapter, GfpError gfpError);

    void onStartError(GfpNativeSimpleAdAdapter adapter, GfpError error);

    /**
     * 네이티브 광고 클릭
     */
    void onAdClicked(GfpNativeSimpleAdAdapter adapter);

    /**
     * Receives the event unchanged from expandableAdEventFired, with no event report sent.
     */
    void onExpandableAdEvent(GfpNativeSimpleAdAdapter adapter, @NonNull ExpandableAdEvent expandableAdEvent);
    /**
     * 네이티브 광고 노출
     */
    void onAdImpression(GfpNativeSimpleAdAdapter adapter);
    /**
     * 네이티브 광고 음소거
     */
    void onAdMuted(GfpNativeSimpleAdAdapter adapter);

}

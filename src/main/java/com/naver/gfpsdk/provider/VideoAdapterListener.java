/*
 * Callbacks a video adapter raises, each with the adapter: load success or error, a start error,
 * then playback changes from start through pause, resume, skip and click to completion.
 */
package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.GfpError;

/**
 * Lifecycle and playback events of a video ad adapter.
 */
public interface VideoAdapterListener {
    void onAdLoaded(GfpVideoAdAdapter adapter);

    void onLoadError(GfpVideoAdAdapter adapter, GfpError error);

    void onStartError(GfpVideoAdAdapter adapter, GfpError error);

    void onAdStarted(GfpVideoAdAdapter adapter);

    void onAdClicked(GfpVideoAdAdapter adapter);

    void onAdResumed(GfpVideoAdAdapter adapter);

    void onAdPaused(GfpVideoAdAdapter adapter);

    void onAdSkipped(GfpVideoAdAdapter adapter);

    void onAdCompleted(GfpVideoAdAdapter adapter);
}

/*
 * Base class for native simple ads that ties one ad view to a tracker supplied by a subclass. It
 * reports each step through Callback. The view is held only through a WeakReference, so it can be
 * garbage-collected and getTrackedAdView then returns null. trackView and untrackView catch any
 * exception, including one thrown by a callback, and report it as an onApiError.
 */
package com.naver.gfpsdk.provider;

import android.view.View;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeSimpleAdView;

import java.lang.ref.WeakReference;

import ads.diagnostics.Logger;

import ad.mediation.AdErrorCode;
import mediation.MediaData;
import ad.mediation.NativeAdOptions2;

public abstract class NativeSimpleApi implements NativeSimpleAssetProvider {
    public static final String TAG = NativeSimpleApi.class.getSimpleName();

    protected final NativeAdOptions2 nativeSimpleAdOptions;
    protected final Callback callback;
    public WeakReference<GfpNativeSimpleAdView> trackedAdViewRef = null;

    public NativeSimpleApi(NativeAdOptions2 nativeAdOptions, Callback callback) {
        this.nativeSimpleAdOptions = nativeAdOptions;
        this.callback = callback;
    }

    public abstract NativeSimpleAdTracker getTracker();

    public abstract MediaData getMediaData();

    public abstract boolean isAdInvalidated();

    public abstract String getMediaAltText();

    public GfpNativeSimpleAdView getTrackedAdView() {
        return trackedAdViewRef != null ? trackedAdViewRef.get() : null;
    }

    public final void trackView(GfpNativeSimpleAdView gfpNativeSimpleAdView) {
        try {
            // A view that is already tracked only causes a warning. The reference is replaced
            // anyway.
            if (getTrackedAdView() != null) {
                Logger.w(TAG, "A 'GfpNativeSimpleAdView' already exists that has been tracked.");
            }

            // The reference is stored before the tracker runs, so it stays set even if tracking
            // then throws.
            trackedAdViewRef = new WeakReference<>(gfpNativeSimpleAdView);

            // onStartTrackingView fires before tracker.trackView, and onTrackViewSuccess fires
            // only after it returns.
            callback.onStartTrackingView();

            NativeSimpleAdTracker tracker = getTracker();
            tracker.trackView(gfpNativeSimpleAdView);

            callback.onTrackViewSuccess(gfpNativeSimpleAdView);
        } catch (Exception e) {
            callback.onApiError(GfpError.invoke(AdErrorCode.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_RENDER_NATIVE_AD", e.getMessage()));
        }
    }

    public final void untrackView(GfpNativeSimpleAdView gfpNativeSimpleAdView) {
        try {
            // A mismatched view only causes a warning. The reference is still cleared, and the
            // tracker is told to untrack the given view.
            if (getTrackedAdView() != gfpNativeSimpleAdView) {
                Logger.w(TAG, "Attempt to 'untrackView' with a different View than previously tracked.");
            }

            trackedAdViewRef = null;

            getTracker().untrackView(gfpNativeSimpleAdView);

            callback.onUntrackView();
        } catch (Exception e) {
            callback.onApiError(GfpError.invoke(AdErrorCode.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_UNTRACK", e.getMessage()));
        }
    }

    public interface Callback {

        void onPrepared(NativeSimpleApi nativeApi);

        void onStartTrackingView();

        void onTrackViewSuccess(View view);

        void onUntrackView();

        void onApiError(GfpError error);
    }
}

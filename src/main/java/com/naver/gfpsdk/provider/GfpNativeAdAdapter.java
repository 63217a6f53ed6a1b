/*
 * Connects a provider's native ad to the SDK. requestAd stores the native options, click handler,
 * interest listener and adapter listener, then starts the shared request path. As a
 * NativeNormalApi.Callback, it receives preparation, tracking, active-view and error signals and
 * routes them to the matching tracking or lifecycle method. Those methods log, return early when
 * the adapter is inactive and record a state; several also report an event tagged NATIVE. Video
 * auto-play settings come from the extras bundle at construction. Load, impression, mute, click
 * and error outcomes reach the NativeAdapterListener through getAdapterListener, which supplies a
 * no-op listener when none is set.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.AutoPlayConfig;
import com.naver.gfpsdk.internal.EventLogger;
import com.naver.gfpsdk.internal.EventReporterQueries;

import app.nas.common.Preconditions;

import ads.diagnostics.Logger;

import ad.mediation.AdParam;
import ad.mediation.AdLoadResult;
import ad.mediation.NativeAdOptions;
import ad.mediation.InterestChangeListener;

import ad.core.AdFormat;
import ad.core.NativeAdMutableParam;

public abstract class GfpNativeAdAdapter extends GfpAdAdapter implements NativeNormalApi.Callback {

    public static final String TAG = "GfpNativeAdAdapter";
    /**
     * Taken from the request parameters in requestAd and checked for null in preRequestAd.
     */
    protected NativeAdOptions nativeAdOptions;

    public NativeAdapterListener adapterListener;

    /**
     * Never null after construction: it is read from the video_auto_play_config extra when
     * present, and otherwise a default AutoPlayConfig is used.
     */
    protected AutoPlayConfig autoPlayConfig;
    protected InterestChangeListener userShowInterestListener;

    public GfpNativeAdAdapter(@NonNull Context context,
                              @NonNull AdParam adParam,
                              @NonNull Ad ad,
                              @NonNull EventLogger eventLogger,
                              @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventLogger, extraParameters);
        // containsKey guards the read, and the null check below also covers a key mapped to null.
        // For example, extras holding video_auto_play_config as null still end with the default
        // config.
        if (extraParameters.containsKey("video_auto_play_config")) {
            autoPlayConfig = extraParameters.getParcelable("video_auto_play_config");
        }

        if (autoPlayConfig == null) {
            autoPlayConfig = new AutoPlayConfig();
        }
    }

    @Override
    public void preRequestAd() {
        super.preRequestAd();
        Preconditions.checkNotNull(nativeAdOptions, "Native ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * nativeParam must carry non-null native options, because isActivateObservingOnBackground is
     * read from them before internalRequestAd runs.
     */
    public final void requestAd(@NonNull NativeAdMutableParam nativeParam, @NonNull NativeAdapterListener listener) {
        this.nativeAdOptions = nativeParam.getNativeAdOptions();
        this.clickHandler = nativeParam.getClickHandler();
        this.userShowInterestListener = nativeParam.getUserShowInterestListener();
        this.adapterListener = listener;
        this.activateObservingOnBackground = nativeAdOptions.isActivateObservingOnBackground();
        internalRequestAd();
    }

    @Nullable
    @Override
    public InterestChangeListener getUserShowInterestListener() {
        return null;
    }

    @Override
    public void onAttached() {
        adAttached();
    }

    @Override
    public void onStartTrackingView() {
        startTrackingView();
    }

    @Override
    public final void onActiveView() {
        adViewableImpression();
    }

    /**
     * Preparation of the native API object counts as the load, so onPrepared leads to LOADED and
     * onAdLoaded.
     */
    @Override
    public void onPrepared(@NonNull NativeNormalApi nativeNormal) {
        adLoaded(nativeNormal);
    }

    @Override
    public void onTrackViewSuccess(@NonNull View view) {
        trackViewSuccess(view);
    }

    @Override
    public void onUntrackView() {
        untrackView();
    }

    /**
     * Errors from the native API object are passed unchanged to adError after a warning that
     * prints the code, subcode and message.
     */
    @Override
    public void onApiError(@NonNull GfpError error) {
        Logger.w(TAG, "onTrackViewFailed: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        adError(error);
    }

    /**
     * Reports the start error with its timing and the ad call response time, which is 0 when the
     * extra is missing (Bundle.getLong), then calls onStartError.
     */
    @Override
    public void adStartError(@NonNull GfpError error) {
        eventReporter.sendStartError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build());
        getAdapterListener().onStartError(this, error);
    }

    /**
     * The same report as adStartError, but for load failures, ending in onLoadError.
     */
    @Override
    public void adLoadError(@NonNull GfpError error) {
        eventReporter.sendLoadError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getLoadErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build());
        getAdapterListener().onLoadError(this, error);
    }

    public final void adRequested() {
        Logger.i(TAG, createEventLogMessage("adRequested"));
        if (!isActive()) return;
        saveStateLog("REQUESTED_TO_PROVIDER");
    }

    public final void adAttached() {
        Logger.i(TAG, createEventLogMessage("adAttached"));
        if (!isActive()) return;
        saveStateLog("ATTACHED");

        eventReporter.sendAttached(new EventReporterQueries.Builder()
                .setCreativeType(AdFormat.NATIVE)
                .build());
    }

    /**
     * For native ads, RENDERED is logged when view tracking starts, not at load time.
     */
    public final void startTrackingView() {
        Logger.i(TAG, createEventLogMessage("startTrackingView"));
        if (!isActive()) return;
        saveMajorStateLog("RENDERED");
    }

    /**
     * Records TRACKED_VIEW, then begins observing the given view.
     */
    public final void trackViewSuccess(@NonNull View view) {
        Logger.i(TAG, createEventLogMessage("trackViewSuccess"));
        if (!isActive()) return;
        saveStateLog("TRACKED_VIEW");
        startViewObserver(view);
    }

    /**
     * Pauses the observer before recording UNTRACKED_VIEW.
     */
    public final void untrackView() {
        Logger.i(TAG, createEventLogMessage("untrackView"));
        if (!isActive()) return;
        pauseViewObserver();
        saveStateLog("UNTRACKED_VIEW");
    }

    /**
     * Records LOADED and sends the ack impression tagged NATIVE with the NORMAL stat type, then
     * passes the native API object to onAdLoaded.
     */
    public final void adLoaded(@NonNull NativeNormalApi nativeNormal) {
        Logger.i(TAG, createEventLogMessage("adLoaded"));
        if (!isActive()) return;
        saveMajorStateLog("LOADED");

        eventReporter.sendAckImpression(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getAckImpressionTimeMillis())
                .setCreativeType(AdFormat.NATIVE)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setEventTrackingStatType(AdLoadResult.NORMAL)
                .build());
        getAdapterListener().onAdLoaded(this, nativeNormal);
    }

    /**
     * After destroy, getAdapterListener returns a no-op listener, so later listener calls do
     * nothing.
     */
    @Override
    public void destroy() {
        super.destroy();
        this.adapterListener = null;
    }

    @Override
    public final void adClicked() {
        Logger.i(TAG, createEventLogMessage("adClicked"));
        if (!isActive()) return;
        super.adClicked();

        saveStateLog("CLICKED");
        eventReporter.sendClicked(new EventReporterQueries.Builder()
                .setCreativeType(AdFormat.NATIVE)
                .build());
        getAdapterListener().onAdClicked(this);
    }

    /**
     * Not final, so subclasses may override it. This version sends the viewable impression before
     * calling onAdImpression.
     */
    public void adViewableImpression() {
        Logger.i(TAG, createEventLogMessage("adViewableImpression"));
        if (!isActive()) return;
        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
        eventReporter.sendViewableImpression(new EventReporterQueries.Builder()
                .setCreativeType(AdFormat.NATIVE)
                .build());

        getAdapterListener().onAdImpression(this);
    }

    /**
     * A mute is both reported as an event and forwarded to onAdMuted.
     */
    public final void adMuted() {
        Logger.i(TAG, createEventLogMessage("adMuted"));
        if (!isActive()) return;
        saveStateLog("MUTED");
        eventReporter.sendMuted(new EventReporterQueries.Builder()
                .setCreativeType(AdFormat.NATIVE)
                .build());
        getAdapterListener().onAdMuted(this);
    }

    /**
     * Records and reports the rendered impression; no listener callback follows.
     */
    public final void adRenderedImpression() {
        Logger.i(TAG, createEventLogMessage("adRenderedImpression"));
        if (!isActive()) return;
        saveStateLog("OCCURRED_RENDERED_IMPRESSION");
        eventReporter.sendRenderedImpression(new EventReporterQueries.Builder()
                .setCreativeType(AdFormat.NATIVE)
                .build());
    }

    /**
     * Sends an empty query with no isActive check and no state log.
     */
    public final void lazyRenderMediaFailed() {
        eventReporter.sendLazyRenderMediaFailed(new EventReporterQueries.Builder().build());
    }

    /**
     * When no listener is set, supplies one whose callbacks do nothing, so callers never receive
     * null.
     */
    public final NativeAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new NativeAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpNativeAdAdapter adAdapter, @NonNull NativeNormalApi nativeNormal) {
                    // No Op
                }

                @Override
                public void onAdImpression(@NonNull GfpNativeAdAdapter adAdapter) {
                    // No Op
                }

                @Override
                public void onAdMuted(@NonNull GfpNativeAdAdapter adAdapter) {
                    // No Op
                }

                @Override
                public void onAdClicked(@NonNull GfpNativeAdAdapter adAdapter) {
                    // No Op
                }

                @Override
                public void onLoadError(@NonNull GfpNativeAdAdapter adAdapter, @NonNull GfpError error) {
                    // No Op
                }

                @Override
                public void onStartError(@NonNull GfpNativeAdAdapter adAdapter, @NonNull GfpError error) {
                    // No Op
                }
            };
        }

        return adapterListener;
    }
}

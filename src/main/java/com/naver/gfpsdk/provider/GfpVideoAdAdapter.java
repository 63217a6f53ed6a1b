/*
 * Base for in-stream video ad adapters. Provider code reports playback through the final ad*
 * methods, which each log, stop early when the adapter is inactive and record a state log. Loads,
 * starts, clicks, viewable impressions and attachment also send a VIDEO event through
 * eventReporter, while resume, pause, skip and completion only notify the listener. The two error
 * methods run without the isActive guard, and subclasses supply the player controller.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventLogger;

import app.nas.common.Preconditions;

import ads.diagnostics.Logger;

import ad.mediation.AdParam;
import ad.mediation.AdLoadResult;

import ad.core.VideoAdMutableParam;
import ad.core.AdFormat;

public abstract class GfpVideoAdAdapter extends GfpAdAdapter {

    public static final String TAG = GfpVideoAdAdapter.class.getSimpleName();

    protected VideoAdMutableParam videoAdMutableParam;

    public VideoAdapterListener adapterListener;

    public GfpVideoAdAdapter(@NonNull Context context,
                             @NonNull AdParam adParam,
                             @NonNull Ad ad,
                             @NonNull EventLogger eventLogger,
                             @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventLogger, extraParameters);
    }

    public abstract InStreamVideoPlayerController getPlayerController();

    public final void adRequested() {
        Logger.i(TAG, createEventLogMessage("adRequested"));
        if (!isActive()) return;
        saveStateLog("REQUESTED_TO_PROVIDER");
    }

    /**
     * Records LOADED and sends the ack impression with the "adcall_response_time" extra, which
     * becomes 0 when missing, before notifying the listener.
     */
    public final void adLoaded() {
        Logger.i(TAG, createEventLogMessage("adLoaded"));
        if (!isActive()) return;

        saveMajorStateLog("LOADED");

        eventReporter.sendAckImpression(
                new EventReporterQueries.Builder()
                        .setResponseTimeMillis(getAckImpressionTimeMillis())
                        .setCreativeType(AdFormat.VIDEO)
                        .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                        .setEventTrackingStatType(AdLoadResult.NORMAL)
                        .build());

        getAdapterListener().onAdLoaded(this);
    }

    /**
     * The only method that records RENDERED as a major state for video. It sends no event and
     * makes no listener call.
     */
    public final void adRequestedToStart() {
        Logger.i(TAG, createEventLogMessage("adRequestedToStart"));
        if (!isActive()) return;
        saveMajorStateLog("RENDERED");
    }

    /**
     * The rendered impression is reported before the listener hears onAdStarted.
     */
    public final void adStarted() {
        Logger.i(TAG, createEventLogMessage("adStarted"));
        if (!isActive()) return;

        saveStateLog("OCCURRED_RENDERED_IMPRESSION");

        eventReporter.sendRenderedImpression(
                new EventReporterQueries.Builder()
                        .setCreativeType(AdFormat.VIDEO)
                        .build());

        getAdapterListener().onAdStarted(this);
    }

    /**
     * Resume, pause, skip and complete share this shape: state log plus listener call, with no
     * event report.
     */
    public final void adResumed() {
        Logger.i(TAG, createEventLogMessage("adResumed"));
        if (!isActive()) return;

        saveStateLog("RESUMED");

        getAdapterListener().onAdResumed(this);
    }

    public final void adPaused() {
        Logger.i(TAG, createEventLogMessage("adPaused"));
        if (!isActive()) return;

        saveStateLog("PAUSED");

        getAdapterListener().onAdPaused(this);
    }

    @Override
    public final void adClicked() {
        Logger.i(TAG, createEventLogMessage("adClicked"));
        if (!isActive()) return;
        // Base-class click handling runs before the CLICKED log, the click report and the listener
        // call.
        super.adClicked();
        saveStateLog("CLICKED");

        eventReporter.sendClicked(
                new EventReporterQueries.Builder()
                        .setCreativeType(AdFormat.VIDEO)
                        .build());

        getAdapterListener().onAdClicked(this);
    }

    public final void adCompleted() {
        Logger.i(TAG, createEventLogMessage("adCompleted"));
        if (!isActive()) return;

        // Unlike the rewarded adapter, no completion report is sent here.
        saveStateLog("COMPLETED");

        getAdapterListener().onAdCompleted(this);
    }

    public final void adSkipped() {
        Logger.i(TAG, createEventLogMessage("adSkipped"));
        if (!isActive()) return;

        saveStateLog("SKIPPED");

        getAdapterListener().onAdSkipped(this);
    }

    /**
     * Reports the viewable impression without notifying the listener.
     */
    public final void adViewableImpression() {
        Logger.i(TAG, createEventLogMessage("adViewableImpression"));
        if (!isActive()) return;

        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");

        eventReporter.sendViewableImpression(
                new EventReporterQueries.Builder()
                        .setCreativeType(AdFormat.VIDEO)
                        .build());
    }

    @Override
    public void adLoadError(@NonNull GfpError error) {
        // Reported and forwarded even when the adapter is inactive, since no isActive guard is
        // applied.
        eventReporter.sendLoadError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getLoadErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build());

        getAdapterListener().onLoadError(this, error);
    }

    @Override
    public void preRequestAd() {
        super.preRequestAd();
        Preconditions.checkNotNull(null, "Video ad mutable param is null.");
        throw null;
    }

    public final void requestAd(@NonNull VideoAdMutableParam videoAdMutableParam,
                                @NonNull VideoAdapterListener adapterListener) {
        throw null;
    }

    /**
     * Records only ATTACHED, since RENDERED comes from adRequestedToStart.
     */
    public final void adAttached() {
        Logger.i(TAG, createEventLogMessage("adAttached"));
        if (!isActive()) return;

        saveStateLog("ATTACHED");

        eventReporter.sendAttached(
                new EventReporterQueries.Builder()
                        .setCreativeType(AdFormat.VIDEO)
                        .build());
    }

    @Override
    public void adStartError(@NonNull GfpError error) {
        // Runs without the isActive guard and forwards the error to the listener as onStartError.
        eventReporter.sendStartError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build());

        getAdapterListener().onStartError(this, error);
    }

    @CallSuper
    @Override
    public void destroy() {
        // After base cleanup the listener is cleared, so a later getAdapterListener call returns a
        // fresh no-op listener.
        super.destroy();
        adapterListener = null;
    }

    // ------------------------------------------------
    // Adapter Listener
    // ------------------------------------------------
    public final VideoAdapterListener getAdapterListener() {
        // Lazily stores a no-op listener so callers never receive null, and reuses it until the
        // field is replaced or destroy clears it.
        if (adapterListener == null) {
            adapterListener = new VideoAdapterListener() {
                @Override
                public void onAdLoaded(GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onLoadError(GfpVideoAdAdapter adapter, GfpError error) {
                }

                @Override
                public void onStartError(GfpVideoAdAdapter adapter, GfpError error) {
                }

                @Override
                public void onAdStarted(GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdClicked(GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdResumed(GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdPaused(GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdSkipped(GfpVideoAdAdapter adapter) {
                }

                @Override
                public void onAdCompleted(GfpVideoAdAdapter adapter) {
                }
            };
        }
        return adapterListener;
    }
}

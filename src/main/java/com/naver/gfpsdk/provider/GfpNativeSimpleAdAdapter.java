/*
 * Adapts a native simple ad provider to the mediation layer. Provider callbacks arriving through
 * NativeSimpleApi.Callback are forwarded to the tracking and ad* methods here. Each of those logs,
 * returns early if the adapter is inactive, records a state log, reports an event through
 * eventReporter, and in some cases notifies the NativeSimpleAdapterListener. requestAd stores the
 * options, click handler, interest listener and listener before calling internalRequestAd, and
 * preRequestAd rejects a null options object or listener. adResolveResult is attached to most
 * reports, and destroy clears it together with the listener.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.AutoPlayConfig;
import com.naver.gfpsdk.internal.EventLogger;

import app.nas.common.Preconditions;

import ads.diagnostics.Logger;

import ad.mediation.AdParam;
import ad.mediation.AdLoadResult;
import ad.mediation.ExpandableAdEvent;
import ad.mediation.InterestChangeListener;
import ad.mediation.NativeAdOptions2;

import ad.core.AdFormat;
import ad.core.NativeSimpleAdMutableParam;

/**
 * The final methods such as adLoaded, adClicked and adMuted cannot be overridden, so subclasses
 * can change behaviour only through the non-final hooks such as the view-tracking and impression
 * methods.
 */
public abstract class GfpNativeSimpleAdAdapter extends GfpAdAdapter implements NativeSimpleApi.Callback {
    public static final String TAG = GfpNativeSimpleAdAdapter.class.getSimpleName();

    /**
     * Filled from the "video_auto_play_config" extra; a default AutoPlayConfig replaces it when
     * the extra is absent or null, so it is non-null when the constructor returns.
     */
    @VisibleForTesting
    protected AutoPlayConfig autoPlayConfig;
    protected NativeAdOptions2 nativeSimpleAdOptions;
    /**
     * Stored by requestAd from the mutable param.
     */
    protected InterestChangeListener userShowInterestListener;

    /**
     * This class assigns it nowhere except destroy, which resets it to null. Its current value,
     * possibly null, goes into the load, click, impression, attach and error reports.
     */
    public NativeAdResolveResult adResolveResult;
    /**
     * Set by requestAd. When it is null, getAdapterListener installs a no-op listener, so event
     * methods can call it without a null check.
     */
    public NativeSimpleAdapterListener adapterListener;

    public GfpNativeSimpleAdAdapter(@NonNull Context context,
                                    @NonNull AdParam adParam,
                                    @NonNull Ad ad,
                                    @NonNull EventLogger eventLogger,
                                    @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventLogger, extraParameters);
        // The key can be present with a null or non-parcelable value, so the null check below
        // still runs after this branch.
        if (extraParameters.containsKey("video_auto_play_config")) {
            autoPlayConfig = extraParameters.getParcelable("video_auto_play_config");
        }
        if (autoPlayConfig == null) {
            autoPlayConfig = new AutoPlayConfig();
        }

    }

    /**
     * The three view-tracking callbacks only delegate to the public methods below, which
     * subclasses can also call directly.
     */
    @CallSuper
    @Override
    public void onStartTrackingView() {
        startTrackingView();
    }

    @CallSuper
    @Override
    public void onTrackViewSuccess(View view) {
        trackViewSuccess(view);
    }

    @CallSuper
    @Override
    public void onUntrackView() {
        untrackView();
    }

    public void startTrackingView() {
        Logger.i(TAG, createEventLogMessage("startTrackingView"));
        // An inactive adapter stops after the log line. The same guard opens every event method
        // here except adLoadError, adStartError and lazyRenderMediaFailed.
        if (!isActive()) return;
        // Starting view tracking is what records RENDERED as a major state for this native ad.
        saveMajorStateLog("RENDERED");
    }

    public void trackViewSuccess(View view) {
        Logger.i(TAG, createEventLogMessage("trackViewSuccess"));
        if (!isActive()) return;
        saveStateLog("TRACKED_VIEW");
        // The observer started here is paused, not stopped, by untrackView, which pauses it before
        // logging UNTRACKED_VIEW.
        startViewObserver(view);
    }

    public void untrackView() {
        Logger.i(TAG, createEventLogMessage("untrackView"));
        if (!isActive()) return;
        pauseViewObserver();
        saveStateLog("UNTRACKED_VIEW");
    }

    /**
     * Final, so the 1px callback always goes through adRenderedImpression, which reports the
     * impression but does not notify the listener.
     */
    @CallSuper
    @Override
    public final void onImpress1px() {
        adRenderedImpression();
    }

    @CallSuper
    @Override
    public void onAttached() {
        adAttached();
    }

    /**
     * The viewable impression is the only impression passed on to the listener, as onAdImpression.
     */
    @CallSuper
    @Override
    public final void onActiveView() {
        adViewableImpression();
    }

    @CallSuper
    @Override
    public void onPrepared(NativeSimpleApi nativeSimpleApi) {
        adLoaded(nativeSimpleApi);
    }

    /**
     * Logs the error code, sub-code and message, then hands the error to the base class through
     * adError.
     */
    @Override
    public void onApiError(GfpError error) {
        Logger.w(TAG, "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        adError(error);
    }

    public final void adRequested() {
        Logger.i(TAG, createEventLogMessage("adRequested"));
        if (!isActive()) return;
        saveStateLog("REQUESTED_TO_PROVIDER");
    }

    /**
     * Records LOADED and sends the ack impression with getAckImpressionTimeMillis and the
     * "adcall_response_time" extra. Bundle.getLong yields 0 for a missing key, so the report then
     * carries 0.
     */
    public final void adLoaded(NativeSimpleApi nativeSimpleApi) {
        Logger.i(TAG, createEventLogMessage("adLoaded"));
        if(!isActive()) return;

        saveMajorStateLog("LOADED");
        eventReporter.sendAckImpression(
                new EventReporterQueries.Builder()
                        .setResponseTimeMillis(getAckImpressionTimeMillis())
                        .setCreativeType(AdFormat.NATIVE)
                        .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                        .setEventTrackingStatType(AdLoadResult.NORMAL)
                        .setNativeAdResolveResult(adResolveResult)
                        .build());

        // The listener receives the provider's api object only after the state log and report are
        // done.
        getAdapterListener().onAdLoaded(this, nativeSimpleApi);
    }

    public final void adMuted() {
        Logger.i(TAG, createEventLogMessage("adMuted"));
        if (!isActive()) return;
        saveStateLog("MUTED");

        eventReporter.sendMuted(new EventReporterQueries.Builder().setCreativeType(AdFormat.NATIVE).build());

        getAdapterListener().onAdMuted(this);
    }

    @Override
    public final void adClicked() {
        Logger.i(TAG, createEventLogMessage("adClicked"));
        if (!isActive()) {
            return;
        }
        // Base-class click handling runs first, then the CLICKED log, the click report and finally
        // the listener.
        super.adClicked();
        saveStateLog("CLICKED");

        EventReporterQueries clickAsset = new EventReporterQueries.Builder()
                .setCreativeType(AdFormat.NATIVE)
                .setNativeAdResolveResult(adResolveResult)
                .build();
        eventReporter.sendClicked(clickAsset);
        getAdapterListener().onAdClicked(this);
    }

    public void adRenderedImpression() {
        Logger.i(TAG, createEventLogMessage("adRenderedImpression"));
        if (!isActive()) {
            return;
        }
        saveStateLog("OCCURRED_RENDERED_IMPRESSION");

        EventReporterQueries impressAsset = new EventReporterQueries.Builder()
                .setCreativeType(AdFormat.NATIVE)
                .setNativeAdResolveResult(adResolveResult)
                .build();
        // No listener call here; only onActiveView's path reaches onAdImpression.
        eventReporter.sendRenderedImpression(impressAsset);
    }

    public void adViewableImpression() {
        Logger.i(TAG, createEventLogMessage("adViewableImpression"));
        if (!isActive()) return;
        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");

        eventReporter.sendViewableImpression(
                new EventReporterQueries.Builder()
                        .setCreativeType(AdFormat.NATIVE)
                        .setNativeAdResolveResult(adResolveResult)
                        .build());

        getAdapterListener().onAdImpression(this);
    }

    /**
     * No isActive guard, so load errors are reported and forwarded even after the adapter becomes
     * inactive.
     */
    @Override
    public void adLoadError(@NonNull GfpError error) {
        eventReporter.sendLoadError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getLoadErrorTimeMillis())
                .setNativeAdResolveResult(adResolveResult)
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build());

        getAdapterListener().onLoadError(this, error);
    }

    @Override
    public void adStartError(@NonNull GfpError error) {
        // Like adLoadError, this runs without the isActive guard and uses the start-error response
        // time.
        eventReporter.sendStartError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setNativeAdResolveResult(adResolveResult)
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build());
        getAdapterListener().onStartError(this, error);
    }

    public void adAttached() {
        Logger.i(TAG, createEventLogMessage("adAttached"));
        if (!isActive()) return;

        // Attachment is recorded as a plain state, unlike the RENDERED major state set by
        // startTrackingView.
        saveStateLog("ATTACHED");
        eventReporter.sendAttached(
                new EventReporterQueries.Builder()
                        .setCreativeType(AdFormat.NATIVE)
                        .setNativeAdResolveResult(adResolveResult)
                        .build());
    }

    public final void expandableAdEventFired(@NonNull ExpandableAdEvent expandableAdEvent) {
        // The event type name is appended to the log message. Nothing goes to eventReporter; only
        // the listener is told.
        Logger.i(TAG, createEventLogMessage("expandableAdEvent") + expandableAdEvent.getType().name());
        if (!isActive()) return;

        getAdapterListener().onExpandableAdEvent(this, expandableAdEvent);
    }

    @Override
    public void preRequestAd() {
        // The base checks run first. Preconditions.checkNotNull then fails if requestAd has not
        // stored the options or listener.
        super.preRequestAd();
        Preconditions.checkNotNull(nativeSimpleAdOptions, "Native simple ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    public final void requestAd(@NonNull NativeSimpleAdMutableParam mutableParam, @NonNull NativeSimpleAdapterListener adapterListener) {
        // Every value from the mutable param is stored before internalRequestAd, so the request
        // path sees them. A null options object throws a NullPointerException at isMuted below.
        nativeSimpleAdOptions = mutableParam.getNativeSimpleAdOptions();
        clickHandler = mutableParam.getClickHandler();
        userShowInterestListener = mutableParam.getUserShowInterestListener();
        this.adapterListener = adapterListener;
        // Background observing follows the muted option: it is true for a muted ad and false
        // otherwise.
        activateObservingOnBackground = nativeSimpleAdOptions.isMuted();
        internalRequestAd();
    }

    @CallSuper
    @Override
    public void destroy() {
        // After base cleanup, a later getAdapterListener call creates a fresh no-op listener, so
        // unguarded error paths no longer reach the old owner.
        super.destroy();
        adapterListener = null;
        adResolveResult = null;
    }

    public final void lazyRenderMediaFailed() {
        // Sends a query with no creative type or resolve result, and skips the isActive guard.
        eventReporter.sendLazyRenderMediaFailed(
                new EventReporterQueries.Builder()
                        .build());
    }
    // ------------------------------------------------
    // Adapter Listener
    // ------------------------------------------------
    public NativeSimpleAdapterListener getAdapterListener() {
        // Lazily stores a no-op listener so callers never receive null. That instance is reused
        // until requestAd replaces it or destroy clears it.
        if (adapterListener == null) {
            adapterListener = new NativeSimpleAdapterListener() {
                @Override
                public void onAdClicked(GfpNativeSimpleAdAdapter adapter) {
                }

                @Override
                public void onAdImpression(GfpNativeSimpleAdAdapter adapter) {
                }

                @Override
                public void onAdLoaded(GfpNativeSimpleAdAdapter adapter, NativeSimpleApi nativeSimpleApi) {
                }

                @Override
                public void onLoadError(GfpNativeSimpleAdAdapter adapter, GfpError error) {
                }

                @Override
                public void onStartError(GfpNativeSimpleAdAdapter adapter, GfpError error) {
                }

                @Override
                public void onExpandableAdEvent(GfpNativeSimpleAdAdapter adapter, @NonNull ExpandableAdEvent expandableAdEvent) {
                }

                @Override
                public void onAdMuted(GfpNativeSimpleAdAdapter adapter) {
                }

            };
        }
        return adapterListener;
    }

    @Override
    public InterestChangeListener getUserShowInterestListener() {
        // Returns null no matter what requestAd stored in userShowInterestListener, unless a
        // subclass overrides it.
        return null;
    }

}

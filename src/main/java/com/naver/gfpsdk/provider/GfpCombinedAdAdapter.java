/*
 * Bridges one provider that can return either a banner view or a native ad into a single
 * listener-driven flow. requestAd stores the options and a CombinedAdapterListener, then starts
 * the shared request path. The provider side then calls one of the two adLoaded overloads, which
 * fixes creativeType and sends the ack impression. The later lifecycle calls (attach, tracking,
 * viewable impression, click) each log, return early when the adapter is inactive, and record a
 * state; some also report an event tagged with the current creative type and banner size. destroy
 * clears the listener and resets the creative type.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventLogger;
import com.naver.gfpsdk.internal.EventReporterQueries;

import app.nas.common.Preconditions;

import ads.diagnostics.Logger;

import ad.mediation.AdErrorCode;
import ad.mediation.AdParam;
import ad.mediation.AdRequestConfig;
import com.naver.gfpsdk.internal.AdSize;
import ad.mediation.AdLoadResult;
import ad.mediation.NativeAdOptions;

import ad.core.UnifiedAdMutableParam;
import ad.core.AdFormat;

public abstract class GfpCombinedAdAdapter extends GfpAdAdapter {
    public static final String TAG = "GfpCombinedAdAdapter";

    /**
     * Both option sets are copied from the request parameters in requestAd, and preRequestAd
     * rejects the request while either is still null.
     */
    protected AdRequestConfig bannerAdOptions;
    protected NativeAdOptions nativeAdOptions;

    /**
     * Stays UNKNOWN until an adLoaded overload switches it to BANNER or NATIVE, and destroy puts
     * it back to UNKNOWN. Any event reported before loading therefore carries UNKNOWN.
     */
    @NonNull
    public AdFormat creativeType = AdFormat.UNKNOWN;

    /**
     * Read through getAdapterListener rather than directly, so a callback after destroy nulls this
     * field goes to a no-op listener instead of failing.
     */
    protected CombinedAdapterListener adapterListener;

    public GfpCombinedAdAdapter(@NonNull Context context,
                                @NonNull AdParam adParam,
                                @NonNull Ad ad,
                                @NonNull EventLogger eventLogger,
                                @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventLogger, extraParameters);
    }

    public abstract View getBannerAdView();

    public abstract AdSize getBannerAdSize();

    /**
     * requestAd must already have stored both option sets and the listener; otherwise
     * Preconditions.checkNotNull rejects the request with the given message. The superclass check
     * runs first.
     */
    @Override
    public void preRequestAd() {
        super.preRequestAd();
        Preconditions.checkNotNull(bannerAdOptions, "Banner ad options is null.");
        Preconditions.checkNotNull(nativeAdOptions, "Native ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * The fields are assigned before internalRequestAd so that whatever it reaches sees this
     * request's options, click handler and listener. Because the method is final, every combined
     * adapter takes requests through this one path.
     */
    public final void requestAd(@NonNull UnifiedAdMutableParam adOptions, @NonNull CombinedAdapterListener listener) {
        this.bannerAdOptions = adOptions.getBannerAdOptions();
        this.nativeAdOptions = adOptions.getNativeAdOptions();
        this.clickHandler = adOptions.getClickHandler();
        this.adapterListener = listener;
        internalRequestAd();
    }

    @Override
    public void onAttached() {
        adAttached();
    }

    /**
     * Final, so subclasses cannot change how an active-view signal becomes a viewable impression.
     */
    @Override
    public final void onActiveView() {
        adViewableImpression();
    }

    /**
     * Reports the start error with its elapsed time and the ad call response time, which
     * Bundle.getLong reads as 0 when adcall_response_time is absent. The listener is notified only
     * after the report has gone to eventReporter.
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
     * Same shape as adStartError, but for load failures, and it ends in onLoadError.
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

    /**
     * Records RENDERED as a major state when view tracking begins. The log line is written even
     * when the adapter is inactive; only the state change is skipped.
     */
    public final void startTrackingView() {
        Logger.i(TAG, createEventLogMessage(String.format("startTrackingView[%s]", getCreativeType())));
        if (!isActive()) return;
        saveMajorStateLog("RENDERED");
    }

    /**
     * Records TRACKED_VIEW before handing the view to startViewObserver.
     */
    public final void trackViewSuccess(@NonNull View view) {
        Logger.i(TAG, createEventLogMessage(String.format("trackViewSuccess[%s]", getCreativeType())));
        if (!isActive()) return;
        saveStateLog("TRACKED_VIEW");
        startViewObserver(view);
    }

    /**
     * Reverse of trackViewSuccess: the observer is paused before UNTRACKED_VIEW is recorded.
     */
    public final void untrackView() {
        Logger.i(TAG, createEventLogMessage(String.format("untrackView[%s]", getCreativeType())));
        if (!isActive()) return;
        pauseViewObserver();
        saveStateLog("UNTRACKED_VIEW");
    }

    public final void adRequested() {
        Logger.i(TAG, createEventLogMessage("adRequested"));
        if (!isActive()) return;
        saveStateLog("REQUESTED_TO_PROVIDER");
    }

    /**
     * Attach events carry getCreativeType() and getBannerAdSize(). The reported type is whatever
     * the last adLoaded overload set, or UNKNOWN if neither has run.
     */
    public final void adAttached() {
        Logger.i(TAG, createEventLogMessage(String.format("adAttached[%s]", getCreativeType())));
        if (!isActive()) return;
        saveStateLog("ATTACHED");
        eventReporter.sendAttached(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .setBannerAdSize(getBannerAdSize())
                .build());
    }

    /**
     * Not final, so a subclass may override it. This version records the state, sends the event
     * and then calls onAdImpression.
     */
    public void adViewableImpression() {
        Logger.i(TAG, createEventLogMessage(String.format("adViewableImpression[%s]", getCreativeType())));
        if (!isActive()) return;
        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
        eventReporter.sendViewableImpression(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .setBannerAdSize(getBannerAdSize())
                .build());
        getAdapterListener().onAdImpression(this);
    }

    public final void adRenderedImpression() {
        Logger.i(TAG, createEventLogMessage(String.format("adRenderedImpression[%s]", getCreativeType())));
        if (!isActive()) return;
        saveStateLog("OCCURRED_RENDERED_IMPRESSION");
        eventReporter.sendRenderedImpression(
                new EventReporterQueries.Builder()
                        .setCreativeType(getCreativeType())
                        .setBannerAdSize(getBannerAdSize())
                        .build());
    }

    /**
     * Overrides must call this so that the listener and creative type are cleared. After it runs,
     * getAdapterListener hands out a fresh no-op listener.
     */
    @Override
    @CallSuper
    public void destroy() {
        super.destroy();
        adapterListener = null;
        creativeType = AdFormat.UNKNOWN;
    }

    @Override
    public final void adClicked() {
        Logger.i(TAG, createEventLogMessage(String.format("adClicked[%s]", getCreativeType())));
        if (!isActive()) return;
        super.adClicked();

        saveStateLog("CLICKED");
        eventReporter.sendClicked(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .setBannerAdSize(getBannerAdSize())
                .build());
        getAdapterListener().onAdClicked(this);
    }

    /**
     * Banner path of loading. It sets the creative type and rejects a missing view as no fill.
     * Otherwise it logs LOADED and RENDERED, starts observing the view, and sends the ack
     * impression before telling the listener.
     */
    public final void adLoaded() {
        Logger.i(TAG, createEventLogMessage("adLoaded[Banner]"));
        if (!isActive()) return;

        // Assigned before the null check, so creativeType is BANNER even when the view check below
        // fails.
        creativeType = AdFormat.BANNER;
        // getBannerAdView is called three times: here, for the observer and for the listener. A
        // subclass must return the same non-null view each time, or the observed and delivered
        // views differ.
        if (getBannerAdView() == null) {
            adError(GfpError.invoke(
                    AdErrorCode.LOAD_NO_FILL_ERROR,
                    "GFP_NO_FILL",
                    "Banner ad view is null."
            ));
            return;
        }

        // For banners, RENDERED is logged at load time; for native loads it waits for
        // startTrackingView.
        saveMajorStateLog("LOADED");
        saveMajorStateLog("RENDERED");
        startViewObserver(getBannerAdView());

        // The banner ack impression includes the banner size; the native overload leaves it out.
        eventReporter.sendAckImpression(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getAckImpressionTimeMillis())
                .setCreativeType(creativeType)
                .setBannerAdSize(getBannerAdSize())
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setEventTrackingStatType(AdLoadResult.NORMAL)
                .build());
        getAdapterListener().onAdLoaded(this, getBannerAdView(), getBannerAdSize());
    }

    /**
     * Native path: there is no view yet, so only LOADED is recorded, and view observation waits
     * for trackViewSuccess.
     */
    public final void adLoaded(NativeNormalApi nativeNormalApi) {
        Logger.i(TAG, createEventLogMessage(String.format("adLoaded[%s]", getCreativeType())));
        if (!isActive()) return;

        creativeType = AdFormat.NATIVE;
        saveMajorStateLog("LOADED");

        eventReporter.sendAckImpression(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getAckImpressionTimeMillis())
                .setCreativeType(creativeType)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setEventTrackingStatType(AdLoadResult.NORMAL)
                .build());
        getAdapterListener().onAdLoaded(this, nativeNormalApi);
    }

    /**
     * When no listener is set (before requestAd or after destroy), substitutes one whose callbacks
     * all do nothing, so event methods can call it without null checks. The substitute stays
     * assigned until a later requestAd replaces it.
     */
    @NonNull
    public final CombinedAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new CombinedAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpCombinedAdAdapter adAdapter, @NonNull NativeNormalApi nativeNormalApi) {
                    // No Op
                }

                @Override
                public void onAdLoaded(@NonNull GfpCombinedAdAdapter adAdapter, @NonNull View adView, @NonNull AdSize adSize) {
                    // No Op
                }

                @Override
                public void onAdImpression(@NonNull GfpCombinedAdAdapter adAdapter) {
                    // No Op
                }

                @Override
                public void onAdClicked(@NonNull GfpCombinedAdAdapter adAdapter) {
                    // No Op
                }

                @Override
                public void onLoadError(@NonNull GfpCombinedAdAdapter adAdapter, @NonNull GfpError error) {
                    // No Op
                }

                @Override
                public void onStartError(@NonNull GfpCombinedAdAdapter adAdapter, @NonNull GfpError error) {
                    // No Op
                }
            };
        }
        return adapterListener;
    }

    @NonNull
    public final AdFormat getCreativeType() {
        return creativeType;
    }

}

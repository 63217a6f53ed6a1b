/*
 * Runs the interstitial lifecycle for one provider. requestAd stores the options and listener, the
 * provider reports load, start, click and close through the final ad* methods, and showAd allows a
 * single display attempt. After a load, a DelayedAction on the main Looper may set the expired
 * flag once getExpirationDelay passes; showAd, stopAllAction and destroy cancel it. The expired
 * flag, showAdCalled and isActive together decide isAdInvalidated. The final ad* methods return
 * early when the adapter is inactive, and several also notify the listener obtained through
 * getAdapterListener.
 */
package com.naver.gfpsdk.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventLogger;
import com.naver.gfpsdk.internal.EventReporterQueries;

import app.nas.common.DelayedAction;
import app.nas.common.Preconditions;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.diagnostics.Logger;

import ad.mediation.AdErrorCode;
import ad.mediation.AdParam;
import ad.mediation.AdLoadResult;
import ad.core.ViewMutableParam;

import ad.core.AdFormat;

public abstract class GfpInterstitialAdAdapter extends GfpAdAdapter {

    public static final String TAG = "GfpInterstitialAdAdapter";
    /**
     * Sentinel value for getExpirationDelay meaning no expiry; a null delay has the same effect.
     */
    protected static final Long INVALID_EXPIRE_TIME = -1L;

    protected ViewMutableParam interstitialAdOptions;

    /**
     * Set only by the expiry timer and never reset here. Once true, isAdInvalidated is true.
     */
    @NonNull
    public final AtomicBoolean expired = new AtomicBoolean(false);
    /**
     * Becomes true on the first accepted showAd; any later call sees it and fails with a rendering
     * error.
     */
    protected AtomicBoolean showAdCalled = new AtomicBoolean(false);

    public InterstitialAdapterListener adapterListener;

    /**
     * Backs the expiry countdown and posts its action through a Handler bound to the main Looper.
     */
    public final DelayedAction timer = new DelayedAction(new Handler(Looper.getMainLooper()));

    public GfpInterstitialAdAdapter(@NonNull Context context,
                                    @NonNull AdParam adParam,
                                    @NonNull Ad ad,
                                    @NonNull EventLogger eventLogger,
                                    @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventLogger, extraParameters);
    }


    /**
     * requestAd must already have stored the options and the listener before the request proceeds.
     * The superclass check runs first.
     */
    @Override
    public void preRequestAd() {
        super.preRequestAd();

        Preconditions.checkNotNull(interstitialAdOptions, "Interstitial ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * Stores the options and listener before internalRequestAd so the request sees them.
     */
    public final void requestAd(@NonNull ViewMutableParam adOptions, @NonNull InterstitialAdapterListener listener) {
        this.interstitialAdOptions = adOptions;
        this.adapterListener = listener;
        internalRequestAd();
    }

    @Override
    public void onAttached() {
        adAttached();
    }

    /**
     * For interstitials, a start error means the ad failed to show. The event is reported, then
     * the listener gets onAdFailedToShow. A missing adcall_response_time reads as 0 through
     * Bundle.getLong.
     */
    @Override
    public void adStartError(@NonNull GfpError error) {
        eventReporter.sendStartError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build());
        getAdapterListener().onAdFailedToShow(this, error);
    }

    /**
     * Load failures are reported the same way and end in onAdFailedToLoad.
     */
    @Override
    public void adLoadError(@NonNull GfpError error) {
        eventReporter.sendLoadError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getLoadErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build());
        getAdapterListener().onAdFailedToLoad(this, error);
    }

    @CallSuper
    public final void adRequested() {
        Logger.i(TAG, createEventLogMessage("adRequested"));
        if (!isActive()) return;
        saveStateLog("REQUESTED_TO_PROVIDER");
    }

    /**
     * ATTACHED and the major RENDERED state are logged together. showAd calls this on every
     * attempt, including rejected repeats.
     */
    public final void adAttached() {
        Logger.i(TAG, createEventLogMessage("adAttached"));
        if (!isActive()) return;
        saveStateLog("ATTACHED");
        saveMajorStateLog("RENDERED");
        eventReporter.sendAttached(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .build());
    }

    /**
     * Sends the ack impression and notifies the listener before the expiry timer is scheduled, so
     * the countdown starts only after onAdLoaded returns.
     */
    public final void adLoaded() {
        Logger.i(TAG, createEventLogMessage("adLoaded"));
        if (!isActive()) return;

        saveMajorStateLog("LOADED");
        eventReporter.sendAckImpression(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .setResponseTimeMillis(getAckImpressionTimeMillis())
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setEventTrackingStatType(AdLoadResult.NORMAL)
                .build());
        getAdapterListener().onAdLoaded(this);
        // Marks the ad as expired once the delay passes without the ad being shown.
        if (getExpirationDelay() != null && !getExpirationDelay().equals(INVALID_EXPIRE_TIME)) {
            // For example, with a delay of 60 the action runs once 60 units have passed, unless
            // showAd, stopAllAction or destroy cancels it first. A null or -1 delay skips
            // scheduling entirely.
            timer.schedule(getExpirationDelay(), () -> {
                Logger.w(TAG, String.format(Locale.US,
                        "%s expired since it was not shown within %d seconds of it being loaded.",
                        this.getClass().getSimpleName(),
                        getExpirationDelay()));
                expired.set(true);
            });
        }
    }

    /**
     * Cancels the expiry timer so it cannot fire on a destroyed adapter, then drops the listener;
     * later callbacks reach the no-op listener.
     */
    @Override
    public void destroy() {
        super.destroy();
        timer.cancel();
        adapterListener = null;
    }

    /**
     * Stopping also cancels any pending expiry.
     */
    @Override
    public void stopAllAction() {
        super.stopAllAction();
        timer.cancel();
    }

    @Override
    public final void adClicked() {
        Logger.i(TAG, createEventLogMessage("adClicked"));
        if (!isActive()) return;
        super.adClicked();

        saveStateLog("CLICKED");
        eventReporter.sendClicked(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .build());
        getAdapterListener().onAdClicked(this);
    }

    public final void adViewableImpression() {
        Logger.i(TAG, createEventLogMessage("adViewableImpression"));
        if (!isActive()) return;
        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
        eventReporter.sendViewableImpression(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .build());
    }

    @CallSuper
    public final void adStarted() {
        Logger.i(TAG, createEventLogMessage("adStarted"));
        if (!isActive()) return;
        saveStateLog("OCCURRED_RENDERED_IMPRESSION");
        eventReporter.sendRenderedImpression(
                new EventReporterQueries.Builder()
                        .setCreativeType(getCreativeType())
                        .build());
        getAdapterListener().onAdStarted(this);
    }

    @CallSuper
    public final void adClosed() {
        Logger.i(TAG, createEventLogMessage("adClosed"));
        if (!isActive()) return;
        saveStateLog("CLOSED");
        getAdapterListener().onAdClosed(this);
    }

    /**
     * When no listener is set, for example after destroy, falls back to one with empty callbacks,
     * so the ad* methods need no null checks.
     */
    public final InterstitialAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new InterstitialAdapterListener() {
                @Override
                public void onAdStarted(@NonNull GfpInterstitialAdAdapter adAdapter) {

                }

                @Override
                public void onAdClicked(@NonNull GfpInterstitialAdAdapter adAdapter) {

                }

                @Override
                public void onAdClosed(@NonNull GfpInterstitialAdAdapter adAdapter) {

                }

                @Override
                public void onAdFailedToShow(@NonNull GfpInterstitialAdAdapter adAdapter,
                                             @NonNull GfpError adError) {

                }

                @Override
                public void onAdLoaded(@NonNull GfpInterstitialAdAdapter adAdapter) {

                }

                @Override
                public void onAdFailedToLoad(@NonNull GfpInterstitialAdAdapter adAdapter,
                                             @NonNull GfpError adError) {

                }
            };
        }
        return adapterListener;
    }

    /**
     * Derived from the ad's creative code on every call rather than cached.
     */
    public AdFormat getCreativeType() {
        return AdFormat.fromCode(this.ad.getCreativeType());
    }

    /**
     * True if the expiry fired, the adapter is inactive, or showAd has already been accepted. For
     * example, a freshly loaded, active ad whose delay has not elapsed gives false; after a
     * successful showAd it gives true.
     */
    public boolean isAdInvalidated() {
        return expired.get() || !this.isActive() || showAdCalled.get();
    }

    /**
     * A null value or INVALID_EXPIRE_TIME disables the expiry timer in adLoaded. Any other value
     * is passed straight to timer.schedule and printed in the expiry warning.
     */
    @Nullable
    abstract public Long getExpirationDelay();

    abstract public boolean isLoaded();

    /**
     * Subclasses should call this and proceed only when it returns true. The first call cancels
     * the expiry timer and marks the ad shown. Any later call raises INTERSTITIAL_RENDERING_ERROR
     * through adError and returns false.
     */
    @CallSuper
    public boolean showAd(@NonNull Activity activity) {
        adAttached();
        if (showAdCalled.get()) {
            adError(GfpError.invoke(
                    AdErrorCode.INTERSTITIAL_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_INTERSTITIAL_AD",
                    String.format("%s has already been tried or shown.", this.getClass().getSimpleName())
            ));
            return false;
        }
        // The timer is cancelled before the ad is marked shown, so an accepted ad cannot later be
        // flagged as expired.
        timer.cancel();
        showAdCalled.set(true);
        return true;
    }

}

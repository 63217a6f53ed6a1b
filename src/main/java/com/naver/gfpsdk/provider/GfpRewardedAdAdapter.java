/*
 * Base for rewarded ad adapters. Provider code calls the final ad* methods, which each log, return
 * early when the adapter is inactive, record a state log and send an event tagged with the
 * creative type from the ad. Some of these methods also notify the RewardedAdapterListener. After
 * a load, a main-looper timer marks the ad expired unless showAd cancels it first, and showAd
 * allows only one successful show. isAdInvalidated combines the expiry flag, the activity state
 * and the show flag, and both destroy and stopAllAction cancel the timer.
 */
package com.naver.gfpsdk.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventLogger;

import app.nas.common.DelayedAction;
import app.nas.common.Preconditions;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.diagnostics.Logger;

import ad.mediation.AdErrorCode;
import ad.mediation.AdParam;
import ad.mediation.AdLoadResult;
import mediation.Reward;
import ad.mediation.ExperienceType;

import ad.core.ViewMutableParam;
import ad.core.AdFormat;

public abstract class GfpRewardedAdAdapter extends GfpAdAdapter {

    public static final String TAG = GfpRewardedAdAdapter.class.getSimpleName();

    /**
     * Set by the expiry timer or by adExpired, never cleared in this class, and read by
     * isAdInvalidated.
     */
    public final AtomicBoolean expired = new AtomicBoolean(false);
    /**
     * Becomes true on the first successful showAd and is never reset here, so any later showAd
     * call is refused.
     */
    protected AtomicBoolean showAdCalled = new AtomicBoolean(false);
    protected ExperienceType rewardedAdOptions;
    /**
     * A getExpirationDelay result equal to this -1 disables the expiry timer. The comparison uses
     * equals because both values are boxed Longs.
     */
    protected static final Long INVALID_EXPIRE_TIME = -1L;
    /**
     * Shares the same -1 value as INVALID_EXPIRE_TIME.
     */
    protected static final Long INVALID_ELAPSED_TIME = INVALID_EXPIRE_TIME;
    /**
     * Posts its action through a Handler on the main looper. adLoaded schedules it, and showAd,
     * destroy and stopAllAction cancel it.
     */
    public final DelayedAction timer = new DelayedAction(new Handler(Looper.getMainLooper()));
    /**
     * Cleared by destroy. While it is null, getAdapterListener substitutes a no-op listener.
     */
    public RewardedAdapterListener adapterListener;

    public GfpRewardedAdAdapter(@NonNull Context context,
                                @NonNull AdParam adParam,
                                @NonNull Ad ad,
                                @NonNull EventLogger eventLogger,
                                @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventLogger, extraParameters);
    }

    public final void adRequested() {
        Logger.i(TAG, createEventLogMessage("adRequested"));
        if (!isActive()) return;
        saveStateLog("REQUESTED_TO_PROVIDER");
    }

    public abstract boolean isLoaded();

    /**
     * Records LOADED, sends the ack impression, notifies the listener, and only then starts the
     * expiry timer.
     */
    public final void adLoaded() {
        Logger.i(TAG, createEventLogMessage("adLoaded"));
        if (!isActive()) return;

        saveMajorStateLog("LOADED");
        eventReporter.sendAckImpression(
                new EventReporterQueries.Builder()
                        .setResponseTimeMillis(getAckImpressionTimeMillis())
                        .setCreativeType(getCreativeType())
                        .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                        .setEventTrackingStatType(AdLoadResult.NORMAL)
                        .build());

        getAdapterListener().onAdLoaded(this);

        // getExpirationDelay must not return null, because equals is called on it. Example: -1
        // schedules nothing, while any other value, including 0, is passed to timer.schedule with
        // markExpired as the action.
        if (!getExpirationDelay().equals(INVALID_EXPIRE_TIME)) {
            timer.schedule(getExpirationDelay(), this::markExpired);
        }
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
                        .setCreativeType(getCreativeType())
                        .build());
        getAdapterListener().onAdClicked(this);
    }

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

    /**
     * The reward's type and amount are read for the log before the isActive check, so a null
     * reward throws even on an inactive adapter.
     */
    public final void adCompleted(Reward rewardInfo) {
        Logger.i(TAG, createEventLogMessage(String.format(Locale.getDefault(),
                "adCompleted: type[%s], amount[%d]", rewardInfo.getType(), rewardInfo.getAmount())));
        if (!isActive()) return;

        saveStateLog("COMPLETED");

        // The completion report carries no reward data; only the listener receives rewardInfo.
        eventReporter.sendCompleted(
                new EventReporterQueries.Builder()
                        .setCreativeType(getCreativeType())
                        .build());

        getAdapterListener().onAdCompleted(this, rewardInfo);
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
                        .setCreativeType(getCreativeType())
                        .build());
    }

    /**
     * elapsedTime is passed unchanged to setElapsedTimeMillis in the close report.
     */
    public final void adClosed(Long elapsedTime) {
        Logger.i(TAG, createEventLogMessage("adClosed"));
        if (!isActive()) return;

        saveStateLog("CLOSED");
        eventReporter.sendClosed(
                new EventReporterQueries.Builder()
                        .setCreativeType(getCreativeType())
                        .setElapsedTimeMillis(elapsedTime)
                        .build());
        getAdapterListener().onAdClosed(this);
    }

    /**
     * Returning INVALID_EXPIRE_TIME turns expiry off. markExpired also prints this value in its
     * warning.
     */
    public abstract Long getExpirationDelay();

    /**
     * Runs without the isActive guard, so the failure is reported and forwarded even when the
     * adapter is inactive.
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

    @Override
    public void preRequestAd() {
        super.preRequestAd();
        // Fails through Preconditions.checkNotNull after the base checks if the options or
        // listener were never set.
        Preconditions.checkNotNull(rewardedAdOptions, "Rewarded ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    public final void requestAd(@NonNull ViewMutableParam rewardedAdMutableParam,
                                @NonNull RewardedAdapterListener adapterListener) {
        throw null;
    }

    /**
     * Every report in this class uses this mapping of the ad's creative type code through
     * AdFormat.fromCode rather than a fixed format.
     */
    public AdFormat getCreativeType() {
        return AdFormat.fromCode(ad.getCreativeType());
    }

    /**
     * adAttached runs first, so ATTACHED, RENDERED and an attach event are recorded even when the
     * show is then refused. The first call cancels the timer and sets showAdCalled; any later call
     * reports REWARDED_RENDERING_ERROR through adError and returns false. showAd does not check
     * expired itself.
     */
    @CallSuper
    public boolean showAd(Activity activity) {
        adAttached();

        if (showAdCalled.get()) {
            GfpError error = GfpError.invoke(AdErrorCode.REWARDED_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_REWARDED_AD",
                    String.format("%s has already been tried or shown.", this.getClass().getSimpleName()));
            adError(error);
            return false;
        }
        timer.cancel();
        showAdCalled.set(true);
        return true;
    }

    /**
     * Called by the timer. It logs the configured delay and sets expired, which makes
     * isAdInvalidated return true.
     */
    private void markExpired() {
        Logger.w(TAG, String.format(Locale.US, "%s expired since it was not shown within %d seconds of it being loaded.",
                this.getClass().getSimpleName(), getExpirationDelay()));
        expired.set(true);
    }

    /**
     * Sets the same flag as the timer, but without logging.
     */
    public void adExpired() {
        expired.set(true);
    }

    /**
     * Example: an ad that is still active and unexpired returns false until its first successful
     * showAd, and true from then on.
     */
    public boolean isAdInvalidated() {
        return expired.get() || !isActive() || showAdCalled.get();
    }

    /**
     * Unlike the other adapters, attaching here also records the RENDERED major state.
     */
    public final void adAttached() {
        Logger.i(TAG, createEventLogMessage("adAttached"));
        if (!isActive()) return;

        saveStateLog("ATTACHED");
        saveMajorStateLog("RENDERED");

        eventReporter.sendAttached(
                new EventReporterQueries.Builder()
                        .setCreativeType(getCreativeType())
                        .build());
    }

    @Override
    public void adStartError(@NonNull GfpError error) {
        // Runs without the isActive guard, and forwards the error to the listener as
        // onAdFailedToShow.
        eventReporter.sendStartError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build());

        getAdapterListener().onAdFailedToShow(this, error);
    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
        // Cancelling the timer keeps markExpired from firing after destroy.
        timer.cancel();
        adapterListener = null;
    }

    @CallSuper
    @Override
    public void stopAllAction() {
        super.stopAllAction();
        // Cancels the timer like destroy, but leaves the listener in place.
        timer.cancel();
    }

    // ------------------------------------------------
    // Adapter Listener
    // ------------------------------------------------
    public final RewardedAdapterListener getAdapterListener() {
        // Lazily stores a no-op listener, so every event method can call it without a null check.
        if (adapterListener == null) {
            adapterListener = new RewardedAdapterListener() {

                @Override
                public void onAdLoaded(GfpRewardedAdAdapter adapter) {
                }

                @Override
                public void onAdFailedToLoad(GfpRewardedAdAdapter adapter, GfpError error) {
                }

                @Override
                public void onAdClicked(GfpRewardedAdAdapter adapter) {
                }

                @Override
                public void onAdStarted(GfpRewardedAdAdapter adapter) {
                }

                @Override
                public void onAdFailedToShow(GfpRewardedAdAdapter adapter, GfpError error) {
                }

                @Override
                public void onAdCompleted(GfpRewardedAdAdapter adapter, Reward rewardInfo) {
                }

                @Override
                public void onAdClosed(GfpRewardedAdAdapter adapter) {
                }
            };
        }
        return adapterListener;
    }
}

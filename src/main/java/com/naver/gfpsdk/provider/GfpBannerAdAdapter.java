/*
 * Banner layer over the base adapter. requestAd stores the caller's options, click handler and
 * listener, then runs the shared request flow. The subclass reports back through adRequested,
 * adLoaded, adClicked, adMuted, adSizeChanged and adMetaChanged. Each of these acts only while
 * active and, depending on the event, records a state entry, sends a report through eventReporter
 * and forwards to the BannerAdapterListener. View observer hooks map to attach,
 * rendered-impression and viewable-impression reports. Subclasses supply getAdView and getAdSize,
 * which most reports read.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventLogger;
import com.naver.gfpsdk.internal.EventReporterQueries;

import app.nas.common.Preconditions;

import java.util.Map;

import ads.diagnostics.Logger;

import ad.core.AdFormat;
import ad.mediation.AdErrorCode;
import ad.mediation.AdLoadResult;
import ad.mediation.AdParam;
import ad.mediation.AdRequestConfig;
import com.naver.gfpsdk.internal.AdSize;
import ad.mediation.AdSizeMode;
import ad.mediation.AdParams;
import ad.mediation.InterestChangeListener;
import ad.core.BannerAdMutableParam;

public abstract class GfpBannerAdAdapter extends GfpAdAdapter {

    public static final String TAG4 = GfpBannerAdAdapter.class.getSimpleName();

    @Nullable
    protected AdSizeMode layoutType;
    @Nullable
    protected AdParams hostParam;
    @Nullable
    protected AdRequestConfig bannerAdOptions;
    /**
     * Public and nullable; getAdapterListener substitutes a no-op listener when this is null.
     */
    @Nullable
    public BannerAdapterListener bannerAdapterListener;
    @Nullable
    protected InterestChangeListener userShowInterestListener;

    public GfpBannerAdAdapter(@NonNull Context context, @NonNull AdParam adParam,
        @NonNull Ad ad, @NonNull EventLogger eventReporter,
        @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    /**
     * Every field is filled before internalRequestAd. preRequestAd checks the options and
     * listener, and activateObservingOnBackground must already be set when adLoaded starts the
     * view observer.
     */
    public final void requestAd(@NonNull BannerAdMutableParam mutableParam,
        @NonNull BannerAdapterListener adapterListener) {
        this.bannerAdapterListener = adapterListener;
        this.bannerAdOptions = mutableParam.getBannerAdOptions();
        this.clickHandler = mutableParam.getClickHandler();
        this.userShowInterestListener = mutableParam.getUserShowInterestListener();
        this.layoutType = this.bannerAdOptions.getSizeMode();
        this.hostParam = this.bannerAdOptions.getParams();
        this.activateObservingOnBackground = bannerAdOptions.isSecure();

        internalRequestAd();
    }

    /**
     * Marks the hand-off to the underlying provider as a log entry only, with no report or
     * listener call.
     */
    public final void adRequested() {
        Logger.i(TAG4, createEventLogMessage("adRequested"));

        if (isActive()) {
            saveStateLog("REQUESTED_TO_PROVIDER");
        }
    }

    /**
     * Called by the subclass once its view is ready. A null view becomes a no-fill error while the
     * state is still REQUESTED, so it is reported as a load error.
     */
    @VisibleForTesting
    public final void adLoaded() {
        Logger.i(TAG4, createEventLogMessage("adLoaded"));

        if (isActive()) {
            if (getAdView() == null) {
                adError(GfpError.invoke(AdErrorCode.LOAD_NO_FILL_ERROR, "GFP_NO_FILL",
                        "Banner ad view is null."));
                return;
            }

            // Both stages are stamped together. LOADED sets loadedTimeMillis and cancels the
            // timeout; RENDERED sets renderedTimeMillis for later start-error timing.
            saveMajorStateLog("LOADED");
            saveMajorStateLog("RENDERED");

            startViewObserver(getAdView());

            // The response time is loaded minus requested, for example 450 ms. A missing
            // ADCALL_RES_TIME extra reads as 0 from the Bundle.
            EventReporterQueries reporterQueries = new EventReporterQueries.Builder()
                    .setCreativeType(AdFormat.BANNER)
                    .setBannerAdSize(getAdSize())
                    .setResponseTimeMillis(getAckImpressionTimeMillis())
                    .setAdCallResTimeMillis(extraParameters.getLong(ADCALL_RES_TIME))
                    .setEventTrackingStatType(AdLoadResult.NORMAL)
                    .build();

            eventReporter.sendAckImpression(reporterQueries);

            getAdapterListener().onAdLoaded(GfpBannerAdAdapter.this, getAdView(), this.getAdSize());
        }
    }

    /**
     * Returns true when the rendered impression was recorded and reported, and false when the
     * adapter is inactive.
     */
    public boolean adRenderedImpression() {
        Logger.i(TAG4, createEventLogMessage("adRenderedImpression"));

        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");

            EventReporterQueries reporterQueries = new EventReporterQueries.Builder()
                .setCreativeType(AdFormat.BANNER)
                .setBannerAdSize(getAdSize())
                .build();

            eventReporter.sendRenderedImpression(reporterQueries);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached from adError in REQUESTED. Reports the elapsed time since the request along with the
     * error, then tells the listener.
     */
    @Override
    public void adLoadError(@NonNull GfpError error) {
        EventReporterQueries reporterQueries = new EventReporterQueries.Builder()
            .setResponseTimeMillis(getLoadErrorTimeMillis())
            .setError(error)
            .setAdCallResTimeMillis(extraParameters.getLong(ADCALL_RES_TIME))
            .build();

        eventReporter.sendLoadError(reporterQueries);

        getAdapterListener().onLoadError(GfpBannerAdAdapter.this, error);
    }

    /**
     * Reached from adError in LOADED or RENDERED; the timing runs from the render stamp.
     */
    @Override
    public void adStartError(@NonNull GfpError error) {
        EventReporterQueries reporterQueries = new EventReporterQueries.Builder()
            .setResponseTimeMillis(getStartErrorTimeMillis())
            .setError(error)
            .setAdCallResTimeMillis(extraParameters.getLong(ADCALL_RES_TIME))
            .build();

        eventReporter.sendStartError(reporterQueries);

        getAdapterListener().onStartError(GfpBannerAdAdapter.this, error);
    }

    /**
     * Only forwards the new size to the listener; no state entry or report is sent.
     */
    public final void adSizeChanged() {
        Logger.i(TAG4, createEventLogMessage("adSizeChanged") + getAdSize());

        if (isActive()) {
            getAdapterListener().onAdSizeChanged(this, getAdSize());
        }
    }

    public final void adAttached() {
        Logger.i(TAG4, createEventLogMessage("adAttached"));

        if (isActive()) {
            saveStateLog("ATTACHED");

            EventReporterQueries reporterQueries = new EventReporterQueries.Builder()
                .setCreativeType(AdFormat.BANNER)
                .setBannerAdSize(getAdSize())
                .build();

            eventReporter.sendAttached(reporterQueries);
        }
    }

    public void adMuted() {
        Logger.i(TAG4, createEventLogMessage("adMuted"));

        if (isActive()) {
            saveStateLog("MUTED");

            EventReporterQueries reporterQueries = new EventReporterQueries.Builder()
                .setCreativeType(AdFormat.BANNER)
                .setBannerAdSize(getAdSize())
                .build();

            eventReporter.sendMuted(reporterQueries);

            getAdapterListener().onAdMuted(this);
        }
    }

    /**
     * Records the bounce click time through super only while active, then logs, reports and
     * notifies the listener.
     */
    @Override
    public final void adClicked() {
        Logger.i(TAG4, createEventLogMessage("adClicked"));

        if (isActive()) {
            super.adClicked();

            saveStateLog("CLICKED");

            EventReporterQueries reporterQueries = new EventReporterQueries.Builder()
                .setCreativeType(AdFormat.BANNER)
                .setBannerAdSize(getAdSize())
                .build();

            eventReporter.sendClicked(reporterQueries);

            getAdapterListener().onAdClicked(this);
        }
    }

    /**
     * Returns true when the viewable impression was recorded, reported and passed to
     * onAdImpression, and false when inactive.
     */
    public boolean adViewableImpression() {
        Logger.i(TAG4, createEventLogMessage("adViewableImpression"));

        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");

            EventReporterQueries reporterQueries = new EventReporterQueries.Builder()
                .setCreativeType(AdFormat.BANNER)
                .setBannerAdSize(getAdSize())
                .build();

            eventReporter.sendViewableImpression(reporterQueries);

            getAdapterListener().onAdImpression(this);
            
            return true;
        } else {
            return false;
        }
    }

    public final void adMetaChanged(@NonNull Map<String, String> meta) {
        Logger.i(TAG4, createEventLogMessage("adMetaChanged") + meta);

        if (isActive()) {
            getAdapterListener().onAdMetaChanged(this, meta);
        }
    }

    public abstract AdSize getAdSize();

    /**
     * Never returns null. With no listener set, for example after destroy, a no-op listener is
     * created and kept in the field so later calls reuse it.
     */
    @NonNull
    public final BannerAdapterListener getAdapterListener() {
        if (bannerAdapterListener == null) {
            bannerAdapterListener = new BannerAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpBannerAdAdapter adapter, View adView,
                    @NonNull AdSize nativeAssets) {
                    // do noting
                }

                @Override
                public void onLoadError(@NonNull GfpBannerAdAdapter adapter,
                    @NonNull GfpError error) {
                }

                @Override
                public void onStartError(@NonNull GfpBannerAdAdapter adapter,
                    @NonNull GfpError error) {

                }

                @Override
                public void onAdSizeChanged(@NonNull GfpBannerAdAdapter adapter,
                    @NonNull AdSize size) {
                    // do noting
                }

                @Override
                public void onAdClicked(@NonNull GfpBannerAdAdapter adapter) {
                    // do noting
                }

                @Override
                public void onAdImpression(@NonNull GfpBannerAdAdapter adapter) {
                    // do noting
                }

                @Override
                public void onAdMuted(@NonNull GfpBannerAdAdapter adapter) {
                    // do noting
                }

                @Override
                public void onAdMetaChanged(@NonNull GfpBannerAdAdapter adapter,
                    @NonNull Map<String, String> meta) {
                    // do noting
                }
            };
        }
        return bannerAdapterListener;
    }

    /**
     * Runs the base check that sets adInfo, then requires the options and listener stored by
     * requestAd. A failure here becomes a load-parameter error in internalRequestAd.
     */
    @Override
    @CallSuper
    public void preRequestAd() {
        super.preRequestAd();

        Preconditions.checkNotNull(bannerAdOptions, "Banner ad options is null.");
        Preconditions.checkNotNull(bannerAdapterListener, "Adapter listener is null.");
    }

    /**
     * Base teardown runs first, so the DESTROYED entry is logged and the observer stopped before
     * the listener is dropped. Later getAdapterListener calls return the no-op.
     */
    @Override
    public void destroy() {
        super.destroy();

        if (bannerAdapterListener != null) {
            bannerAdapterListener = null;
        }
    }

    @Override
    public void onAttached() {
        adAttached();
    }

    /**
     * A subclass that reports its own impressions through hasImpressionCallback suppresses this
     * automatic rendered impression.
     */
    @Override
    public final void onImpress1px() {
        boolean shouldFireRenderImpression = !hasImpressionCallback();

        if (shouldFireRenderImpression) {
            adRenderedImpression();
        }
    }

    /**
     * The active-view rule set in the base (default HALF_VISIBLE_1S) drives the viewable
     * impression and the listener's onAdImpression.
     */
    @Override
    public final void onActiveView() {
        adViewableImpression();
    }

    @Nullable
    @Override
    public InterestChangeListener getUserShowInterestListener() {
        return null;
    }

    @Nullable
    public abstract View getAdView();

    /**
     * Default false, so the first visible pixel triggers adRenderedImpression.
     */
    public boolean hasImpressionCallback() {
        return false;
    }
}

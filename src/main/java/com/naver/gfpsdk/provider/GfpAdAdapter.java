/*
 * Base for mediation adapters. It keeps a string state (DESTROYED, REQUESTED, LOADED, RENDERED), a
 * timestamp for each stage and a state log, and runs a view observer that turns visibility changes
 * into attach, impression and bounce reports. A caller starts with internalRequestAd, which marks
 * REQUESTED, validates input in preRequestAd, arms an optional timeout and hands off to the
 * subclass's doRequestAd. Failures go through adError, which chooses a load or start error from
 * the current state. Every state change is appended to stateLogList, sent as a breadcrumb and
 * forwarded to any AdapterLogListener. destroy returns to DESTROYED, which makes isActive false
 * and turns the fire* methods into no-ops.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.ActiveViewImpressionType;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.AdInfo;
import com.naver.gfpsdk.internal.AdapterLogListener;
import com.naver.gfpsdk.internal.EventLogger;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.GfpInitializer;
import com.naver.gfpsdk.internal.StateLog;

import app.nas.common.ClickHandler;
import app.nas.common.DelayedAction;
import app.nas.common.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import visibility.ViewObserver;
import visibility.DefaultViewObserverEntry;
import visibility.VisibilityTimeListener;

import ads.diagnostics.Logger;

import ad.core.AdFormat;
import ad.mediation.AdErrorCode;
import ad.mediation.AdLoadResult;
import ad.mediation.AdParam;
import ad.mediation.AdSdk;
import ad.mediation.InterestChangeListener;

public abstract class GfpAdAdapter {

    public static final String TAG = GfpAdAdapter.class.getSimpleName();

    /**
     * Full-visibility ratio for the 100% viewable checks in startViewObserver; ONE_SECOND_MILLIS
     * is the dwell time of the second of those checks.
     */
    public static final double VIEWABLE_RATIO = 1.0d;
    public static final long ONE_SECOND_MILLIS = 1000L;

    public static final String GFP_NO = "gfp_no";
    public static final String ACTIVE_VIEW_IMP_TYPE = "active_vew_impression_type";

    public static final String VIDEO_AUTO_PLAY_CONFIG = "video_auto_play_config";
    public static final String VIDEO_SKIP_AFTER = "video_skip_after";
    public static final String VIDEO_SKIP_MIN = "video_skip_min";
    public static final String VIDEO_ADCHOICE = "video_adchoice";

    public static final String ADCALL_RES_TIME = "adcall_response_time";

    public static final String VAST_MAX_REDIRECT = "vast_max_redirect";
    public static final String VAST_SKIPPABLE = "vast_skippable";

    @NonNull
    protected final Context context;
    @NonNull
    protected final AdParam adParam;
    @NonNull
    protected final Ad ad;
    @NonNull
    protected final EventLogger eventReporter;
    @NonNull
    protected final Bundle extraParameters;
    /**
     * Timeout timer bound to a main-looper Handler. It is armed in internalRequestAd and cancelled
     * by stopAllAction, by the LOADED state, and by DESTROYED or any other unlisted state.
     */
    @NonNull
    protected final DelayedAction timeoutAction;
    @Nullable
    protected AdInfo adInfo;
    @Nullable
    protected ViewObserver viewObserver;
    @Nullable
    protected AdapterLogListener adapterLogListener;

    /**
     * Current lifecycle state as a plain string, changed only by saveMajorStateLog. It starts at
     * DESTROYED, so isActive is false and isActive-guarded events are dropped until
     * internalRequestAd moves it to REQUESTED.
     */
    @VisibleForTesting
    @NonNull
    public String state = "DESTROYED";

    @NonNull
    protected final List<StateLog.StateLogEntry> stateLogList = new ArrayList<>();

    /**
     * Stage timestamps in epoch milliseconds, set by saveMajorStateLog and all reset to null on
     * DESTROYED. Null means that stage has not happened in the current request.
     */
    @VisibleForTesting
    @Nullable
    public Long requestedTimeMillis = null;
    @VisibleForTesting
    @Nullable
    public Long loadedTimeMillis = null;
    @VisibleForTesting
    @Nullable
    public Long renderedTimeMillis = null;

    /**
     * Per-request click handler; when it is null, getClickHandler falls back to the SDK-wide
     * handler.
     */
    @Nullable
    protected ClickHandler clickHandler = null;

    @NonNull
    protected ActiveViewImpressionType activeViewImpressionType = ActiveViewImpressionType.HALF_VISIBLE_1S;
    /**
     * Passed to ViewObserver.observe in startViewObserver, so a subclass must set it before
     * observing starts; the banner adapter copies it from its options.
     */
    protected boolean activateObservingOnBackground = false;
    /**
     * Epoch millis of the last click, or -1 when no click is waiting for a bounce. Written by
     * adClicked and reset by the bounce check in startViewObserver.
     */
    @NonNull
    public final AtomicLong lastClickTimeMillis = new AtomicLong(-1L);

    public GfpAdAdapter(@NonNull Context context, @NonNull AdParam adParam, @NonNull Ad ad,
            @NonNull EventLogger eventReporter, @NonNull Bundle extraParameters) {
        this.context = context;
        this.adParam = adParam;
        this.ad = ad;
        this.eventReporter = eventReporter;
        this.extraParameters = extraParameters;

        // The impression rule comes from the extras when the key is present. API 33 (TIRAMISU) and
        // up use the typed getParcelable overload; older versions use the untyped one. Without the
        // key, the HALF_VISIBLE_1S default stays.
        if (extraParameters.containsKey(ACTIVE_VIEW_IMP_TYPE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.activeViewImpressionType = extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE, ActiveViewImpressionType.class);
            } else {
                this.activeViewImpressionType = extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE);
            }
        }

        timeoutAction = new DelayedAction(new Handler(Looper.getMainLooper()));

        int vastMaxRedirect = ad.getVastMaxRedirect();

        // Fall back to 5 redirects when the ad gives no valid limit.
        if (vastMaxRedirect < 1) {
            vastMaxRedirect = 5;
        }

        // This writes into the same Bundle the caller passed in, so the caller's extras also see
        // the resolved limit; for example, a limit of 0 from the ad is stored as 5.
        this.extraParameters.putInt(VAST_MAX_REDIRECT, vastMaxRedirect);
    }

    /**
     * Only stamps the click time used for bounce detection; subclasses add reporting on top.
     */
    public void adClicked() {
        lastClickTimeMillis.set(System.currentTimeMillis());
    }

    /**
     * Builds a log line shaped as '<adapter class name>(isActive=<flag>): <message> ', with a
     * trailing space after the message.
     */
    public String createEventLogMessage(String message) {
        return String.format("%s(isActive=%b): %s ", getAdapterName(), isActive(), message);
    }

    @NonNull
    public String getState() {
        return state;
    }

    public void setAdapterLogListener(@Nullable AdapterLogListener adapterLogListener) {
        this.adapterLogListener = adapterLogListener;
    }

    /**
     * Order matters. REQUESTED is saved first, so an exception from preRequestAd reaches adError
     * in the REQUESTED state and is reported as a load error. preRequestAd must also run before
     * the timeout is read, because it is what sets adInfo.
     */
    public final void internalRequestAd() {
        saveMajorStateLog("REQUESTED");

        try {
            preRequestAd();
        } catch (Exception e) {
            adError(GfpError.invoke(AdErrorCode.LOAD_PARAM_ERROR,
                    "GFP_RECEIVED_INVALID_PROPERTY", e.getMessage()));
            return;
        }

        // adInfo is non-null here because preRequestAd returned normally. A timeout of 0 or less
        // arms no timer. A value such as 3000 arms timeoutAction, which raises a no-fill TIMEOUT
        // error unless LOADED or destroy cancels it first.
        long adTimeout = adInfo.getTimeout();

        if (adTimeout > 0) {
            timeoutAction.schedule(adTimeout, () -> adError(GfpError.invoke(AdErrorCode.LOAD_NO_FILL_ERROR,
                    "GFP_ADAPTER_LOAD_TIMEOUT",
                    String.format("%s failed to respond in a timely manner.", getAdapterName()),
                    AdLoadResult.TIMEOUT)));
        }

        doRequestAd();
    }

    public abstract void doRequestAd();

    /**
     * Sets adInfo and throws when the ad carries none. Overrides must call this first, since
     * internalRequestAd reads adInfo right after it.
     */
    public void preRequestAd() {
        adInfo = Preconditions.checkNotNull(ad.getAdInfo(), "AdInfo is null.");
    }

    /**
     * Cancels pending work first, then routes by state: REQUESTED gives a load error, and LOADED
     * or RENDERED give a start error. DESTROYED or any other state only logs, so an error after
     * destroy reaches no listener.
     */
    public final void adError(@NonNull GfpError error) {
        Logger.w(TAG, "adError: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());

        stopAllAction();

        switch (getState()) {
            case "REQUESTED":
                saveErrorStatusLog("OCCURRED_LOAD_ERROR", error);
                adLoadError(error);
                break;
            case "LOADED":
            case "RENDERED":
                saveErrorStatusLog("OCCURRED_START_ERROR", error);
                adStartError(error);
                break;
            case "DESTROYED":
                break;
        }
    }

    /**
     * Overridable hook that adError calls before every error report; here it only cancels the load
     * timeout.
     */
    public void stopAllAction() {
        timeoutAction.cancel();
    }

    public abstract void adLoadError(@NonNull GfpError error);

    public abstract void adStartError(@NonNull GfpError error);

    /**
     * Sets the state, stamps or clears the matching timestamp, then records it three ways: a
     * breadcrumb event, a stateLogList entry and the log listener. LOADED also cancels the
     * timeout. Any state other than the three listed clears all timestamps and cancels the
     * timeout.
     */
    public void saveMajorStateLog(@NonNull String state) {
        this.state = state;
        long nowTimeMillis = System.currentTimeMillis();
        switch (state) {
            case "REQUESTED":
                requestedTimeMillis = nowTimeMillis;
                break;

            case "LOADED":
                loadedTimeMillis = nowTimeMillis;
                timeoutAction.cancel();
                break;

            case "RENDERED":
                renderedTimeMillis = nowTimeMillis;
                break;

            default:
                requestedTimeMillis = null;
                loadedTimeMillis = null;
                renderedTimeMillis = null;
                timeoutAction.cancel();
                break;
        }

        addBreadcrumb(state);

        StateLog.StateLogEntry stateLogEntry = StateLog.createEntry(state, getClass().getSimpleName());
        stateLogList.add(stateLogEntry);

        if (adapterLogListener != null) {
            adapterLogListener.onStateLogAdded(stateLogEntry);
        }
    }

    /**
     * Records a minor event without touching state or timestamps; used for per-event markers such
     * as clicks and impressions.
     */
    public void saveStateLog(@NonNull String state) {
        StateLog.StateLogEntry stateLogEntry = StateLog.createEntry(state, getClass().getSimpleName());
        stateLogList.add(stateLogEntry);

        addBreadcrumb(state);

        if (adapterLogListener != null) {
            adapterLogListener.onStateLogAdded(stateLogEntry);
        }
    }

    /**
     * Same as saveStateLog but builds an error entry, and the breadcrumb carries the error code,
     * subcode and message.
     */
    public void saveErrorStatusLog(@NonNull String state, @NonNull GfpError error) {
        StateLog.StateLogEntry stateLogEntry = StateLog.createErrorEntry(state, getClass().getSimpleName(), error);
        stateLogList.add(stateLogEntry);

        addBreadcrumb(state, error);

        if (adapterLogListener != null) {
            adapterLogListener.onStateLogAdded(stateLogEntry);
        }
    }

    /**
     * Request-to-load latency; for example, requested at 1000 and loaded at 1450 gives 450.
     * Returns 0 while either stamp is missing, including after destroy.
     */
    public long getAckImpressionTimeMillis() {
        return loadedTimeMillis != null && requestedTimeMillis != null
                ? loadedTimeMillis - requestedTimeMillis
                : 0L;
    }

    /**
     * Time from the request stamp to the moment of the call; 0 when no request is stamped.
     */
    public long getLoadErrorTimeMillis() {
        return requestedTimeMillis != null
                ? System.currentTimeMillis() - requestedTimeMillis
                : 0L;
    }

    /**
     * Time from the render stamp to the moment of the call; 0 before RENDERED or after destroy.
     */
    public long getStartErrorTimeMillis() {
        return renderedTimeMillis != null
                ? System.currentTimeMillis() - renderedTimeMillis
                : 0L;
    }

    /**
     * Uses the runtime class, so each subclass reports its own name in logs, state entries and
     * breadcrumbs.
     */
    @NonNull
    public final String getAdapterName() {
        return getClass().getSimpleName();
    }

    @NonNull
    public String getAdProviderName() {
        return ad.getAdProviderName();
    }

    @Nullable
    public InterestChangeListener getUserShowInterestListener() {
        return null;
    }

    @NonNull
    public ClickHandler getClickHandler() {
        return clickHandler != null
                ? clickHandler
                : AdSdk.getSdkProperties().getClickHandler();
    }

    /**
     * DESTROYED is saved before the log listener is cleared, so the final entry still reaches it.
     * The observer is stopped and discarded, so a later startViewObserver builds a new one.
     */
    public void destroy() {
        saveMajorStateLog("DESTROYED");

        if (viewObserver != null) {
            stopViewObserver();
        }
        adapterLogListener = null;
    }

    /**
     * Active from REQUESTED until destroy; the initial DESTROYED state makes a fresh adapter
     * inactive.
     */
    public final boolean isActive() {
        return !state.equals("DESTROYED");
    }

    /**
     * Hooks invoked by the view observer; empty here and overridden by subclasses.
     */
    public void onImpress1px() {
    }

    public void onAttached() {
    }

    public void onActiveView() {
    }

    /**
     * When true, startViewObserver also reports the 1-pixel impression and the two full-visibility
     * impressions.
     */
    public boolean hasAdditionalImpressionEvents() {
        return false;
    }

    /**
     * The first call builds one observer on this view, registers all listeners and starts it.
     * Until stopViewObserver is called, later calls reuse that observer and only point it at the
     * given view, without adding listeners.
     */
    public final void startViewObserver(@NonNull View view) {
        if (viewObserver == null) {
            viewObserver = ViewObserver.addAttachObserver(view, (oldViewVisibilityEntry, newViewVisibilityEntry) -> {
                Logger.i(TAG, "ViewObserver: onAttached");
                onAttached();
            }).observeVisibilityPx(1, 0L, (oldViewVisibilityEntry, newViewVisibilityEntry) -> {
                Logger.i(TAG, "ViewObserver: onImpress1px");
                onImpress1px();
                if (hasAdditionalImpressionEvents()) {
                    fireVImp1px();
                }
            }).observeVisibility(activeViewImpressionType.getVisibleRatio(), activeViewImpressionType.getVisibleTimeMillis(), (oldViewVisibilityEntry, newViewVisibilityEntry) -> {
                Logger.i(TAG, "ViewObserver: onActiveView");
                onActiveView();
            });

            // Full-visibility checks at 0 ms and 1000 ms. A fulfilled set may hold either time or
            // both, and each listed time fires its own event.
            if (hasAdditionalImpressionEvents()) {
                viewObserver.observeVisibilityTimes(VIEWABLE_RATIO, Set.of(0L, ONE_SECOND_MILLIS),
                        new VisibilityTimeListener<DefaultViewObserverEntry>() {

                    @Override
                    public void onFulfilled(@NonNull Set<Long> visibleTimes) {
                        if (visibleTimes.contains(0L)) {
                            fireVImp100();
                        }
                        if (visibleTimes.contains(ONE_SECOND_MILLIS)) {
                            fireVImp100p();
                        }
                    }

                    @Override
                    public void onFulfilled(@NonNull DefaultViewObserverEntry oldViewVisibilityEntry,
                            @NonNull DefaultViewObserverEntry newViewVisibilityEntry) {
                    }
                });
            }

            // Subclasses that return a listener receive exposure changes as an on-screen flag; the
            // base returns null.
            InterestChangeListener showInterestListener = getUserShowInterestListener();
            if (showInterestListener != null) {
                viewObserver.observeExposureChange((oldEntry, newEntry) ->
                        notifyShowInterest(showInterestListener, oldEntry, newEntry));
            }

            // Reports a bounce when the view becomes visible again after a click.
            viewObserver.observeExposureChange((oldEntry, newEntry) -> {
                // For example, a click at 10,000 ms and the view regaining pixels at 13,500 ms
                // reports 3,500. The stamp is reset to -1 first, so one click yields at most one
                // bounce.
                long lastClickTimeMillis = this.lastClickTimeMillis.get();
                if (!oldEntry.getHasIntersectingPixels()
                        && newEntry.getHasIntersectingPixels()
                        && lastClickTimeMillis != -1L) {
                    this.lastClickTimeMillis.set(-1L);
                    fireBounce(System.currentTimeMillis() - lastClickTimeMillis);
                }
            });

            // Observing begins only after every listener above is registered.
            viewObserver.observe(activateObservingOnBackground);
        } else {
            viewObserver.observe(view, activateObservingOnBackground);
        }
    }

    /**
     * Stops observing but keeps the observer and its listeners, so startViewObserver can resume it
     * on a view.
     */
    public final void pauseViewObserver() {
        if (viewObserver != null) {
            viewObserver.unobserve();
        }
    }

    public final void stopViewObserver() {
        if (viewObserver != null) {
            viewObserver.stop();
            viewObserver = null;
        }
    }

    public final void addBreadcrumb(@NonNull String state) {
        addBreadcrumb(state, null);
    }

    /**
     * Sends an event named 'adapter.' plus the lowercased state (REQUESTED becomes
     * adapter.requested), with ad identity fields and, for errors, the code, subcode and message.
     */
    public final void addBreadcrumb(@NonNull String state, @Nullable GfpError error) {
        Map<String, Object> params = new HashMap<>();
        params.put("adUnitId", adParam.getAdUnitId());
        params.put("adProviderName", ad.getAdProviderName());
        params.put("creativeType", ad.getCreativeType());
        params.put("renderType", ad.getRenderType());
        params.put("adapter", getAdapterName());

        if (error != null) {
            params.put("errorCode", error.getErrorCode());
            params.put("errorSubCode", error.getErrorSubCode());
            params.put("errorMessage", error.getErrorMessage());
        }

        GfpInitializer.INSTANCE.logEvent("adapter." + state.toLowerCase(Locale.ROOT), params);
    }

    /**
     * Forwards only whether the new entry has intersecting pixels; the old entry is not read.
     */
    public static void notifyShowInterest(@NonNull InterestChangeListener listener,
            DefaultViewObserverEntry oldEntry, DefaultViewObserverEntry newEntry) {
        listener.onInterestChanged(newEntry.getHasIntersectingPixels());
    }

    /**
     * Each fire* method logs unconditionally, but records and reports only while active, so events
     * before a request or after destroy are dropped.
     */
    public final void fireVImp1px() {
        Logger.i(TAG, createEventLogMessage("fireVImp1pxEvent"));

        if (isActive()) {
            saveStateLog("OCCURRED_V_IMP_1PX");

            eventReporter.sendVImp1px(new EventReporterQueries.Builder()
                    .setCreativeType(AdFormat.NATIVE)
                    .build());
        }
    }

    public final void fireVImp100() {
        Logger.i(TAG, createEventLogMessage("fireVImp100Event"));

        if (isActive()) {
            saveStateLog("OCCURRED_V_IMP_100");

            eventReporter.sendVImp100(new EventReporterQueries.Builder()
                    .setCreativeType(AdFormat.NATIVE)
                    .build());
        }
    }

    public final void fireVImp100p() {
        Logger.i(TAG, createEventLogMessage("fireVImp100pEvent"));

        if (isActive()) {
            saveStateLog("OCCURRED_V_IMP_100P");

            eventReporter.sendVImp100p(new EventReporterQueries.Builder()
                    .setCreativeType(AdFormat.NATIVE)
                    .build());
        }
    }

    /**
     * bounceBackTimeMillis is the click-to-return delay computed in startViewObserver.
     */
    public final void fireBounce(long bounceBackTimeMillis) {
        Logger.i(TAG, createEventLogMessage("fireBounceEvent: " + bounceBackTimeMillis));

        if (isActive()) {
            saveStateLog("OCCURRED_BOUNCE");

            eventReporter.sendBounce(new EventReporterQueries.Builder()
                    .setBounceBackTimeMillis(bounceBackTimeMillis)
                    .build());
        }
    }
}

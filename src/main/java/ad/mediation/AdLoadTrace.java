/*
 * Builds a latency and error record for one ad load from state log entries fed to onEvent. onEvent
 * dispatches on the state string to handlers that fill timestamps and append to two lists: one
 * AdapterResponse per adapter request, and the errors recorded. The load and load-error handlers
 * act on the most recent AdapterResponse, so entries must arrive in timeline order. Getters turn
 * timestamp pairs into latencies, and toJson and toString serialize the whole record.
 */
package ad.mediation;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.StateLog.AdapterErrorEntry;
import com.naver.gfpsdk.internal.StateLog.AdapterEntry;
import com.naver.gfpsdk.internal.StateLog.ErrorEntry;
import com.naver.gfpsdk.internal.StateLog.AdCallResponseEntry;
import com.naver.gfpsdk.internal.StateLog.AdCallRequestEntry;
import com.naver.gfpsdk.internal.StateLog.StateLogEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.nas.common.StringHelper;

/**
 * Tracks ad loading latency metrics.
 *
 * <p>This class collects timing data and error information throughout the ad loading process:
 * <ul>
 *   <li>Ad call request/response timing</li>
 *   <li>Adapter load timing</li>
 *   <li>Errors encountered during the loading process</li>
 *   <li>Request identifier</li>
 * </ul>
 *
 * <p>Timeline of ad loading:
 * <pre>
 * REQUESTED_AD_CALL → RECEIVED_AD_CALL_RESPONSE → REQUESTED → LOADED/OCCURRED_LOAD_ERROR
 * </pre>
 *
 */
public final class AdLoadTrace {

    /**
     * Both toString methods return this when building the JSON throws.
     */
    public static final String TO_STRING_ERROR = "Error forming toString output.";

    /**
     * Holds one entry per REQUESTED adapter entry, in arrival order. Only the last entry receives
     * LOADED and OCCURRED_LOAD_ERROR updates.
     */
    public final List<AdapterResponse> adapterTraces = new ArrayList<>();
    /**
     * Holds load errors and mediation errors in arrival order. A load error is added here only
     * when an adapter trace already exists.
     */
    public final List<GfpError> errors = new ArrayList<>();

    public String requestId;
    /**
     * Timestamps are boxed Longs, so null means the event has not been seen yet. Each latency
     * getter returns 0 while either of its two ends is null.
     */
    public Long adCallRequestedAt;
    public Long adCallRespondedAt;
    /**
     * Every REQUESTED entry overwrites this value, so after a fallback it holds the start of the
     * last adapter tried, not the first.
     */
    public Long adapterLoadStartedAt;
    public Long adapterLoadEndedAt;
    public String loadedAdapterName;

    /**
     * Timing for one adapter attempt. startedAt is set when the adapter is requested; loadedAt or
     * errorAt is set later, and each stays null until then.
     */
    public static final class AdapterResponse {
        public final String adapterName;
        public Long startedAt;
        public Long loadedAt;
        public Long errorAt;
        public GfpError error;

        public AdapterResponse(String adapterName) {
            this.adapterName = adapterName;
        }

        public final void markStarted(long timeMillis) {
            this.startedAt = timeMillis;
        }

        public final void markLoaded(long timeMillis) {
            this.loadedAt = timeMillis;
        }

        /**
         * Copies the time and the error from the entry. onLoadError also adds the same error to
         * the outer errors list.
         */
        public final void applyErrorFields(final AdapterErrorEntry errorEntries) {
            this.errorAt = errorEntries.getTime();
            this.error = errorEntries.getError();
        }

        /**
         * Time from adapter start until load error occurrence.
         *
         * @return latency in milliseconds, or 0 if timing data is incomplete
         */
        public long getLoadErrorLatency() {
            // Example: an attempt started at 1300 that failed at 1500 gives 200. An attempt that
            // loaded and never failed gives 0.
            return (startedAt != null && errorAt != null)
                    ? errorAt - startedAt
                    : 0;
        }

        /**
         * Time from adapter start until successful load completion.
         *
         * @return latency in milliseconds, or 0 if timing data is incomplete
         */
        public long getLoadLatency() {
            return (startedAt != null && loadedAt != null)
                    ? loadedAt - startedAt
                    : 0;
        }

        /**
         * A null adapter name or null error is written as the text null rather than left out, so
         * all four keys are present.
         */
        public JSONObject toJson() throws JSONException {
            final JSONObject json = new JSONObject();
            json.put("adapterName", StringHelper.fixNull(adapterName, "null"));
            json.put("loadLatency", getLoadLatency());
            json.put("loadErrorLatency", getLoadErrorLatency());
            json.put("error", error != null ? error.toJson() : "null");
            return json;
        }

        @NonNull
        @Override
        public String toString() {
            // Indents the JSON by two spaces per level.
            String jsonString = TO_STRING_ERROR;
            try {
                jsonString = toJson().toString(2);
            } catch (JSONException e) {
                // in this case, just return a fallback string <TO_STRING_ERROR>
            }
            return jsonString;
        }

        /**
         * Static helper that only forwards to applyErrorFields on the given response.
         */
        public static void applyResponse(final AdapterResponse adapterResponse, final AdapterErrorEntry errorEntries) {
            adapterResponse.applyErrorFields(errorEntries);
        }
    }

    public void onEvent(final StateLogEntry entry) {
        // Unknown states fall to default and are ignored. OCCURRED_MEDIATION_ERROR and
        // REACHED_TO_EMPTY_RENDER_TYPE both only record an error.
        switch (entry.getState()) {
            case "REQUESTED":
                onRequested(entry);
                break;
            case "LOADED":
                onLoaded(entry);
                break;
            case "OCCURRED_MEDIATION_ERROR":
            case "REACHED_TO_EMPTY_RENDER_TYPE":
                onMediationError(entry);
                break;
            case "OCCURRED_LOAD_ERROR":
                onLoadError(entry);
                break;
            case "RECEIVED_AD_CALL_RESPONSE":
                onAdCallResponse(entry);
                break;
            case "REQUESTED_AD_CALL":
                onAdCallStarted(entry);
                break;
            default:
                break;
        }
    }

    public void onLoadError(final StateLogEntry entry) {
        // Entries of any other type are ignored. When no adapter trace exists yet, the error is
        // dropped entirely and is not even added to errors.
        if (entry instanceof AdapterErrorEntry) {
            AdapterErrorEntry loadErrorEntry = (AdapterErrorEntry) entry;
            if (!adapterTraces.isEmpty()) {
                // The error is attributed to the most recent adapter request.
                final AdapterResponse adapterResponse = adapterTraces.get(adapterTraces.size() - 1);
                if (adapterResponse != null) {
                    errors.add(loadErrorEntry.getError());
                    AdapterResponse.applyResponse(adapterResponse, loadErrorEntry);
                }
            }
        }
    }

    public void onRequested(final StateLogEntry entry) {
        if (entry instanceof AdapterEntry) {
            final AdapterEntry adapterEntry = (AdapterEntry)entry;
            // Each REQUESTED entry starts a new trace, and adapterLoadStartedAt and the trace's
            // startedAt receive the same time.
            adapterLoadStartedAt = adapterEntry.getTime();
            final AdapterResponse newAdapterResponse = new AdapterResponse(adapterEntry.getAdapterName());
            newAdapterResponse.markStarted(entry.getTime());
            adapterTraces.add(newAdapterResponse);
        }
    }

    public void onLoaded(final StateLogEntry entry) {
        if (entry instanceof AdapterEntry) {
            final AdapterEntry adapterEntry = (AdapterEntry) entry;
            if (!adapterTraces.isEmpty()) {
                // The last trace is marked loaded without checking that its adapter name matches
                // the entry's. loadedAdapterName is taken from the entry.
                final AdapterResponse adapterResponse = adapterTraces.get(adapterTraces.size() - 1);
                if (adapterResponse != null) {
                    loadedAdapterName = adapterEntry.getAdapterName();
                    adapterLoadEndedAt = adapterEntry.getTime();

                    adapterResponse.markLoaded(entry.getTime());
                }
            }
        }
    }

    public void onMediationError(final StateLogEntry entry) {
        if (entry instanceof ErrorEntry) {
            final ErrorEntry mediationErrorEntry = (ErrorEntry) entry;
            // Mediation errors carry no adapter, so they go only to errors and no trace is
            // changed.
            errors.add(mediationErrorEntry.getError());
        }
    }

    public void onAdCallResponse(final StateLogEntry entry) {
        if (entry instanceof AdCallResponseEntry) {
            final AdCallResponseEntry adCallEntry = (AdCallResponseEntry) entry;
            adCallRespondedAt = entry.getTime();
            // requestId stays null when the entry carries no response, but adCallRespondedAt is
            // set either way.
            if (adCallEntry.getAdCallResponse() != null) {
                requestId = adCallEntry.getAdCallResponse().getRequestId();
            }
        }
    }

    public void onAdCallStarted(final StateLogEntry entry) {
        if (entry instanceof AdCallRequestEntry) {
            adCallRequestedAt = entry.getTime();
        }
    }

    /**
     * Time from the ad call request to its response.
     *
     * @return latency in milliseconds, or 0 if not yet measured
     */
    public long getAdCallLatency() {
        // Example: an ad call requested at 1000 and answered at 1250 gives 250.
        return (adCallRequestedAt != null && adCallRespondedAt != null)
                ? adCallRespondedAt - adCallRequestedAt
                : 0;
    }

    /**
     * Time spent loading ad in the adapter (from REQUESTED to LOADED).
     *
     * @return latency in milliseconds, or 0 if not yet measured
     */
    public long getAdapterLoadLatency() {
        // Example: adapters requested at 1300 (failed) and at 1600, loaded at 1900, gives 300,
        // because the second request overwrote the start time.
        return (adapterLoadStartedAt != null && adapterLoadEndedAt != null)
                ? adapterLoadEndedAt - adapterLoadStartedAt
                : 0;
    }

    /**
     * Total time from ad call request to load completion (end-to-end).
     *
     * @return latency in milliseconds, or 0 if not yet measured
     */
    public long getTotalLoadLatency() {
        // Example: an ad call at 1000 and an adapter loaded at 1900 gives 900, which covers the ad
        // call and every adapter attempt. The result stays 0 when no adapter loads, even if errors
        // occurred.
        return (adCallRequestedAt != null && adapterLoadEndedAt != null)
                ? adapterLoadEndedAt - adCallRequestedAt
                : 0;
    }

    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("requestId", StringHelper.fixNull(requestId, "null"));
        json.put("adCallLatency", getAdCallLatency());
        json.put("totalLoadLatency", getTotalLoadLatency());
        json.put("adapterLoadLatency", getAdapterLoadLatency());
        json.put("loadedAdapterName", StringHelper.fixNull(loadedAdapterName, "null"));

        // Adapter traces and errors become arrays in list order, and an empty list yields an empty
        // array.
        final JSONArray adapterResponses = new JSONArray();
        for (final AdapterResponse adapterResponse: adapterTraces) {
            adapterResponses.put(adapterResponse.toJson());
        }
        json.put("adapterResponses", adapterResponses);

        final JSONArray errorArray = new JSONArray();
        for (final GfpError error: errors) {
            errorArray.put(error.toJson());
        }

        json.put("errors", errorArray);
        return json;
    }

    @NonNull
    @Override
    public String toString() {
        String jsonString = TO_STRING_ERROR;
        try {
            jsonString = toJson().toString(2);
        } catch (JSONException e) {
            // in this case, just return a fallback string <TO_STRING_ERROR>
        }
        return jsonString;
    }
}

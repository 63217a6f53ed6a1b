/*
 * Sends tracking pings for ad events as GET requests. Each sendX entry point passes its
 * TrackingEvent and query map to sendEvent, which looks up matching trackers in two containers:
 * the first container's trackers get the queries and the second's are sent without them.
 * sendTracker decides for each tracker whether to fire and picks its address. sendUri then adds
 * the path segment and queries and runs the request, and TrackerCallback logs the outcome and
 * forwards it to the optional listener.
 */
package com.naver.gfpsdk.internal

import app.api.ApiRequest
import com.naver.ads.network.raw.HttpHeaders
import app.api.CallerResponse
import com.naver.ads.network.DefaultResponse
import com.naver.ads.network.raw.HttpRequestProperties
import app.nas.common.checkNotNull
import ads.diagnostics.DiagnosticsReporter
import ads.diagnostics.Logger
import app.http.HttpMethod
import app.http.HttpRequest
import app.http.HttpUrlBuilder

/**
 * When the listener is null, results are only logged.
 */
class EventLogger(
    private val gfpEventTrackerContainer: EventTrackerMap,
    private val providerEventTrackerContainer: EventTrackerMap,
    private val eventLogListener: EventLogListener?
) {
    /**
     * Trackers from the first container are sent before trackers from the second.
     */
    internal fun sendEvent(type: TrackingEvent, queries: Map<String, Any>?) {
        sendTrackers(
            getGfpTrackers(type),
            queries
        )
        // queries is left at its default of null here, so these trackers are sent with no query
        // parameters.
        sendTrackers(
            getProviderTrackers(type)
        )
    }

    /**
     * A null list does nothing; otherwise trackers are handled in list order.
     */
    internal fun sendTrackers(trackers: List<BaseAdSource>?, queries: Map<String, Any>? = null) {
        trackers?.forEach {
            sendTracker(it, queries)
        }
    }

    internal fun sendTracker(tracker: BaseAdSource?, queries: Map<String, Any>? = null) {
        if (tracker == null) {
            return
        }
        // Fires only when the tracker is not both available and ready, and enable() is called
        // before the request is built. The address is placementId when that is non-null, otherwise
        // uri, and adType becomes the path segment.
        if (!(tracker.isAvailable && tracker.isReady)) {
            tracker.enable()
            // When placementId and uri are both null, the address is empty and sendUri only logs a
            // warning.
            sendUri((tracker.placementId ?: tracker.uri).orEmpty(), tracker.adType, queries)
        }
    }

    internal fun sendUri(uri: String, pathSegment: String? = "", queries: Map<String, Any>? = null) {
        if (uri.isBlank()) {
            Logger.w(LOG_TAG, "Uri is blank.")
            return
        }

        val httpUrlBuilder =
            HttpUrlBuilder.parse(uri).apply {
                // Null or blank segments are skipped, so the default empty pathSegment leaves the
                // path unchanged; an adType of "banner" appends /banner to the path.
                pathSegment?.takeIf(String::isNotBlank)?.let { addPathSegments(it) }
                if (!queries.isNullOrEmpty()) {
                    addQueryParameters(queries)
                }
            }

        // Each request gets its own TrackerCallback, so the raw request stored for logging is
        // never shared between pings.
        AdRequests.createRequest(
            HttpRequestProperties
                .Builder()
                .url(checkNotNull(httpUrlBuilder.toUri()))
                .method(HttpMethod.GET)
                .headers(HttpHeaders().put("User-Agent", DiagnosticsReporter.userAgent))
                .build()
        ).execute(TrackerCallback())
    }

    /**
     * toList copies the trackers, so callers iterate a snapshot that later changes to the
     * container cannot affect.
     */
    fun getGfpTrackers(type: TrackingEvent): List<BaseAdSource> {
        return gfpEventTrackerContainer.getTrackersOrEmpty(type).toList()
    }

    fun getProviderTrackers(type: TrackingEvent): List<BaseAdSource> {
        return providerEventTrackerContainer.getTrackersOrEmpty(type).toList()
    }

    inner class TrackerCallback : ApiRequest.ApiCallback<DefaultResponse> {
        /**
         * Set in onRequest and read by both result callbacks. If no request was reported it stays
         * null, and the logged uri is then null.
         */
        private var rawRequest: HttpRequest? = null

        override fun onRequest(rawRequest: HttpRequest) {
            this.rawRequest = rawRequest
        }

        override fun onSuccess(
            caller: ApiRequest<DefaultResponse>,
            response: CallerResponse<DefaultResponse>
        ) {
            val uri = rawRequest?.properties?.uri
            Logger.d(
                LOG_TAG,
                "Success, Uri=$uri"
            )
            eventLogListener?.onSuccess(uri?.toString())
        }

        override fun onFailure(caller: ApiRequest<DefaultResponse>, exception: Exception) {
            val uri = rawRequest?.properties?.uri
            Logger.w(
                LOG_TAG,
                "Failure, Uri=$uri, errorMessage=${exception.message}"
            )
            // The listener gets a default message when the exception carries none.
            eventLogListener?.onFailure(uri?.toString(), exception.message ?: "Failed to send event log.")
        }
    }

    interface EventLogListener {
        fun onSuccess(uri: String?)

        fun onFailure(uri: String?, errorMessage: String)
    }

    /**
     * Each public send method below only picks its TrackingEvent and converts the queries with
     * toMap before calling sendEvent.
     */
    fun sendAckImpression(queries: EventReporterQueries) {
        sendEvent(
            TrackingEvent.ACK_IMPRESSION,
            queries.toMap()
        )
    }

    fun sendAttached(queries: EventReporterQueries) {
        sendEvent(
            TrackingEvent.ATTACHED,
            queries.toMap()
        )
    }

    fun sendBounce(queries: EventReporterQueries) {
        sendEvent(
            TrackingEvent.BOUNCE,
            queries.toMap()
        )
    }

    fun sendClicked(queries: EventReporterQueries) {
        sendEvent(
            TrackingEvent.CLICKED,
            queries.toMap()
        )
    }

    fun sendClosed(queries: EventReporterQueries) {
        sendEvent(
            TrackingEvent.CLOSED,
            queries.toMap()
        )
    }

    fun sendCompleted(queries: EventReporterQueries) {
        sendEvent(
            TrackingEvent.COMPLETED,
            queries.toMap()
        )
    }

    fun sendLazyRenderMediaFailed(queries: EventReporterQueries) {
        sendEvent(
            TrackingEvent.LAZY_RENDER_MEDIA_FAILED,
            queries.toMap()
        )
    }

    fun sendLoadError(queries: EventReporterQueries) {
        sendEvent(
            TrackingEvent.LOAD_ERROR,
            queries.toMap()
        )
    }

    fun sendMuted(queries: EventReporterQueries) {
        sendEvent(
            TrackingEvent.MUTED,
            queries.toMap()
        )
    }

    fun sendRenderedImpression(queries: EventReporterQueries) {
        sendEvent(
            TrackingEvent.RENDERED_IMPRESSION,
            queries.toMap()
        )
    }

    fun sendStartError(queries: EventReporterQueries) {
        sendEvent(
            TrackingEvent.START_ERROR,
            queries.toMap()
        )
    }

    fun sendVImp100(queries: EventReporterQueries) {
        sendEvent(
            TrackingEvent.V_IMP_100,
            queries.toMap()
        )
    }

    fun sendVImp100p(queries: EventReporterQueries) {
        sendEvent(
            TrackingEvent.V_IMP_100P,
            queries.toMap()
        )
    }

    fun sendVImp1px(queries: EventReporterQueries) {
        sendEvent(
            TrackingEvent.V_IMP_1PX,
            queries.toMap()
        )
    }

    fun sendViewableImpression(queries: EventReporterQueries) {
        sendEvent(
            TrackingEvent.VIEWABLE_IMPRESSION,
            queries.toMap()
        )
    }

    companion object {
        /**
         * The log tag is the simple class name.
         */
        private val LOG_TAG = EventLogger::class.java.simpleName
    }
}

/*
 * Runs one mediation round for an ad request. requestAd validates the adapter classes, arms a
 * main-thread timeout, collects provider signals in the background and sends the ad call. A
 * non-empty response refills adQueue and the shared extras Bundle, and then one ad is polled,
 * checked and turned by reflection into an adapter instance that is passed to the listener's
 * onLoaded. The adapter class is chosen by matching its registered provider on render, creative,
 * product and sub render type. Failures reach the listener through onFailed or onError, state
 * changes are added to stateLogs and sent to the log listener, and cancel resets the per-request
 * state.
 */
package com.naver.gfpsdk.internal

import ad.core.AdAdapterListener
import ad.core.AdFormat
import ad.core.AdNetwork
import ad.core.AdType
import ad.core.AdapterNotFoundException
import ad.core.DetailedAdapterNotFoundException
import ad.core.GfpException
import ad.core.UnsupportedRenderTypeException
import ad.mediation.AdErrorCode
import ad.mediation.AdLoadResult
import ad.mediation.AdParam
import ads.diagnostics.Logger
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.api.ApiRequest
import app.api.CallerResponse
import app.api.ParseFailureException
import app.api.RequestState
import app.api.ServerException
import app.http.HttpRequest
import app.nas.common.DelayedAction
import app.nas.common.Preconditions
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.provider.GfpAdAdapter
import com.naver.gfpsdk.provider.Provider
import tasks.TaskCompletionSource
import tasks.CancellationToken
import tasks.CancellationTokenSource
import tasks.Tasks
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.CancellationException

/**
 * Holds the state of a single ad request; requestAd must run first, since it sets the listener,
 * product type, adapter classes and start time that the other methods read.
 */
class MediationProcessor<T : GfpAdAdapter> internal constructor(
    private val context: Context, private val adParam: AdParam
) {
    /**
     * Set by requestAd; while it is null, pickAndLoadAd fails its checks with an internal error.
     */
    private var productType: AdType? = null
    private var mediationListener: AdAdapterListener<T>? = null
    @JvmField
    internal var requestStartTime: Long? = null
    /**
     * Tracking data from the latest ad call response; createEventReporter copies it for each ad.
     */
    private var adCallInfo: EventTracking? = null
    /**
     * Reporter for the ad most recently polled from the queue; handleError and
     * handleEmptyRenderType report through it.
     */
    private var eventReporter: EventLogger? = null
    /**
     * Stays 0 until a non-empty ad call response arrives; trackState only logs it once it is
     * non-zero.
     */
    private var adCallResponseTime = 0L
    private var logListener: MediationLogListener? = null
    /**
     * Ads from the latest response, in response order; pickAndLoadAd takes them from the head with
     * poll.
     */
    private val adQueue = LinkedList<Ad>()
    /**
     * The timeout callback is posted to the main looper.
     */
    private val timeoutHandler = DelayedAction(Handler(Looper.getMainLooper()))
    /**
     * One Bundle is shared with every adapter built by createAdapter; it is filled by
     * handleAdCallResponse and emptied by cancel.
     */
    private val extras = Bundle()
    private val stateLogs = ArrayList<StateLog.StateLogEntry>()
    /**
     * cancel() cancels this source, which cancels the token given to the ad call requester.
     */
    private val stateLogger = CancellationTokenSource()
    private val cancellationToken: CancellationToken = stateLogger.token
    private var adapterClasses: Set<Class<out T>> = emptySet()
    /**
     * createAdapter rejects these render types before looking for an adapter class; requestAd
     * fills the set.
     */
    private var unsupportedRenderTypes: Set<AdNetwork> = emptySet()
    /**
     * Completed in the background by requestAd with the collected provider signals; the ad call
     * request is built from this task's result.
     */
    private val adapterResolver = TaskCompletionSource<Bundle?>()
    /**
     * Built at construction time, but only started by requestAd.
     */
    private val adCallRequester = AdRequests.createWithSignals(adParam, adapterResolver.task, cancellationToken)

    internal fun clearAds() {
        adQueue.clear()
    }

    internal fun cancelTimeout() {
        timeoutHandler.cancel()
    }

    // Render types of the configured providers that are not active.
    private fun getSupportedRenderTypes(): Set<AdNetwork> {
        // Providers whose c2sRenderType is null are dropped by mapNotNull, so the set can be
        // smaller than the number of inactive configurations.
        return ProviderRegistry.configurations
            .minus(ProviderRegistry.activeConfigurations).mapNotNull { it.providerType.c2sRenderType }.toSet()
    }

    /**
     * An empty queue ends the round as a no-fill through onFailed.
     */
    private fun loadNextAd() {
        if (adQueue.isEmpty()) {
            notifyMediationError(GfpError(AdErrorCode.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", EMPTY_ADS_MESSAGE))
            return
        }
        pickAndLoadAd()
    }

    /**
     * All checks share one try block: the first failing Preconditions message becomes the message
     * of an internal error, and nothing is passed to onLoaded.
     */
    private fun pickAndLoadAd() {
        lateinit var currAd: Ad
        lateinit var finalRenderType: AdNetwork
        lateinit var finalCreativeType: AdFormat
        lateinit var finalProductType: AdType
        lateinit var finalSubRenderType: NativeAdType
        try {
            currAd = Preconditions.checkNotNull(adQueue.poll(), "Ad is null.")
            logPickAdapter(currAd)
            // The reporter is built before the AdInfo and type checks, so a failed check for this
            // ad is reported through this ad's reporter.
            eventReporter = createEventReporter(currAd)
            Preconditions.checkNotNull(currAd.adInfo, "AdInfo is null.")
            finalRenderType = Preconditions.checkNotNull(AdNetwork.fromCode(currAd.renderType), "Invalid render type.")
            finalCreativeType =
                Preconditions.checkNotNull(AdFormat.fromCode(currAd.creativeType), "Invalid creative type.")
            finalProductType = Preconditions.checkNotNull(productType, "Invalid product type.")
            // The sub render type is read from the ad's sdkRequestInfo under "c2sSubRenderType"
            // and must map to a NativeAdType.
            finalSubRenderType = Preconditions.checkNotNull(
                NativeAdType.fromTypeName(currAd.adInfo?.sdkRequestInfo?.get("c2sSubRenderType")),
                "Invalid sub render type."
            )
        } catch (e: Exception) {
            handleError(GfpError(AdErrorCode.INTERNAL_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", e.message))
            return
        }
        // An EMPTY render type is handled as a server no-fill and never reaches the adapter
        // lookup.
        if (AdNetwork.EMPTY == finalRenderType) {
            handleEmptyRenderType()
            return
        }
        // Only AdapterNotFoundException is caught here and goes through handleError; createAdapter
        // turns any other throwable into a DetailedAdapterNotFoundException.
        try {
            mediationListener?.onLoaded(
                createAdapter(
                    context,
                    adParam,
                    currAd,
                    finalRenderType,
                    finalCreativeType,
                    finalProductType,
                    finalSubRenderType,
                    eventReporter!!
                )
            )
        } catch (e: AdapterNotFoundException) {
            Logger.i(LOG_TAG, e.message ?: "Not found adapter.")
            handleError(e.toGfpError())
        }
    }

    /**
     * Reports the empty slot as attached, rendered and viewable, then acknowledges it, before
     * failing with a no-fill.
     */
    private fun handleEmptyRenderType() {
        val gfpError = GfpError(
            AdErrorCode.LOAD_NO_FILL_ERROR,
            "GFP_NO_FILL",
            "Empty render type."
        )
        recordState("REACHED_TO_EMPTY_RENDER_TYPE", gfpError)
        eventReporter?.apply {
            // One builder is reused: the first three events are built before any setter runs, so
            // only the ack carries a response time of 0, the ad call time and the NORMAL stat.
            val queriesBuilder = EventReporterQueries.Builder()
            sendAttached(queriesBuilder.build())
            sendRenderedImpression(queriesBuilder.build())
            sendViewableImpression(queriesBuilder.build())
            sendAckImpression(
                queriesBuilder
                    .setResponseTimeMillis(0)
                    .setAdCallResTimeMillis(adCallResponseTime)
                    .setEventTrackingStatType(AdLoadResult.NORMAL)
                    .build()
            )
        }
        mediationListener?.onFailed(gfpError)
    }

    /**
     * Scheduled by requestAd. The reported response time is now minus the start time, for example
     * a start at 1000 and a timeout at 4500 give 3500.
     */
    internal fun reachedToRequestTimeout() {
        val gfpError = GfpError(
            AdErrorCode.LOAD_REQUEST_TIMEOUT_ERROR,
            "GFP_REQUEST_TIMEOUT",
            stat = AdLoadResult.TIMEOUT
        )
        eventReporter?.sendLoadError(
            EventReporterQueries(
                error = gfpError,
                responseTimeMillis = requestStartTime?.let { System.currentTimeMillis() - it } ?: 0,
                adCallResTimeMillis = adCallResponseTime
            )
        )
        notifyMediationError(gfpError)
    }

    /**
     * The unsupported-render-type set is checked first, then the first class in the set's
     * iteration order whose provider matches is used. That class needs a declared constructor
     * taking exactly (Context, AdParam, Ad, EventLogger, Bundle). AdapterNotFoundException is
     * rethrown as is. Any other throwable, including a missing constructor or a constructor that
     * throws, becomes a DetailedAdapterNotFoundException without the sub render type. The cast to
     * T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun createAdapter(
        context: Context,
        adParam: AdParam,
        ad: Ad,
        renderType: AdNetwork,
        creativeType: AdFormat,
        productType: AdType,
        subRenderType: NativeAdType,
        eventReporter: EventLogger
    ): T {
        return try {
            if (unsupportedRenderTypes.contains(renderType)) {
                throw UnsupportedRenderTypeException(renderType, creativeType, productType)
            }
            val adapterClass = adapterClasses
                .firstOrNull { isSupportedAdapter(it, renderType, creativeType, productType, subRenderType) }
                ?: throw DetailedAdapterNotFoundException(renderType, creativeType, productType, subRenderType)
            adapterClass.getDeclaredConstructor(
                Context::class.java,
                AdParam::class.java,
                Ad::class.java,
                EventLogger::class.java,
                Bundle::class.java
            )
                .newInstance(context, adParam, ad, eventReporter, extras) as T
        } catch (e: AdapterNotFoundException) {
            throw e
        } catch (t: Throwable) {
            Logger.v(LOG_TAG, "failed to create adapter. cause: %s", t)
            throw DetailedAdapterNotFoundException(renderType, creativeType, productType)
        }
    }

    internal fun createEventReporter(ad: Ad): EventLogger {
        // Both tracker maps fall back to empty ones, so a reporter is always built even without
        // tracking data. Each ad gets its own copy of the ad call's trackers, with the ad's path.
        val adCallTrackers = adCallInfo?.copy()?.trackingMap?.withPostfix(ad.encrypted) ?: EventTrackerMap()
        val adTrackers = ad.eventTracking?.trackingMap ?: run {
            Logger.v(LOG_TAG, "ad.eventTracking is null")
            EventTrackerMap()
        }

        // The log listener is captured as it is now, so a later setMediationLogListener does not
        // change reporters that already exist.
        return EventLogger(adCallTrackers, adTrackers, LogCallbackAdapter(logListener))
    }

    /**
     * Differs from notifyMediationError: it also sends a load error event for the current ad, and
     * the listener gets onError, not onFailed.
     */
    internal fun handleError(error: GfpError) {
        recordState("OCCURRED_MEDIATION_ERROR", error)
        eventReporter?.apply {
            sendLoadError(
                EventReporterQueries.Builder().setError(error).setResponseTimeMillis(0)
                    .setAdCallResTimeMillis(adCallResponseTime).build()
            )
        }
        mediationListener?.onError(error)
    }

    internal fun handleAdCallResponse(adCallResponse: AdCallResponse) {
        // The config is forwarded even when the response has no ads.
        GfpInitializer.onConfigUpdated(adCallResponse.config)

        if (adCallResponse.ads.isNotEmpty()) {
            logAdCallResponse(adCallResponse)
            adCallInfo = adCallResponse.eventTracking
            // Any ads left from an earlier response are dropped before the new list is queued.
            adQueue.clear()
            adQueue.addAll(adCallResponse.ads)
            // For example, a start at 1000 and a response at 1250 store 250 here and in extras.
            requestStartTime?.also { adCallResponseTime = System.currentTimeMillis() - it }
            extras
                .apply { putLong("adcall_response_time", adCallResponseTime) }
                .apply { putInt("gfp_no", adCallResponse.randomNumber) }
                .apply { putInt("video_skip_min", adCallResponse.videoSkipMin) }
                .apply { putInt("video_skip_after", adCallResponse.videoSkipAfter) }
                .apply {
                    // These keys are set only when the response has a config, and the auto-play
                    // config only when it is non-null.
                    adCallResponse.config?.apply {
                        putParcelable(
                            "active_vew_impression_type",
                            ActiveViewImpressionType.fromViewableImpConfig(this.viewableImpConfig)
                        )
                        this.autoPlayConfig?.let { putParcelable("video_auto_play_config", it) }
                        putInt("video_adchoice", this.adChoice)
                    }
                }
            // The listener sees the response before the first ad is loaded from it.
            mediationListener?.onEvent(adCallResponse)
            loadNextAd()
            return
        }
        Logger.i(LOG_TAG, EMPTY_ADS_MESSAGE)
        // An empty ads list is an init error, not the no-fill that loadNextAd gives for an empty
        // queue.
        notifyMediationError(
            GfpError(AdErrorCode.INIT_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", EMPTY_ADS_MESSAGE)
        )
    }

    /**
     * A class whose provider cannot be resolved never matches, because matchesProvider treats a
     * null provider as false.
     */
    private fun isSupportedAdapter(
        adapterClass: Class<out GfpAdAdapter>,
        renderType: AdNetwork,
        creativeType: AdFormat,
        productType: AdType,
        subRenderType: NativeAdType
    ): Boolean {
        return matchesProvider(
            ProviderRegistry.INSTANCE.resolveProvider(adapterClass),
            renderType,
            creativeType,
            productType,
            subRenderType
        )
    }

    /**
     * Records the failure and calls onFailed without sending any tracking event.
     */
    internal fun notifyMediationError(error: GfpError) {
        recordState("OCCURRED_MEDIATION_ERROR", error)
        mediationListener?.onFailed(error)
    }

    /**
     * Each picked ad adds an entry to stateLogs, so one round can log several picks.
     */
    private fun logPickAdapter(ad: Ad) {
        trackState("TRIED_TO_PICK_ADAPTER")
        StateLog.create(ad).also {
            stateLogs.add(it)
            logListener?.onStateLog(it)
        }
    }

    /**
     * An empty set becomes a GfpException, which requestAd turns into onFailed; otherwise the set
     * is returned unchanged.
     */
    @Throws(GfpException::class)
    internal fun validateAdapterClasses(adapterClasses: Set<Class<out T>>): Set<Class<out T>> {
        if (adapterClasses.isEmpty()) {
            throw GfpException("There is no adapter available.", AdErrorCode.INTERNAL_ERROR, "GFP_NOT_REGISTERED_PROVIDER")
        }

        return adapterClasses
    }

    internal fun setMediationLogListener(mediationLogListener: MediationLogListener) {
        logListener = mediationLogListener
    }

    /**
     * Called from onRequest with the parsed query of the outgoing ad call, so the log shows the
     * actual request parameters.
     */
    private fun requestAdapters(
        queries: Map<String, String>, adapterClasses: Set<Class<out T>>
    ) {
        trackState("REQUESTED_AD_CALL")
        StateLog.create(queries, adapterClasses).also {
            stateLogs.add(it)
            logListener?.onStateLog(it)
        }
    }

    internal fun requestAd(
        productType: AdType,
        adapterClasses: Set<Class<out T>>,
        requestTimeoutMillis: Long,
        mediationListener: AdAdapterListener<T>
    ) {
        // All fields are set inside the try, so failed validation returns before any timeout is
        // armed or request is sent.
        try {
            this.mediationListener = mediationListener
            this.productType = productType
            this.adapterClasses = validateAdapterClasses(adapterClasses)
            this.unsupportedRenderTypes = getSupportedRenderTypes()
            this.requestStartTime = System.currentTimeMillis()
        } catch (e: GfpException) {
            Logger.i(LOG_TAG, e.message)
            notifyMediationError(e.gfpError)
            return
        }

        // The timeout is armed before the request starts, so a slow signal collection also counts
        // toward the deadline.
        timeoutHandler.schedule(requestTimeoutMillis, ::reachedToRequestTimeout)

        Tasks.callInBackground {
            // Completing this source releases the signals task that adCallRequester builds its
            // request from.
            adapterResolver.setResult(ProviderRegistry.collectSignalsForAdapters(context, adapterClasses))
        }

        GfpInitializer.logEventWithMessage("mediationProcessor.request", mapOf(
            "productType" to productType.code,
            "adapterClasses" to adapterClasses.joinToString(",") { it.name },
            "adUnitId" to adParam.getAdUnitId(),
            "requestTimeoutMillis" to requestTimeoutMillis
        ))
        adCallRequester.execute(object : ApiRequest.ApiCallback<AdCallResponse> {
            override fun onRequest(rawRequest: HttpRequest) {
                // The query is split on & and then on =, without URL decoding. For example
                // "a=1&b&c=2=3" gives a→1, b→"" and c→2. A repeated key keeps its last value, and
                // any exception leaves an empty map.
                val paramMap = rawRequest.properties.url.query?.split("&")?.runCatching {
                    associate { keyPair ->
                        val param = keyPair.split("=")
                        when {
                            param.size == 1 -> param[0] to ""
                            param.size >= 2 -> param[0] to param[1]
                            else -> "" to ""
                        }
                    }
                }?.getOrDefault(emptyMap()) ?: emptyMap()

                requestAdapters(paramMap, adapterClasses)
            }

            override fun onSuccess(
                caller: ApiRequest<AdCallResponse>,
                response: CallerResponse<AdCallResponse>
            ) {
                val adCallResponse = response.body
                handleAdCallResponse(adCallResponse)
            }

            override fun onFailure(caller: ApiRequest<AdCallResponse>, exception: Exception) {
                // A server failure, a parse failure or a cancellation each get their own sub-code;
                // every other exception is reported as a network error.
                val (errorCode, subErrorCode) = when (exception) {
                    is ServerException -> AdErrorCode.LOAD_REQUEST_WF_ERROR to "GFP_SERVER_ERROR"
                    is ParseFailureException -> AdErrorCode.LOAD_PARSE_WF_ERROR to "GFP_INTERNAL_ERROR"
                    is CancellationException -> AdErrorCode.LOAD_REQUEST_WF_ERROR to "GFP_INTERNAL_ERROR"
                    else -> AdErrorCode.LOAD_REQUEST_WF_ERROR to "GFP_NETWORK_ERROR"
                }
                Logger.i(LOG_TAG, exception.message)
                notifyMediationError(
                    GfpError(errorCode, subErrorCode, exception.message)
                )
            }
        })
    }

    /**
     * If the ad call has not finished, cancel cancels the request token and calls the listener's
     * onStart before the listener is cleared. stateLogs, productType and the adapter classes are
     * not reset.
     */
    internal fun cancel() {
        GfpInitializer.logEventWithMessage("mediationProcessor.cancel", mapOf(
            "productType" to productType?.code,
            "adUnitId" to adParam.getAdUnitId(),
            "adCallResTime" to adCallResponseTime
        ))

        if (RequestState.FINISHED != adCallRequester.state) {
            stateLogger.cancel()
            mediationListener?.onStart()
        }

        clearAds()
        cancelTimeout()
        extras.clear()
        logListener = null
        mediationListener = null
        adCallInfo = null
        eventReporter = null
    }

    /**
     * Each recorded state is logged as an event, added to stateLogs and sent to the log listener.
     */
    private fun recordState(state: String, error: GfpError?) {
        trackState(state, error)
        StateLog.create(state, error).also {
            stateLogs.add(it)
            logListener?.onStateLog(it)
        }
    }

    private fun logAdCallResponse(adCallResponse: AdCallResponse) {
        trackState("RECEIVED_AD_CALL_RESPONSE")
        StateLog.create(adCallResponse).also {
            stateLogs.add(it)
            logListener?.onStateLog(it)
        }
    }

    /**
     * The event name is the state lowercased after a prefix, for example "TRIED_TO_PICK_ADAPTER"
     * gives "mediationProcessor.tried_to_pick_adapter". Error fields are added only when an error
     * is given.
     */
    internal fun trackState(
        state: String,
        error: GfpError? = null
    ) {
        GfpInitializer.logEventWithMessage("mediationProcessor.${state.lowercase()}", mutableMapOf<String, Any?>().apply {
            this["productType"] = productType?.code
            this["adUnitId"] = adParam.getAdUnitId()

            if (adCallResponseTime != 0L) {
                this["adCallResTime"] = adCallResponseTime
            }

            error?.let {
                this["errorCode"] = it.errorCode
                this["errorSubCode"] = it.errorSubCode
                this["errorMessage"] = it.errorMessage
            }
        })
    }

    /**
     * Forwards tracking results to the mediation log listener; when that listener is null, the
     * results are dropped.
     */
    class LogCallbackAdapter(
        private val logListener: MediationLogListener?
    ) : EventLogger.EventLogListener {
        override fun onSuccess(uri: String?) {
            logListener?.onTrackingSuccess(uri)
        }

        override fun onFailure(uri: String?, errorMessage: String) {
            logListener?.onTrackingFailure(uri, errorMessage)
        }
    }

    companion object {
        const val EMPTY_ADS_MESSAGE = "Ads is empty."
        private val LOG_TAG = MediationProcessor::class.java.simpleName

        /**
         * Render and creative types match if the provider's sets contain them, while product and
         * sub render types must be equal. A null provider makes run return null, which fails the
         * == true test.
         */
        private fun matchesProvider(
            provider: Provider?,
            renderType: AdNetwork,
            creativeType: AdFormat,
            productType: AdType,
            subRenderType: NativeAdType
        ): Boolean {
            return provider?.run {
                this.renderType.contains(renderType)
                    && this.creativeType.contains(creativeType)
                    && this.productType == productType
                    && this.renderSubType == subRenderType
            } == true
        }
    }
}

/*
 * Adapts a simple native ad for mediation. doRequestAd starts asynchronous resolution of a
 * NativeAdProvider and reports the request at once. When the task completes, handleAdResult stores
 * the ad, records its resolve result, registers this adapter for the ad's error, event and
 * expandable callbacks, and hands the ad to NdaNativeSimpleApi.prepare with this adapter as its
 * callback. Failures are reported as LOAD_ERROR. Ad callbacks are forwarded to the base adapter's
 * reporting methods, and destroy releases the stored ad.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.os.Bundle
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventLogger
import com.naver.gfpsdk.internal.provider.AdErrorListener
import com.naver.gfpsdk.internal.provider.AdEvent
import com.naver.gfpsdk.internal.provider.AdResolveException
import com.naver.gfpsdk.internal.provider.NativeAdProvider
import ad.core.AdFormat
import ad.core.AdNetwork
import ad.mediation.AdErrorCode
import ad.mediation.AdParam
import ad.mediation.ExpandableAdEvent
import ads.diagnostics.Logger
import common.unwrapException
import app.nas.common.Preconditions
import tasks.Deferred
import tasks.WrappedRuntimeException

@Provider(creativeType = [AdFormat.NATIVE], renderType = [AdNetwork.NDA_NATIVE_SIMPLE])
class NdaNativeSimpleAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventLogger,
    extraParameters: Bundle,
) : GfpNativeSimpleAdAdapter(
    context,
    adParam,
    ad,
    eventReporter,
    extraParameters
), AdEvent.AdEventListener, AdErrorListener, ExpandableAdEvent.ExpandableAdEventListener {

    companion object {

        private val LOG_TAG: String = NdaNativeSimpleAdapter::class.java.simpleName

        /**
         * Runs as the task's completion listener. A null result makes checkNotNull throw, so it
         * takes the error path. The ad is stored and all three listeners are set before prepare,
         * so destroy and callbacks can reach it from then on.
         */
        fun handleAdResult(
            simpleAdapter: NdaNativeSimpleAdapter,
            deferred: Deferred<*>
        ) {
            try {
                val ad = Preconditions.checkNotNull(deferred.getResult() as NativeAdProvider?)

                // Success to load ad
                simpleAdapter.nativeSimpleAd = ad
                ad.setAdErrorListener(simpleAdapter)
                ad.setAdEventListener(simpleAdapter)
                ad.setExpandableAdEventListener(simpleAdapter)

                // On success the resolve result is taken from the ad itself.
                simpleAdapter.adResolveResult = ad.resolveResult

                NdaNativeSimpleApi.prepare(
                    simpleAdapter.nativeSimpleAdOptions,
                    ad, simpleAdapter.getClickHandler(), simpleAdapter
                )
            } catch (e: Exception) {
                // The cause returned by unwrapException for WrappedRuntimeException decides the
                // sub-code.
                val cause =
                    unwrapException(e, WrappedRuntimeException::class.java)
                // Kept for any cause that is not an AdResolveException; adResolveResult is then
                // left unchanged.
                var subErrorCode = "GFP_FAILED_TO_RESOLVE"
                if (cause is AdResolveException) {
                    // A resolve failure still records its resolve result and its own sub-type, for
                    // example a failed resolve whose exception carries a result.
                    simpleAdapter.adResolveResult = cause.resolveResult
                    subErrorCode = cause.errorSubType
                }
                simpleAdapter.adError(
                    GfpError(
                        AdErrorCode.LOAD_ERROR,
                        subErrorCode,
                        cause.message,
                    )
                )
            }
        }
    }

    /**
     * Null until a load succeeds and again after destroy.
     */
    private var nativeSimpleAd: NativeAdProvider? = null

    /**
     * Base cleanup runs first, then the ad is destroyed and cleared, so a second destroy skips the
     * ad.
     */
    override fun destroy() {
        super.destroy()
        nativeSimpleAd?.destroy()
        nativeSimpleAd = null
    }

    override fun doRequestAd() {
        loadAd()
    }

    private fun loadAd() {
        // Bundle.getInt returns 0 when the key is absent.
        val vastMaxRedirect = extraParameters.getInt("vast_max_redirect")
        // adInfo must be set before a request; the !! throws otherwise.
        val createTask = NativeAdProvider.resolveAsync(
            context, adInfo!!, nativeSimpleAdOptions, autoPlayConfig,
            vastMaxRedirect
        )
        createTask.addOnCompleteListener { deferred ->
            handleAdResult(this, deferred)
        }
        // Reported right after the listener is attached, not when resolution finishes.
        adRequested()
    }

    override fun hasAdditionalImpressionEvents(): Boolean = true

    /**
     * Logs the error, then reports it through the same adError path that load failures use.
     */
    override fun onAdError(error: GfpError) {
        Logger.w(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.code, error.errorSubCode, error.errorMessage
        )
        adError(error)
    }

    /**
     * Only clicks, mutes and lazy media render failures are forwarded. Other event types are only
     * logged at debug level.
     */
    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.AD_CLICKED -> adClicked()
            AdEvent.AdEventType.AD_MUTED -> adMuted()
            AdEvent.AdEventType.LAZY_RENDER_MEDIA_FAILED -> lazyRenderMediaFailed()
            else -> Logger.d(LOG_TAG, "Do not handle event: ${adEvent.type.name}")
        }
    }

    /**
     * Expandable events are forwarded without filtering.
     */
    override fun onExpandableAdEvent(event: ExpandableAdEvent) {
        expandableAdEventFired(event)
    }

    /**
     * Passes the ad's tracking-start notice to the base adapter.
     */
    override fun onStartTrackingView() {
        startTrackingView()
    }
}

/*
 * Adapts a normal native ad for mediation. doRequestAd starts background creation of a
 * ResolvedNativeAd and reports the request at once. When the task completes, handleAdResult stores
 * the ad, registers this adapter for the ad's error and event callbacks, and hands the ad to
 * NdaNativeNormalApi.prepare with this adapter as its callback. A failed task or a null result is
 * reported as LOAD_ERROR. Ad callbacks are forwarded to the base adapter's reporting methods, and
 * destroy releases the stored ad.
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
import com.naver.gfpsdk.internal.provider.ResolvedNativeAd
import ad.core.AdFormat
import ad.core.AdNetwork
import ad.mediation.AdErrorCode
import ad.mediation.AdParam
import ads.diagnostics.Logger
import common.unwrapException
import app.nas.common.Preconditions
import tasks.Deferred
import tasks.WrappedRuntimeException

@Provider(creativeType = [AdFormat.NATIVE], renderType = [AdNetwork.NDA_NATIVE_NORMAL])
class NdaNativeNormalAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventLogger,
    extraParameters: Bundle
) : GfpNativeAdAdapter(
    context,
    adParam,
    ad,
    eventReporter,
    extraParameters
),
    AdEvent.AdEventListener, AdErrorListener {

    companion object {
        private val LOG_TAG = NdaNativeNormalAdapter::class.java.simpleName

        /**
         * Runs as the task's completion listener. checkNotNull makes a null result throw, so a
         * null ad takes the same error path as a failed task. The ad is stored and its listeners
         * are set before prepare, so destroy and callbacks can reach it from then on.
         */
        @JvmStatic
        private fun handleAdResult(
            nativeNormalAdapter: NdaNativeNormalAdapter,
            deferred: Deferred<*>
        ) {
            try {
                val ad = Preconditions.checkNotNull(deferred.getResult() as ResolvedNativeAd?)

                // Success to load ad
                nativeNormalAdapter.nativeNormalAd = ad
                ad.setAdErrorListener(nativeNormalAdapter)
                ad.setAdEventListener(nativeNormalAdapter)

                NdaNativeNormalApi.prepare(
                    nativeNormalAdapter.nativeAdOptions, ad,
                    nativeNormalAdapter.getClickHandler(), nativeNormalAdapter
                )
            } catch (error: Exception) {
                // The cause returned by unwrapException for WrappedRuntimeException is checked
                // below. An AdResolveException supplies its own sub-type, and any other cause gets
                // GFP_FAILED_TO_RESOLVE.
                val cause = unwrapException(
                    error, WrappedRuntimeException::class.java
                )

                // load failed
                val subErrorCode = if (cause is AdResolveException) {
                    cause.errorSubType
                } else {
                    "GFP_FAILED_TO_RESOLVE"
                }
                nativeNormalAdapter.adError(
                    GfpError(
                        AdErrorCode.LOAD_ERROR,
                        subErrorCode,
                        cause.message
                    )
                )
            }
        }
    }

    /**
     * Null until a load succeeds and again after destroy.
     */
    private var nativeNormalAd: ResolvedNativeAd? = null

    /**
     * Base cleanup runs first, then the ad is destroyed and the reference is cleared, so a second
     * destroy skips the ad.
     */
    override fun destroy() {
        super.destroy()
        nativeNormalAd?.destroy()
        nativeNormalAd = null
    }

    override fun doRequestAd() {
        loadAd()
    }

    private fun loadAd() {
        // Bundle.getInt returns 0 when the key is absent.
        val vastMaxRedirect = extraParameters.getInt("vast_max_redirect")
        // adInfo must be set before a request; the !! throws otherwise.
        val createTask = ResolvedNativeAd
            .createInBackground(
                context, adInfo!!, nativeAdOptions, autoPlayConfig,
                vastMaxRedirect
            )
        createTask.addOnCompleteListener { deferred ->
            handleAdResult(this, deferred)
        }
        // Reported right after the listener is attached, not when the task finishes.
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
     * Only clicks, mutes and lazy media render failures are forwarded. Every other event type is
     * only logged at debug level.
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
     * A 1px impression from the ad is reported as a rendered impression.
     */
    override fun onImpress1px() {
        adRenderedImpression()
    }
}

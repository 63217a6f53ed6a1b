/*
 * Builds request objects without sending them, each pairing a factory with an optional
 * cancellation token and a tag map. The four methods differ only in which request class and
 * factory they pick, and they pass the token and tags through unchanged.
 */
package com.naver.gfpsdk.internal

import ad.mediation.AdParam
import ad.mediation.VideoAdScheduleParam
import android.os.Bundle
import com.naver.ads.network.raw.HttpRequestProperties
import request.CallerRequest
import request.RequestFactories
import tasks.CancellationToken
import tasks.Deferred

object AdRequests {
    @JvmStatic
    @JvmOverloads
    fun createRequest(
        httpRequestProperties: HttpRequestProperties,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = emptyMap(),
    ): CallerRequest {
        return CallerRequest(
            RequestFactories.HttpRequestFactory(httpRequestProperties),
            cancellationToken,
            tags
        )
    }

    /**
     * The signals bundle is passed as a Deferred, so it may still be pending when the request
     * object is built. The factory receives it together with the ad parameters.
     */
    @JvmStatic
    fun createWithSignals(
        adParam: AdParam,
        signalsBundleDeferred: Deferred<Bundle?>,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = emptyMap()
    ): AdJsonRequest {
        return AdJsonRequest(
            AdCallRequest.AdCallRequestFactory(adParam, signalsBundleDeferred),
            cancellationToken,
            tags
        )
    }

    /**
     * Takes no ad parameters because the initialization factory is built with no arguments, so
     * only the token and the tags can vary.
     */
    @JvmStatic
    fun createTagged(
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = emptyMap(),
    ): JsonResponseRequest {
        return JsonResponseRequest(
            InitializationRequest.InitializationRequestFactory(),
            cancellationToken,
            tags
        )
    }

    @JvmStatic
    fun createVideoSchedule(
        videoAdScheduleParam: VideoAdScheduleParam,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = emptyMap()
    ): VideoScheduleRequest {
        return VideoScheduleRequest(
            VideoScheduleRequest2.VideoScheduleRequestFactory(videoAdScheduleParam),
            cancellationToken,
            tags
        )
    }
}

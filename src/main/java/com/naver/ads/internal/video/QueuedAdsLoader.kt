package com.naver.ads.internal.video

import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import video.ads.render.AdError3
import video.ads.render.CompanionErrorCode
import java.util.LinkedList

/**
 * Hands the ads of one parsed VAST response to the controller, in response order. The ads are
 * already resolved, so the fetch delivers all of them at once; an empty response is reported as
 * VAST_EMPTY_RESPONSE.
 */
internal class QueuedAdsLoader(
    adsRequest: VideoAdsRequest,
    resolvedAds: List<ResolvedAd>,
) : AdFetcher(adsRequest) {

    private val queue = LinkedList(resolvedAds)

    override fun onFetchStarted() {
        fetchingState = FetchingState.STATE_FETCHING
    }

    override fun onFetchFinished() {
        if (queue.isEmpty()) {
            fetchingState = FetchingState.STATE_FETCHED
            onAdError(null, AdError3(CompanionErrorCode.VAST_EMPTY_RESPONSE, "No ad in the VAST response."))
            return
        }
        while (queue.isNotEmpty()) {
            onAdResolved(queue.poll()!!)
        }
        fetchingState = FetchingState.STATE_FETCHED
    }

    /** Every ad was handed over: a failed one can be passed by for the next queued ad. */
    override fun isReady(): Boolean = fetchingState == FetchingState.STATE_FETCHED

    /** Ads are still on their way to the controller. */
    override fun isRenderable(): Boolean = fetchingState == FetchingState.STATE_FETCHING
}

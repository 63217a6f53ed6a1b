package com.naver.gfpsdk.internal.provider

import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import ad.core.ResourceRequest

class VideoAdRequestParams
    constructor(
        val tag: String,
        val adWillAutoPlay: Boolean = true,
        val adWillPlayMuted: Boolean = true,
        val maxRedirects: Int = 1,
    ) {
        // These ads play out of stream, with no content video, and the tag travels in the extra
        // bundle.
        fun toVideoAdsRequest(vastRequestSource: VastRequestSource): VideoAdsRequest =
            VideoAdsRequest(
                vastRequestSource,
                adWillAutoPlay,
                adWillPlayMuted,
                false,
                maxRedirects,
                inStreamAd = false,
                extra = ResourceRequest.createBundle(tag),
            )
    }

/*
 * Builds VideoAdsRequest objects from the factory's autoplay, muted, redirect-limit and
 * video-clicks settings, tagging each with ResourceRequest.createBundle.
 */
package ad.core

import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest

class VideoAdsRequestFactory(val adWillAutoPlay: Boolean= true, val adWillPlayMuted: Boolean= true, val maxRedirects: Int= 5, private val useVideoClicksTag: Boolean= true
) {
    fun createRequest(source: VastRequestSource, tag: String): VideoAdsRequest {
        // Arguments other than the factory settings, source and bundle are fixed literals,
        // identical for every request.
        return VideoAdsRequest(source, adWillAutoPlay, adWillPlayMuted, false, maxRedirects, 0L, false, null, null, null, useVideoClicksTag, ResourceRequest.createBundle(tag))
    }
}

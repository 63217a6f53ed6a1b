/*
 * Read-only description of a linear creative: duration, skip offset, tracking, media, clicks and
 * icons.
 */
package ad.vast

import com.naver.ads.video.vast.raw.Tracking

interface LinearAd {
    val duration: Long
    val skipOffset: Long

    val trackingEvents: List<Tracking>

    val mediaFiles: MediaFiles2?
    val adParameters: XmlSettings?
    val videoClicks: VideoClicks2?

    val icons: List<Icon2>
}

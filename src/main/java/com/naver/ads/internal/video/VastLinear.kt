/*
 * Builds a linear-ad record from a VAST Linear XML element. createFromXmlPullParser reads the
 * skipoffset attribute first. It then walks the child elements with parseElements, handing
 * MediaFiles, AdParameters, VideoClicks, each Tracking and each Icon to their own factories, and
 * keeps Duration as raw text. Duration and skip offset become numbers only after the walk, because
 * the skip offset is resolved against the parsed duration.
 */
package com.naver.ads.internal.video

import app.nas.common.ElementValueRef
import org.xmlpull.v1.XmlPullParser
import ad.vast.LinearAd
import xml.XmlObjectFactory

internal data class VastLinear(
    override val skipOffset: Long,
    override val duration: Long,
    override val mediaFiles: MediaFiles2?,
    override val adParameters: AdParameters?,
    override val trackingEvents: List<TrackingImpl>,
    override val videoClicks: VideoClicks2?,
    override val icons: List<IconImpl>
) : LinearAd {

    /**
     * Overrides the data-class default so the output names the class LinearImpl, not VastLinear.
     */
    override fun toString(): String {
        return "LinearImpl(skipOffset=$skipOffset, duration=$duration, mediaFiles=$mediaFiles, " +
            "adParameters=$adParameters, trackingEvents=$trackingEvents, videoClicks=$videoClicks, icons=$icons)"
    }

    companion object : XmlObjectFactory<VastLinear> {
        const val SKIP_OFFSET = "skipoffset"
        const val DURATION = "Duration"
        const val MEDIA_FILES = "MediaFiles"
        const val AD_PARAMETERS = "AdParameters"
        const val TRACKING_EVENTS = "TrackingEvents"
        const val TRACKING = "Tracking"
        const val VIDEO_CLICKS = "VideoClicks"
        const val ICONS = "Icons"
        const val ICON = "Icon"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): VastLinear {
            var durationStr by ElementValueRef<String>()
            // The attribute is read before parseElements advances the parser past this element's
            // start tag, since XmlPullParser exposes attributes only at a start tag.
            val skipOffsetStr = xpp.getStringAttributeValue(SKIP_OFFSET)
            var mediaFiles by ElementValueRef<MediaFiles2>()
            var adParameters by ElementValueRef<AdParameters>()
            val trackingEvents = mutableListOf<TrackingImpl>()
            var videoClicks by ElementValueRef<VideoClicks2>()
            val icons = mutableListOf<IconImpl>()
            xpp.parseElements(
                DURATION to { durationStr = xpp.getContent() },
                MEDIA_FILES to { mediaFiles = MediaFilesImpl.createFromXmlPullParser(xpp) },
                AD_PARAMETERS to { adParameters = AdParametersImpl.createFromXmlPullParser(xpp) },
                TRACKING_EVENTS to {
                    // This is a nested walk: each Tracking child inside TrackingEvents appends one
                    // entry, so XML order and duplicates are kept.
                    xpp.parseElements(
                        TRACKING to {
                            trackingEvents.add(TrackingImpl.createFromXmlPullParser(xpp))
                        }
                    )
                },
                VIDEO_CLICKS to { videoClicks = VideoClicks2.createFromXmlPullParser(xpp) },
                ICONS to {
                    xpp.parseElements(
                        ICON to { icons.add(IconImpl.createFromXmlPullParser(xpp)) }
                    )
                }
            )
            val duration = OffsetUtils.parseDuration(durationStr)
            // Duration is passed in so the offset can be resolved against the parsed duration.
            val skipOffset = OffsetUtils.parseOffset(skipOffsetStr, duration)
            return VastLinear(
                skipOffset = skipOffset,
                duration = duration,
                mediaFiles = mediaFiles,
                adParameters = adParameters,
                trackingEvents = trackingEvents,
                videoClicks = videoClicks,
                icons = icons
            )
        }
    }
}

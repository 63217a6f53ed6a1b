/*
 * Builds a NonLinearAdsImpl from the current XML element. parseElements hands each listed child
 * tag to its handler: NonLinear children become NonLinearAdImpl entries, and Tracking elements
 * nested inside TrackingEvents become TrackingImpl entries. Both lists are appended in the order
 * the parser reaches them. Missing children leave the lists empty rather than null.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.raw.Tracking
import org.xmlpull.v1.XmlPullParser
import com.naver.ads.internal.video.NonLinearAds
import xml.XmlObjectFactory

data class NonLinearAdsImpl(
    override val nonLinears: List<NonLinearAdImpl>,
    override val trackingEvents: List<Tracking>,
) : NonLinearAds {
    companion object : XmlObjectFactory<NonLinearAdsImpl> {

        const val NON_LINEAR_TAG = "NonLinear"
        const val TRACKING_EVENTS_TAG = "TrackingEvents"
        const val TRACKING_TAG = "Tracking"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): NonLinearAdsImpl {
            val nonLinears = mutableListOf<NonLinearAdImpl>()
            val trackingEvents = mutableListOf<TrackingImpl>()

            xpp.parseElements(
                NON_LINEAR_TAG to {
                    nonLinears.add(NonLinearAdImpl.createFromXmlPullParser(xpp))
                },
                TRACKING_EVENTS_TAG to {
                    // A nested parseElements handles the contents of TrackingEvents, so Tracking
                    // tags are collected only there.
                    xpp.parseElements(
                        TRACKING_TAG to {
                            trackingEvents.add(TrackingImpl.createFromXmlPullParser(xpp))
                        }
                    )
                }
            )

            return NonLinearAdsImpl(nonLinears, trackingEvents)
        }
    }
}

package com.naver.ads.internal.video

import video.ads.render.AdEventType

/** What the creative trackers of a playing ad report to the ad's controller. */
interface AdTracker {
    /** Told each progress event (start, quartiles) a tracker fires. */
    fun interface TrackerListener {
        fun onAdEvent(adEventType: AdEventType)
    }
}

/*
 * Sends tracking pings for one resolved creative. Each fire method maps a player action to a
 * VideoEvent, and fireEvent dispatches every matching tracking URL with the caller's macros.
 * updateProgress turns playhead updates into STARTED and quartile callbacks to the listener, and
 * it dispatches offset-based trackings. The tracking entries are copied from the creative at
 * construction and form mutable state: one-time events and passed offsets are removed after
 * firing, so each pings once. Parceling keeps only the creative, so a recreated tracker starts
 * with full lists and cleared flags.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedIcon
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedNonLinear
import com.naver.ads.video.vast.raw.Tracking
import video.ads.render.AdEventType
import video.ads.render.VideoProgressUpdate
import ad.vast.VideoEvent

class CreativeTracker(private val creative: ResolvedCreative) : Parcelable {
    /**
     * These are new lists filled from the creative, so removing fired entries here leaves the
     * creative's own lists unchanged.
     */
    private val clickTrackingUrls: MutableList<String> = mutableListOf()
    private val trackingEvents: MutableList<Tracking> = mutableListOf()
    private var trackerListener: AdEventTracker.TrackerListener? = null
    /**
     * Each flag keeps its listener event to once per playthrough, and a rewind near zero clears
     * them.
     */
    private var started = false
    private var firstQuartileReached = false
    private var midpointReached = false
    private var thirdQuartileReached = false
    /**
     * Holds the playhead from the previous valid updateProgress call. Long.MIN_VALUE makes sure
     * the first update can never look like a rewind.
     */
    private var lastPlayheadMs = Long.MIN_VALUE

    init {
        clickTrackingUrls.addAll(creative.clickTrackingUrlTemplates)
        trackingEvents.addAll(creative.trackingEvents)
    }

    fun fireCreativeView(macros: Map<String, String>) {
        fireEvent(VideoEvent.CREATIVE_VIEW, macros)
    }

    fun fireLoaded(macros: Map<String, String>) {
        fireEvent(VideoEvent.LOADED, macros)
    }

    fun fireMinimize(macros: Map<String, String>) {
        fireEvent(VideoEvent.MINIMIZE, macros)
    }

    fun fireMute(macros: Map<String, String>) {
        fireEvent(VideoEvent.MUTE, macros)
    }

    fun fireNotUsed(macros: Map<String, String>) {
        fireEvent(VideoEvent.NOT_USED, macros)
    }

    fun fireOtherAdInteraction(macros: Map<String, String>) {
        fireEvent(VideoEvent.OTHER_AD_INTERACTION, macros)
    }

    fun firePause(macros: Map<String, String>) {
        fireEvent(VideoEvent.PAUSE, macros)
    }

    fun firePlayerCollapse(macros: Map<String, String>) {
        fireExpandState(playerExpanded = false, macros)
    }

    fun firePlayerExpand(macros: Map<String, String>) {
        fireExpandState(playerExpanded = true, macros)
    }

    fun fireResume(macros: Map<String, String>) {
        fireEvent(VideoEvent.RESUME, macros)
    }

    fun fireRewind(macros: Map<String, String>) {
        fireEvent(VideoEvent.REWIND, macros)
    }

    fun fireSkip(macros: Map<String, String>) {
        fireEvent(VideoEvent.SKIP, macros)
    }

    fun fireUnmute(macros: Map<String, String>) {
        fireEvent(VideoEvent.UNMUTE, macros)
    }

    /**
     * Expanding or collapsing the ad itself only applies to non-linear creatives; any other
     * creative ignores the call.
     */
    fun fireAdCollapse(macros: Map<String, String>) {
        if (creative is ResolvedNonLinear) {
            fireEvent(VideoEvent.AD_COLLAPSE, macros)
        }
    }

    fun fireAdExpand(macros: Map<String, String>) {
        if (creative is ResolvedNonLinear) {
            fireEvent(VideoEvent.AD_EXPAND, macros)
        }
    }

    fun fireClickTracking(macros: Map<String, String>) {
        fireUrls(clickTrackingUrls, macros)
    }

    /**
     * Linear creatives report CLOSE_LINEAR and non-linear ones report CLOSE; any other creative
     * type sends nothing.
     */
    fun fireClose(macros: Map<String, String>) {
        if (creative is ResolvedLinear) {
            fireEvent(VideoEvent.CLOSE_LINEAR, macros)
        } else if (creative is ResolvedNonLinear) {
            fireEvent(VideoEvent.CLOSE, macros)
        }
    }

    fun fireComplete(macros: Map<String, String>) {
        fireEvent(VideoEvent.COMPLETE, macros)
    }

    fun fireExitFullscreen(macros: Map<String, String>) {
        fireFullscreenToggle(fullscreen = false, macros)
    }

    fun fireFullscreen(macros: Map<String, String>) {
        fireFullscreenToggle(fullscreen = true, macros)
    }

    fun fireAcceptInvitation(macros: Map<String, String>) {
        fireEvent(VideoEvent.ACCEPT_INVITATION, macros)
    }

    /**
     * The formatted duration overrides any ADPLAYHEAD the caller passed. It is set on a copy, so
     * the caller's map is unchanged.
     */
    fun fireOverlayViewDuration(formattedDuration: String, macros: Map<String, String>) {
        fireEvent(
            VideoEvent.OVERLAY_VIEW_DURATION,
            macros.toMutableMap().also { it["ADPLAYHEAD"] = formattedDuration })
    }

    /**
     * Icon pings go straight to the icon's URL templates and never touch trackingEvents, so
     * repeated calls ping again each time.
     */
    fun fireIconImpression(resolvedIcon: ResolvedIcon, macros: Map<String, String> = emptyMap()) {
        fireUrls(resolvedIcon.impressionUrlTemplates, macros)
    }

    fun fireIconClick(resolvedIcon: ResolvedIcon, macros: Map<String, String> = emptyMap()) {
        fireUrls(resolvedIcon.clickTrackingUrlTemplates, macros)
    }

    fun updateProgress(progressUpdate: VideoProgressUpdate, macros: Map<String, String>) {
        val (currentTimeMs, durationTimeMs) = progressUpdate.currentTimeMillis to progressUpdate.durationTimeMillis
        // Zero or negative times, such as a duration not yet known, are ignored entirely and do
        // not update lastPlayheadMs.
        if (currentTimeMs <= 0 || durationTimeMs <= 0) {
            return
        }
        // For example, 3000 ms of 10000 ms gives 0.3.
        val progressRatio = currentTimeMs.toFloat() / durationTimeMs
        // A backward jump to under 200 ms counts as a rewind. For example, last 8000 and now 150
        // of 10000 gives a ratio of 0.015, so started and all three quartile flags clear and
        // STARTED fires again.
        if (currentTimeMs < lastPlayheadMs && currentTimeMs < 200) {
            // this is rewound
            started = false
            if (progressRatio < 0.25f) {
                firstQuartileReached = false
            }
            if (progressRatio < 0.5f) {
                midpointReached = false
            }
            if (progressRatio < 0.75f) {
                thirdQuartileReached = false
            }
        }
        when {
            // The when stops at the first branch that matches, so each call reports at most one
            // listener event. A jump from 0.1 to 0.8 yields FIRST_QUARTILE, MID_POINT and
            // THIRD_QUARTILE over the next three calls.
            progressRatio > 0 && !started -> {
                started = true
                trackerListener?.onAdEvent(AdEventType.STARTED)
            }

            progressRatio >= 0.25 && !firstQuartileReached -> {
                firstQuartileReached = true
                trackerListener?.onAdEvent(AdEventType.FIRST_QUARTILE)
            }

            progressRatio >= 0.5 && !midpointReached -> {
                midpointReached = true
                trackerListener?.onAdEvent(AdEventType.MID_POINT)
            }

            progressRatio >= 0.75 && !thirdQuartileReached -> {
                thirdQuartileReached = true
                trackerListener?.onAdEvent(AdEventType.THIRD_QUARTILE)
            }

            else -> {
                /* no-op */
            }
        }
        // Offset-based trackings fire once their parsed offset lies in 0..currentTimeMs and are
        // then removed through the iterator. For example, offset 2500 at playhead 3000 fires and
        // is dropped. Other event types are left for fireEvent.
        val it = trackingEvents.iterator()
        while (it.hasNext()) {
            val tracking = it.next()
            val offsetMs = OffsetUtils.parseOffset(tracking.offset, durationTimeMs)
            when (tracking.event) {
                VideoEvent.START,
                VideoEvent.FIRST_QUARTILE,
                VideoEvent.MID_POINT,
                VideoEvent.THIRD_QUARTILE,
                VideoEvent.PROGRESS -> {
                    if (offsetMs in 0..currentTimeMs) {
                        TrackingUrls.dispatch(tracking.url, macros)
                        it.remove()
                    }
                }

                else -> {}
            }
        }
        // This is stored only after a valid update, for the next call's rewind check.
        lastPlayheadMs = currentTimeMs
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the creative is written. The listener, flags and removed entries are not, so
     * CreativeCreator rebuilds a tracker as if it were new.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(creative, flags)
    }

    /**
     * Each player expand or collapse pings two events, with the player-specific one first.
     */
    fun fireExpandState(playerExpanded: Boolean, macros: Map<String, String>) {
        if (playerExpanded) {
            fireEvent(VideoEvent.PLAYER_EXPAND, macros)
            fireEvent(VideoEvent.EXPAND, macros)
        } else {
            fireEvent(VideoEvent.PLAYER_COLLAPSE, macros)
            fireEvent(VideoEvent.COLLAPSE, macros)
        }
    }

    fun fireFullscreenToggle(fullscreen: Boolean, macros: Map<String, String>) {
        fireEvent(if (fullscreen) VideoEvent.FULLSCREEN else VideoEvent.EXIT_FULLSCREEN, macros)
    }

    fun fireUrls(trackingUrlTemplates: List<String>, macros: Map<String, String>) {
        TrackingUrls.dispatchRequests(urlTemplates = trackingUrlTemplates, macros = macros)
    }

    /**
     * Dispatches every tracking whose event matches, in list order. Entries whose event is oneTime
     * are removed through the iterator so later calls skip them, while repeatable ones stay and
     * ping on every call.
     */
    fun fireEvent(event: VideoEvent, macros: Map<String, String>) {
        val it = trackingEvents.iterator()
        val firedUrls = mutableListOf<String>()
        while (it.hasNext()) {
            val tracking = it.next()
            if (tracking.event == event) {
                TrackingUrls.dispatch(tracking.url, macros)
                firedUrls.add(tracking.url)
                // one-time events are dropped once they have fired
                if (event.oneTime) {
                    it.remove()
                }
            }
        }
    }

    fun setTrackerListener(trackerListener: AdEventTracker.TrackerListener?) {
        this.trackerListener = trackerListener
    }

    class CreativeCreator : Parcelable.Creator<CreativeTracker> {
        override fun createFromParcel(parcel: Parcel): CreativeTracker {
            // The !! throws if the parcel holds no creative.
            return CreativeTracker(parcel.readParcelable(CreativeTracker::class.java.classLoader)!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<CreativeTracker>(size)
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CreativeTracker> = CreativeCreator()
    }
}

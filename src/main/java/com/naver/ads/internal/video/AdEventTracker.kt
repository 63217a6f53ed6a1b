/*
 * Routes ad playback events either to a per-creative tracker or to ad-level URL lists, first
 * filling each call's macro map with values taken from the resolved ad. Almost every track method
 * runs replaceMacros on the caller's macros. It then hands the result to the CreativeTracker
 * mapped to that creative, or to TrackingUrls for error, impression, viewable and verification
 * URLs. The calls share some state: flags that let the impression and viewable dispatches happen
 * once, and the last formatted playhead. updateProgress writes that playhead and replaceMacros
 * reads it, so ADPLAYHEAD follows the latest progress update whose time is positive.
 */
package com.naver.ads.internal.video

import video.ads.render.AdEventType
import video.ads.render.VideoProgressUpdate
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedLinear

open class AdEventTracker(val resolvedAd: ResolvedAd) {
    /**
     * Built once from resolvedAd.creatives. Lookups use the creative as a map key, so a creative
     * outside that list gets null and every creative-level track call for it does nothing.
     */
    private val creativeTrackers = resolvedAd.creatives.associateWith { CreativeTracker(it) }

    private val viewableImpression = resolvedAd.viewableImpression

    private var started = false
    /**
     * Makes the ad-level impression URLs dispatch on the first trackImpression only, while
     * creativeView still fires on every call.
     */
    private var impressionTracked = false

    /**
     * Set by updateProgress the first time playback reaches 2000 ms with a viewable impression
     * present; it is never reset.
     */
    private var viewableTracked = false

    /**
     * Stays null until a progress update with a positive time arrives, so earlier macro maps carry
     * no ADPLAYHEAD.
     */
    private var adPlayhead: String? = null

    private var trackerListener: TrackerListener? = null

    /**
     * Replaces the stored listener and passes it on to each creative tracker built in the
     * constructor.
     */
    fun setTrackerListener(listener: TrackerListener) {
        trackerListener = listener
        creativeTrackers.forEach {
            it.value.setTrackerListener(listener)
        }
    }

    fun getCreativeTracker(creative: ResolvedCreative): CreativeTracker? {
        return creativeTrackers[creative]
    }

    fun trackAcceptInvitation(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireAcceptInvitation(replaceMacros(creative, macros))
    }

    fun trackAdCollapse(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireAdCollapse(replaceMacros(creative, macros))
    }

    fun trackAdExpand(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireAdExpand(replaceMacros(creative, macros))
    }

    fun trackClick(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireClickTracking(replaceMacros(creative, macros))
    }

    fun trackClose(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireClose(replaceMacros(creative, macros))
    }

    fun trackComplete(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireComplete(replaceMacros(creative, macros))
    }

    /**
     * The creative may be null, and the error URLs come from the ad itself, so errors are reported
     * even when no creative matches; ad-level macros are still filled in.
     */
    fun trackError(creative: ResolvedCreative?, macros: Map<String, String>? = null) {
        TrackingUrls.dispatchRequests(resolvedAd.errorUrlTemplates, replaceMacros(creative, macros))
    }

    fun trackExitFullscreen(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireExitFullscreen(replaceMacros(creative, macros))
    }

    fun trackFullscreen(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireFullscreen(replaceMacros(creative, macros))
    }

    fun trackImpression(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        // Computed before the once-only check so that the impression dispatch and creativeView
        // share one macro map.
        val replacedMacros = replaceMacros(creative, macros)
        if (!impressionTracked) {
            impressionTracked = true
            TrackingUrls.dispatchRequests(resolvedAd.impressionUrlTemplates, replacedMacros)
        }
        getCreativeTracker(creative)?.fireCreativeView(replacedMacros)
    }

    fun trackLoaded(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireLoaded(replaceMacros(creative, macros))
    }

    fun trackMinimize(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireMinimize(replaceMacros(creative, macros))
    }

    fun trackMute(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireMute(replaceMacros(creative, macros))
    }

    fun trackNotUsed(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireNotUsed(replaceMacros(creative, macros))
    }

    fun trackOtherAdInteraction(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireOtherAdInteraction(replaceMacros(creative, macros))
    }

    fun trackOverlayViewDuration(creative: ResolvedCreative, formattedDuration: String, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireOverlayViewDuration(formattedDuration, replaceMacros(creative, macros))
    }

    fun trackPause(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.firePause(replaceMacros(creative, macros))
    }

    fun trackPlayerCollapse(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.firePlayerCollapse(replaceMacros(creative, macros))
    }

    fun trackPlayerExpand(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.firePlayerExpand(replaceMacros(creative, macros))
    }

    fun trackResume(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireResume(replaceMacros(creative, macros))
    }

    fun trackRewind(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireRewind(replaceMacros(creative, macros))
    }

    fun trackSkip(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireSkip(replaceMacros(creative, macros))
    }

    fun trackUnmute(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getCreativeTracker(creative)?.fireUnmute(replaceMacros(creative, macros))
    }

    fun trackVerificationNotExecuted(
        creative: ResolvedCreative,
        vendor: String,
        macros: Map<String, String>? = null
    ) {
        // Only the first verification whose vendor matches is used; if none matches or its URL is
        // null, nothing is dispatched.
        resolvedAd.adVerifications
            .firstOrNull { it.vendor == vendor }?.verificationNotExecutedUrl?.let {
                TrackingUrls.dispatch(it, replaceMacros(creative, macros))
            }
    }

    fun updateProgress(creative: ResolvedCreative, progressUpdate: VideoProgressUpdate, macros: Map<String, String>? = null) {
        val currentTimeMillis = progressUpdate.currentTimeMillis
        // A time of zero or less leaves the playhead and viewability untouched, yet the creative
        // tracker below still gets the update.
        if (currentTimeMillis > 0) {
            adPlayhead = OffsetUtils.formatMillis(currentTimeMillis)
            // The viewable impression fires once, after two seconds of playback
            if (viewableImpression != null && !viewableTracked && currentTimeMillis >= 2000) {
                // Example: updates at 1500 ms and then 2100 ms. The first only sets the playhead,
                // the second dispatches once, and later updates skip this branch.
                viewableTracked = true
                TrackingUrls.dispatchRequests(viewableImpression.viewable, replaceMacros(creative, macros))
            }
        }

        // replaceMacros runs again here so that ADPLAYHEAD carries the playhead just set from this
        // update.
        getCreativeTracker(creative)?.updateProgress(progressUpdate, replaceMacros(creative, macros))
    }

    fun replaceMacros(
        creative: ResolvedCreative?,
        macros: Map<String, String>? = null
    ): MutableMap<String, String> {
        // Works on a copy, so the caller's map is left unchanged. Keys set below overwrite any
        // caller value under the same name.
        val m = macros?.toMutableMap() ?: mutableMapOf()

        if (creative is ResolvedLinear) {
            if (creative.mediaFiles.isNotEmpty()) {
                // Only the first media file's uri is used, even when several media files are
                // listed.
                m["ASSETURI"] = creative.mediaFiles[0].uri
            }
            adPlayhead?.let {
                m["ADPLAYHEAD"] = it
            }
        }

        creative?.universalAdIds?.takeIf { it.isNotEmpty() }?.let { universalAdIds ->
            m["UNIVERSALADID"] = universalAdIds.joinToString(",") { "${it.idRegistry} ${it.value}" }
        }

        resolvedAd.sequence?.let {
            m["PODSEQUENCE"] = it.toString()
        }

        // Always set, using the enum constant's name.
        m["ADTYPE"] = resolvedAd.adType.name

        resolvedAd.categories.takeIf { it.isNotEmpty() }?.let { categories ->
            m["ADCATEGORIES"] = categories.joinToString(",") { it.categoryCode.orEmpty() }
        }

        resolvedAd.blockedAdCategories.takeIf { it.isNotEmpty() }?.let {
            m["BLOCKEDADCATEGORIES"] = it.joinToString(",")
        }

        return m
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface TrackerListener {
        fun onAdEvent(adEventType: AdEventType)
    }
}

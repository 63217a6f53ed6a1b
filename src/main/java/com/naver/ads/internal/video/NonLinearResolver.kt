/*
 * Builds the resolved non-linear creative from a VAST creative and one of its non-linear ads.
 * Fields from the ad are captured once at construction. Only the tracking-event list stays
 * mutable. It starts with the creative's non-linear tracking events and grows each time a wrapper
 * is folded in through resolve. getResult then combines these values with the creative-level data
 * inherited from BaseCreative.
 */
package com.naver.ads.internal.video

import ad.vast.Creative2
import ad.vast.NonLinearAd
import app.nas.common.Preconditions
import com.naver.ads.video.vast.ResolvedNonLinear
import com.naver.ads.video.vast.raw.StaticResource
import com.naver.ads.video.vast.raw.Tracking

internal class NonLinearResolver(creative: Creative2, nonLinearAd: NonLinearAd) :
    BaseCreative<ResolvedNonLinear>(creative) {
    /**
     * Construction depends on creative.nonLinearAds being present and is checked with the message
     * "nonLinearAds is required.". Its tracking events are copied into a new mutable list so that
     * resolve can append to it without touching the source list.
     */
    private val trackingEvents: MutableList<Tracking> =
        Preconditions.checkNotNull(
            creative.nonLinearAds,
            "nonLinearAds is required."
        ).trackingEvents.toMutableList()

    /**
     * A creative-level id wins and the non-linear ad's id is the fallback, so an ad id is used
     * only when the inherited id is null. The same rule applies to the apiFramework below.
     */
    private val resolvedId = id ?: nonLinearAd.id
    private val resolvedApiFramework = apiFramework ?: nonLinearAd.apiFramework
    private val width: Int? = nonLinearAd.width
    private val height: Int? = nonLinearAd.height
    private val expandedWidth: Int? = nonLinearAd.expandedWidth
    private val expandedHeight: Int? = nonLinearAd.expandedHeight
    private val scalable: Boolean? = nonLinearAd.scalable
    private val maintainAspectRatio: Boolean? = nonLinearAd.maintainAspectRatio
    private val minSuggestedDuration: Long = nonLinearAd.minSuggestedDuration
    private val staticResources: List<StaticResource> = nonLinearAd.staticResources
    private val iFrameResources: List<String> = nonLinearAd.iFrameResources
    private val htmlResources: List<String> = nonLinearAd.htmlResources

    private val clickThrough: String? = nonLinearAd.nonLinearClickThrough
    private val clickTrackings: List<String> = nonLinearAd.nonLinearClickTrackings

    override fun getResult(): ResolvedNonLinear {
        // Non-linear creatives carry no custom click URL templates, so that list is always empty.
        // The tracking list is passed as the resolver's own mutable list.
        return ResolvedNonLinearImpl(
            id = resolvedId,
            adId = adId,
            sequence = sequence,
            apiFramework = resolvedApiFramework,
            universalAdIds = universalAdIds,
            creativeExtensions = creativeExtensions,
            trackingEvents = trackingEvents,
            clickThroughUrlTemplate = clickThrough,
            clickTrackingUrlTemplates = clickTrackings,
            customClickUrlTemplates = emptyList(),
            width = width,
            height = height,
            expandedWidth = expandedWidth,
            expandedHeight = expandedHeight,
            scalable = scalable,
            maintainAspectRatio = maintainAspectRatio,
            minSuggestedDuration = minSuggestedDuration,
            staticResources = staticResources,
            iFrameResources = iFrameResources,
            htmlResources = htmlResources
        )
    }


    /**
     * Each call appends the wrapper's non-linear tracking events after those already held, keeping
     * duplicates, so events from several wrappers accumulate in the order resolve is called.
     */
    override fun resolve(resolvedWrapper: WrapperSummary) {
        trackingEvents.addAll(resolvedWrapper.nonLinearTrackingEvents)
    }
}

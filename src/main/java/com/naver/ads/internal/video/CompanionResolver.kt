/*
 * Collects one companion ad's attributes, resources and tracking data when it is constructed, then
 * lets wrapper summaries add more click trackings through resolve. getResult combines the fields
 * inherited from BaseCreative with these snapshots into a ResolvedCompanionImpl. Call resolve for
 * each wrapper before getResult, since getResult only copies the tracking set at the moment it
 * runs.
 */
package com.naver.ads.internal.video

import app.nas.common.Preconditions
import ad.vast.CompanionAd
import ad.vast.Creative2
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedCompanion.RequiredMode

internal class CompanionResolver(creative: Creative2, companion: CompanionAd) :
    BaseCreative<ResolvedCompanion>(creative) {

    /**
     * The required mode comes from the creative's CompanionAds container, not from the individual
     * companion. Construction therefore depends on companionAds being present, with checkNotNull
     * guarding that.
     */
    private val required: RequiredMode? =
        Preconditions.checkNotNull(creative.companionAds, "CompanionAds is required.").required
    private val width = companion.width
    private val height = companion.height
    private val assetWidth = companion.assetWidth
    private val assetHeight = companion.assetHeight
    private val expandedWidth = companion.expandedWidth
    private val expandedHeight = companion.expandedHeight
    private val adSlotId = companion.adSlotId
    private val renderingMode = companion.renderingMode
    private val staticResources = companion.staticResources
    private val iFrameResources = companion.iFrameResources
    private val htmlResources = companion.htmlResources
    private val xmlEncoded = companion.adParameters?.xmlEncoded
    private val altText = companion.altText
    private val companionClickThrough: String? = companion.companionClickThrough
    /**
     * The list is copied into a mutable set so that wrapper trackings can be added later and
     * duplicates collapse. For example, own [a, b] plus wrapper [b, c] ends up as a, b, c.
     */
    private val companionClickTrackings: MutableSet<String> =
        companion.companionClickTrackings.toMutableSet()
    private val trackingEvents = companion.trackingEvents

    override fun getResult(): ResolvedCompanion {
        // The click-tracking set is turned into a new list on each call, so trackings merged in
        // after this call do not show up in an earlier result.
        return ResolvedCompanionImpl(
            id,
            adId,
            sequence,
            apiFramework,
            universalAdIds,
            creativeExtensions,
            trackingEvents,
            companionClickThrough,
            companionClickTrackings.toList(),
            emptyList(),
            required,
            width,
            height,
            assetWidth,
            assetHeight,
            expandedWidth,
            expandedHeight,
            adSlotId,
            renderingMode,
            staticResources,
            iFrameResources,
            htmlResources,
            xmlEncoded,
            altText
        )
    }

    // Adds the click trackings collected from a wrapper to this companion's own.
    override fun resolve(resolvedWrapper: WrapperSummary) {
        companionClickTrackings.addAll(resolvedWrapper.companionClickTrackings)
    }
}

/*
 * Collects the data of one linear ad across a VAST wrapper chain and turns it into a
 * ResolvedLinear. The constructor copies the inline linear's duration, skip offset, tracking
 * events, media files, click data and icons into fields, most of them mutable. Each resolve call
 * merges one wrapper's tracking and click data into those fields, and getResult assembles whatever
 * state exists at that moment, so wrapper data appears only if resolve ran before getResult.
 */
package com.naver.ads.internal.video

import ad.vast.Creative2
import ad.vast.LinearAd
import com.naver.ads.video.vast.ResolvedIcon
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.raw.ClosedCaptionFile
import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.Mezzanine

internal class LinearResolver(
    creative: Creative2,
    linear: LinearAd
) : BaseCreative<ResolvedLinear>(creative) {

    val duration = linear.duration
    val skipOffset = linear.skipOffset
    /**
     * The events are copied into a mutable list so resolve can append wrapper events without
     * touching the source linear.
     */
    val trackingEvents = linear.trackingEvents.toMutableList()

    val mediaFiles = mutableListOf<MediaFile>()
    var mezzanine: Mezzanine? = null
    var interactiveCreativeFile: InteractiveCreativeFile? = null
    val closedCaptionFiles = mutableListOf<ClosedCaptionFile>()

    var clickThrough: String? = null
    val clickTrackings = mutableListOf<String>()
    val customClicks = mutableListOf<String>()

    /**
     * Icons are converted once here and resolve never changes them. Icon clicks supply the
     * click-through and click-tracking templates, custom clicks are always empty, and a single
     * view-tracking URL becomes a one-element impression list.
     */
    val icons: List<ResolvedIcon> = linear.icons.map { icon ->
        val iconClicks = icon.iconClicks
        ResolvedIconImpl(
            clickThroughUrlTemplate = iconClicks?.iconClickThrough,
            clickTrackingUrlTemplates = iconClicks?.iconClickTrackings ?: emptyList(),
            customClickUrlTemplates = emptyList(),
            impressionUrlTemplates = icon.iconViewTracking?.let(::listOf) ?: emptyList(),
            program = icon.program,
            width = icon.width,
            height = icon.height,
            xPosition = icon.xPosition,
            yPosition = icon.yPosition,
            duration = icon.duration,
            offset = icon.offset,
            apiFramework = icon.apiFramework,
            staticResources = icon.staticResources,
            iFrameResources = icon.iFrameResources,
            htmlResources = icon.htmlResources
        )
    }.toList()

    init {
        // Without a MediaFiles element, the media and caption lists stay empty, and the mezzanine
        // and interactive file stay null.
        linear.mediaFiles?.let { mediaFiles ->
            this@LinearResolver.mediaFiles.addAll(mediaFiles.mediaFile)
            mezzanine = mediaFiles.mezzanine
            interactiveCreativeFile = mediaFiles.interactiveCreativeFile
            closedCaptionFiles.addAll(mediaFiles.closedCaptionFiles)
        }

        // Without VideoClicks, clickThrough stays null until a wrapper supplies one.
        linear.videoClicks?.also { videoClicks ->
            clickThrough = videoClicks.clickThrough
            clickTrackings.addAll(videoClicks.clickTrackings)
            customClicks.addAll(videoClicks.customClicks)
        }
    }

    override fun getResult(): ResolvedLinear {
        return ResolvedLinearImpl(
            id = id,
            adId = adId,
            sequence = sequence,
            apiFramework = apiFramework,
            universalAdIds = universalAdIds,
            creativeExtensions = creativeExtensions,
            trackingEvents = trackingEvents,
            clickThroughUrlTemplate = clickThrough,
            clickTrackingUrlTemplates = clickTrackings,
            customClickUrlTemplates = customClicks,
            duration = duration,
            skipOffset = skipOffset,
            mediaFiles = mediaFiles,
            mezzanine = mezzanine,
            interactiveCreativeFile = interactiveCreativeFile,
            closedCaptionFiles = closedCaptionFiles,
            icons = icons
        )
    }

    /**
     * Wrapper entries are appended after the existing ones, so inline entries come first. For
     * example, two inline click trackings plus one from the wrapper give three, in that order.
     */
    override fun resolve(resolvedWrapper: WrapperSummary) {
        trackingEvents.addAll(resolvedWrapper.linearTrackingEvents)

        // A non-blank click-through from the wrapper replaces the current one.
        resolvedWrapper.clickThrough
            ?.takeIf { !it.isBlank() }
            ?.also { clickThrough = it }

        clickTrackings.addAll(resolvedWrapper.clickTrackings)
        customClicks.addAll(resolvedWrapper.customClicks)
    }
}

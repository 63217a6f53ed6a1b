/*
 * Turns a resolved VAST ad into a selected ad for playback, copying the ad's fields once at
 * construction and exposing them through SelectedAd. createSuggested picks a creative without
 * changing the ad and wraps it, with a tracker for that creative, in a parcelable SuggestedAd.
 * createOptimized first reorders each linear creative's media files through optimizeLinear. It
 * then rebuilds the ad around the new creative list and returns a LinearAd or NonLinearAd for
 * whichever playable creative comes first.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedNonLinear
import com.naver.ads.video.vast.SelectedAd
import com.naver.ads.video.vast.raw.MediaFile
import app.nas.common.Preconditions
import video.ads.render.CreativeExtension
import video.ads.render.RenderingOptionsSource
import ad.vast.DeliveryType

/**
 * Each subclass is an AdEventTracker built on the same ad whose fields it copies below.
 */
internal sealed class AbstractSelectedAd(ad: ResolvedAd) :
    AdEventTracker(ad), SelectedAd {

    /**
     * Holds a creative chosen without media optimization. The creative and its tracker are both
     * null when the ad has neither a linear nor a non-linear creative.
     */
    class SuggestedAd(
        val ad: ResolvedAd,
        val suggestedCreative: ResolvedCreative?,
        val suggestedCreativeTracker: CreativeTracker?,
    ) :
        AbstractSelectedAd(ad),
        Parcelable {

        /**
         * These linear and non-linear sizes, the bitrate and isLinear start at zero or false.
         * writeToParcel does not write them, so an instance rebuilt from a parcel starts with
         * these defaults.
         */
        override var linearBitrate: Int = 0

        override var linearWidth: Int = 0

        override var linearHeight: Int = 0

        override var nonLinearWidth: Int = 0

        override var nonLinearHeight: Int = 0

        override var isLinear: Boolean = false

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the ad, then the creative, then a 0/1 presence flag before the tracker, and
         * createFromParcel must read them in this exact order. For example, a null tracker writes
         * 0 and is read back as null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(ad, flags)
            out.writeParcelable(suggestedCreative, flags)
            if (suggestedCreativeTracker == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                suggestedCreativeTracker.writeToParcel(out, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<SuggestedAd> {
            override fun createFromParcel(parcel: Parcel): SuggestedAd {
                // The ad is read back as non-null because the constructor declares it non-null and
                // writeToParcel always writes it.
                return SuggestedAd(
                    ad = parcel.readParcelable<ResolvedAd>(SuggestedAd::class.java.classLoader)!!,
                    suggestedCreative = parcel.readParcelable(SuggestedAd::class.java.classLoader),
                    suggestedCreativeTracker = if (parcel.readInt() == 0) null
                    else CreativeTracker.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<SuggestedAd?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Subclasses bind one creative of type T to its tracker, and createOptimized returns one of
     * these.
     */
    sealed class CreativeSelectedAd<T : ResolvedCreative>(ad: ResolvedAd) :
        AbstractSelectedAd(ad) {

        abstract val creative: T
        abstract val tracker: CreativeTracker

        /** The controller hears the progress events the creative's tracker fires. */
        fun setAdEventCallback(callback: AdEventTracker.TrackerListener?) = tracker.setTrackerListener(callback)
    }

    /**
     * Each property is read from the ad once, at construction. creatives is a separate mutable
     * copy, so changes to it do not reach ad.creatives.
     */
    override val impressionUrlTemplates = ad.impressionUrlTemplates
    override val id = ad.id
    override val sequence = ad.sequence
    override val adPodInfo = ad.adPodInfo
    override val adType = ad.adType
    override val adServingId = ad.adServingId
    override val categories = ad.categories
    override val expires = ad.expires
    override val viewableImpression = ad.viewableImpression
    override val adSystem = ad.adSystem
    override val adTitle = ad.adTitle
    override val description = ad.description
    override val advertiser = ad.advertiser
    override val pricing = ad.pricing
    override val survey = ad.survey
    override val errorUrlTemplates = ad.errorUrlTemplates
    override val creatives = ad.creatives.toMutableList()
    override val extensions = ad.extensions
    override val adVerifications = ad.adVerifications
    override val blockedAdCategories = ad.blockedAdCategories
    override val followAdditionalWrappers = ad.followAdditionalWrappers
    override val allowMultipleAds = ad.allowMultipleAds
    override val fallbackOnNoAd: Boolean? = ad.fallbackOnNoAd
    override val adChoiceUrl: String? = ad.adChoiceUrl

    /**
     * Scans the copied creatives list, so it reflects any later changes made to that copy.
     */
    fun getCompanions(): List<ResolvedCompanion> = creatives.filterIsInstance<ResolvedCompanion>()

    abstract val linearBitrate: Int

    companion object {

        @JvmStatic
        fun createSuggested(ad: ResolvedAd): SuggestedAd {
            // Prefers the first linear creative and falls back to the first non-linear one. For
            // example, creatives [Companion, NonLinear, Linear] yield the Linear.
            var creative: ResolvedCreative? = ad.creatives.filterIsInstance<ResolvedLinear>()
                .getOrNull(0)
            val nonLinear = ad.creatives.filterIsInstance<ResolvedNonLinear>()
                .getOrNull(0)
            if (creative == null) {
                creative = nonLinear
            }

            // A separate AdEventTracker on the same ad produces the creative tracker; it is not
            // the tracker this SuggestedAd itself extends.
            val adEventTracker = AdEventTracker(ad)
            val tracker: CreativeTracker? = if (creative == null) null
            else adEventTracker.getCreativeTracker(creative)

            return SuggestedAd(
                ad = ad,
                suggestedCreative = creative,
                suggestedCreativeTracker = tracker,
            )
        }

        @JvmStatic
        fun createOptimized(
            ad: ResolvedAd,
            optimizationOptions: RenderingOptionsSource,
        ): CreativeSelectedAd<*> {
            var suggestedLinear: ResolvedLinear? = null
            var suggestedNonLinear: ResolvedNonLinear? = null
            // The rebuilt list holds every companion first, then the linear and non-linear
            // creatives in their original order, with each linear swapped for its optimized copy.
            // Creatives of any other kind are left out.
            val creatives: MutableList<ResolvedCreative> =
                ad.creatives.filterIsInstance<ResolvedCompanion>().toMutableList()
            // Only the first Linear or NonLinear creative becomes the suggested one.
            for (creative in ad.creatives) {
                if (creative is ResolvedLinear) {
                    val linear = optimizeLinear(
                        linear = creative,
                        optimizationOptions = optimizationOptions
                    )
                    creatives.add(linear)
                    // Both nulls are checked, so whichever kind appears first wins. For example,
                    // [NonLinear, Linear] ends with only suggestedNonLinear set and yields a
                    // NonLinearAd.
                    if (suggestedLinear == null && suggestedNonLinear == null) {
                        suggestedLinear = linear
                    }
                } else if (creative is ResolvedNonLinear) {
                    creatives.add(creative)
                    if (suggestedNonLinear == null && suggestedLinear == null) {
                        suggestedNonLinear = creative
                    }
                }
            }
            val resolvedAd =
                ResolvedAdModel.MutableResolvedAd(ad, creatives)
            // The LinearAd gets the first media file left after optimizeLinear's ordering, which
            // is a streaming file whenever any streaming file matched. It also gets the options'
            // maximum bitrate.
            return if (suggestedLinear != null) {
                LinearAd(
                    resolvedAd,
                    suggestedLinear,
                    Preconditions.checkNotNull(
                        suggestedLinear.mediaFiles.getOrNull(0),
                        "MediaFile is required."
                    ),
                    optimizationOptions.maxBitrateKbps,
                )
            } else if (suggestedNonLinear != null) {
                NonLinearAd(resolvedAd, suggestedNonLinear)
            } else {
                // Reached when the ad has no linear or non-linear creative at all; error throws
                // IllegalStateException.
                error("Required at least on of the following creatives: Linear, NonLinear.")
            }
        }

        fun optimizeLinear(
            linear: ResolvedLinear,
            optimizationOptions: RenderingOptionsSource,
        ): ResolvedLinear {
            // Works on a copy of the media files, so the linear passed in is left unchanged.
            val mediaFiles = linear.mediaFiles.toMutableList()
            val mimeTypes = optimizationOptions.mimeTypes.map(CreativeExtension::value)

            val progressiveMediaFiles = ArrayList<MediaFile>()
            val streamingMediaFiles = ArrayList<MediaFile>()
            // Keeps only the files whose type equals one of the options' extension values and
            // whose URI is not blank.
            val unsupportedFiles = mutableListOf<MediaFile>().apply {
                addAll(
                    mediaFiles.filter { mediaFile ->
                        mediaFile.type in mimeTypes && !mediaFile.uri.isBlank()
                    }
                )
            }
            for (unsupportedFile in unsupportedFiles) {
                // Files with any other delivery value are dropped from the result.
                when (unsupportedFile.delivery) {
                    DeliveryType.PROGRESSIVE -> progressiveMediaFiles.add(unsupportedFile)
                    DeliveryType.STREAMING -> streamingMediaFiles.add(unsupportedFile)
                    else -> {}
                }
            }

            // Only progressive MediaFiles are sorted; streaming MediaFiles keep their order.
            progressiveMediaFiles.sortWith(
                MediaFileOrdering.bitrateComparator(optimizationOptions)
            )

            // Streaming files come first, then the progressive ones. For example, [P1, S1, P2],
            // all matching, becomes [S1, then P1 and P2 in comparator order].
            mediaFiles.apply {
                clear()
                addAll(streamingMediaFiles + progressiveMediaFiles)
            }

            return ResolvedLinearImpl(linear, mediaFiles)
        }
    }
}

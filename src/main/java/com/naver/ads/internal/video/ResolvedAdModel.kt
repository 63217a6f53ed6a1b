/*
 * Models the result of resolving a VAST ad in one of two forms: a wrapper whose resolution failed,
 * or a fully resolved inline ad. The wrapper form keeps only its error source, error URL templates
 * and extensions. The inline form can be built from an inline parse result, copied from another
 * ResolvedAd with new creatives, or rebuilt from a Parcel. writeToParcel and the private Parcel
 * constructor must handle the same fields in the same order with the same null-flag encoding, so
 * any field added or reordered has to change in both.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import ad.vast.MediaKind
import video.ads.render.AdError3
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedAdPodInfo
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.raw.AdSystem
import com.naver.ads.video.vast.raw.Advertiser
import com.naver.ads.video.vast.raw.Category
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.Pricing
import com.naver.ads.video.vast.raw.Verification
import com.naver.ads.video.vast.raw.ViewableImpression

/**
 * Sealed, so a `when` over ResolvedAdModel can cover the two subclasses below without an else
 * branch.
 */
internal sealed class ResolvedAdModel {

    /**
     * The primary constructor is private, so a wrapper can only be made from an
     * AdResult.WrapperErrorResult through the secondary constructor.
     */
    class ResolvedWrapperAd private constructor(
        override val source: AdError3,
        override val errorUrlTemplates: List<String>,
        override val extensions: List<Extension>
    ) : ResolvedAdModel(), WrapperAd {

        /**
         * Renames builder fields onto the wrapper: error becomes source and errors becomes
         * errorUrlTemplates.
         */
        constructor(builder: AdResult.WrapperErrorResult) : this(
            source = builder.error,
            errorUrlTemplates = builder.errors,
            extensions = builder.extensions
        )

    }

    /**
     * As a data class, equality, hashCode and copy cover all 24 constructor properties. Only
     * adChoiceUrl and adPodInfo are var, so they are the only properties that can change after
     * construction.
     */
    data class MutableResolvedAd(
        override val id: String?,
        override val sequence: Int?,
        override val adType: MediaKind,
        override val adServingId: String?,
        override val categories: List<Category>,
        override val expires: Int?,
        override val viewableImpression: ViewableImpression?,
        override val adSystem: AdSystem?,
        override val adTitle: String?,
        override val description: String?,
        override val advertiser: Advertiser?,
        override val pricing: Pricing?,
        override val survey: String?,
        override val errorUrlTemplates: List<String>,
        override val impressionUrlTemplates: List<String>,
        override val creatives: List<ResolvedCreative>,
        override val extensions: List<Extension>,
        override val adVerifications: List<Verification>,
        override val blockedAdCategories: List<String>,
        override val followAdditionalWrappers: Boolean,
        override val allowMultipleAds: Boolean,
        override val fallbackOnNoAd: Boolean?,
        override var adChoiceUrl: String? = null,
        override var adPodInfo: ResolvedAdPodInfo = ResolvedAdPodInfoImpl()
    ) : ResolvedAdModel(), ResolvedAd {
        /**
         * Each creative builder's getResult() is cast to ResolvedCreative, and a result of any
         * other type throws ClassCastException. Only creatives and blockedAdCategories are turned
         * into new lists. The other lists are passed as the builder's own references. adChoiceUrl
         * starts as null and adPodInfo starts as a fresh ResolvedAdPodInfoImpl.
         */
        constructor(builder: AdResult.InlineResult) : this(
            builder.id,
            builder.sequence,
            builder.adType,
            builder.adServingId,
            builder.categories,
            builder.expires,
            builder.viewableImpression,
            builder.adSystem,
            builder.adTitle,
            builder.description,
            builder.advertiser,
            builder.pricing,
            builder.survey,
            builder.errors,
            builder.impressions,
            builder.creatives.map { it.getResult() as ResolvedCreative }.toMutableList(),
            builder.extensions,
            builder.adVerifications,
            builder.blockedAdCategories.toList(),
            builder.followAdditionalWrappers,
            builder.allowMultipleAds,
            builder.fallbackOnNoAd
        )

        /**
         * Copies every property of ad except creatives, which are replaced by newCreatives.
         * adPodInfo is not passed, so the copy gets a fresh ResolvedAdPodInfoImpl instead of
         * ad.adPodInfo.
         */
        constructor(ad: ResolvedAd, newCreatives: List<ResolvedCreative>) : this(
            ad.id,
            ad.sequence,
            ad.adType,
            ad.adServingId,
            ad.categories,
            ad.expires,
            ad.viewableImpression,
            ad.adSystem,
            ad.adTitle,
            ad.description,
            ad.advertiser,
            ad.pricing,
            ad.survey,
            ad.errorUrlTemplates,
            ad.impressionUrlTemplates,
            newCreatives,
            ad.extensions,
            ad.adVerifications,
            ad.blockedAdCategories,
            ad.followAdditionalWrappers,
            ad.allowMultipleAds,
            ad.fallbackOnNoAd,
            ad.adChoiceUrl
        )

        /**
         * Kotlin evaluates arguments in the order they are written, even when they are named. That
         * order is what makes this sequence of reads line up with the writes in writeToParcel.
         */
        private constructor(parcel: Parcel) : this(
            id = parcel.readString(),
            sequence = if (parcel.readInt() == 0) null else parcel.readInt(),
            adType = MediaKind.valueOf(parcel.readString()!!),
            adServingId = parcel.readString(),
            categories = ArrayList<Category>().apply {
                // The count written before the list sets how many elements are read. The !! makes
                // a null element fail here rather than later.
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable(MutableResolvedAd::class.java.classLoader)!!)
                }
            },
            expires = if (parcel.readInt() == 0) null else parcel.readInt(),
            viewableImpression = parcel.readParcelable(MutableResolvedAd::class.java.classLoader),
            adSystem = parcel.readParcelable(MutableResolvedAd::class.java.classLoader),
            adTitle = parcel.readString(),
            description = parcel.readString(),
            advertiser = parcel.readParcelable(MutableResolvedAd::class.java.classLoader),
            pricing = parcel.readParcelable(MutableResolvedAd::class.java.classLoader),
            survey = parcel.readString(),
            errorUrlTemplates = parcel.createStringArrayList()!!,
            impressionUrlTemplates = parcel.createStringArrayList()!!,
            creatives = ArrayList<ResolvedCreative>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable(MutableResolvedAd::class.java.classLoader)!!)
                }
            },
            extensions = ArrayList<Extension>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable(MutableResolvedAd::class.java.classLoader)!!)
                }
            },
            adVerifications = ArrayList<Verification>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable(MutableResolvedAd::class.java.classLoader)!!)
                }
            },
            blockedAdCategories = parcel.createStringArrayList()!!,
            followAdditionalWrappers = parcel.readInt() != 0,
            allowMultipleAds = parcel.readInt() != 0,
            fallbackOnNoAd = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            adChoiceUrl = parcel.readString(),
            adPodInfo = parcel.readParcelable(MutableResolvedAd::class.java.classLoader)!!
        )

        /**
         * Replaces the data-class default so the output starts with "Resolved(" and lists every
         * property in constructor order.
         */
        override fun toString(): String =
            "Resolved(id=$id, sequence=$sequence, adType=$adType, adServingId=$adServingId, " +
                "categories=$categories, expires=$expires, viewableImpression=$viewableImpression, " +
                "adSystem=$adSystem, adTitle=$adTitle, description=$description, advertiser=$advertiser, " +
                "pricing=$pricing, survey=$survey, errorUrlTemplates=$errorUrlTemplates, " +
                "impressionUrlTemplates=$impressionUrlTemplates, creatives=$creatives, extensions=$extensions, " +
                "adVerifications=$adVerifications, blockedAdCategories=$blockedAdCategories, " +
                "followAdditionalWrappers=$followAdditionalWrappers, allowMultipleAds=$allowMultipleAds, " +
                "fallbackOnNoAd=$fallbackOnNoAd, adChoiceUrl=$adChoiceUrl, adPodInfo=$adPodInfo)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // A nullable Int takes a presence flag and then the value: sequence 3 is written as
            // 1,3 and null as a single 0.
            sequence.also {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            // The enum is stored by name, so renaming a MediaKind constant breaks reading parcels
            // written before the rename.
            parcel.writeString(adType.name)
            parcel.writeString(adServingId)
            // The size is written first so the reader knows how many readParcelable calls to make.
            parcel.writeInt(categories.size)
            categories.forEach { parcel.writeParcelable(it, flags) }
            expires.also {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            // These nullable objects are written with writeParcelable, which the reader matches
            // with readParcelable.
            parcel.writeParcelable(viewableImpression, flags)
            parcel.writeParcelable(adSystem, flags)
            parcel.writeString(adTitle)
            parcel.writeString(description)
            parcel.writeParcelable(advertiser, flags)
            parcel.writeParcelable(pricing, flags)
            parcel.writeString(survey)
            parcel.writeStringList(errorUrlTemplates)
            parcel.writeStringList(impressionUrlTemplates)
            // Creatives, extensions and verifications use the same size-then-elements layout as
            // categories.
            parcel.writeInt(creatives.size)
            creatives.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(extensions.size)
            extensions.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(adVerifications.size)
            adVerifications.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeStringList(blockedAdCategories)
            // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
            parcel.writeInt(if (followAdditionalWrappers) 1 else 0)
            parcel.writeInt(if (allowMultipleAds) 1 else 0)
            // Written as a presence flag followed by 1 or 0, matching the three-state read in the
            // Parcel constructor.
            fallbackOnNoAd.also {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (it) 1 else 0)
                }
            }
            parcel.writeString(adChoiceUrl)
            parcel.writeParcelable(adPodInfo, flags)
        }

        /**
         * Returns 0, meaning none of the written contents is flagged as a file descriptor.
         */
        override fun describeContents(): Int = 0

        /**
         * The companion object is named CREATOR, which is the name the Android Parcelable
         * mechanism looks up to rebuild instances.
         */
        companion object CREATOR : Parcelable.Creator<MutableResolvedAd> {
            /**
             * Calls the private Parcel constructor, which reads the fields back in the order
             * writeToParcel wrote them.
             */
            override fun createFromParcel(parcel: Parcel): MutableResolvedAd {
                return MutableResolvedAd(parcel)
            }

            /**
             * Returns an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<MutableResolvedAd?> {
                return arrayOfNulls(size)
            }
        }

    }
}

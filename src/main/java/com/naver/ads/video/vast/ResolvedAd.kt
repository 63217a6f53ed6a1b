/*
 * Declares the read-only view of one resolved VAST ad: its identity, type, creatives, error URL
 * templates, extensions, pod placement and wrapper-following flags. Extending Parcelable lets
 * implementations be passed between Android components, and the interface also takes the members
 * of ImpressionSource.
 */
package com.naver.ads.video.vast

import android.os.Parcelable

import com.naver.ads.video.vast.raw.AdSystem
import com.naver.ads.video.vast.raw.Advertiser
import com.naver.ads.video.vast.raw.Category
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.Pricing
import com.naver.ads.video.vast.raw.Verification
import com.naver.ads.video.vast.raw.ViewableImpression

import ads.companion.ImpressionSource

import ad.vast.MediaKind

interface ResolvedAd : ImpressionSource, Parcelable {
    val id: String?
    val sequence: Int?
    val adType: MediaKind
    val adServingId: String?
    val creatives: List<ResolvedCreative>
    val viewableImpression: ViewableImpression?
    val survey: String?
    val errorUrlTemplates: List<String>
    val expires: Int?
    val fallbackOnNoAd: Boolean?
    val extensions: List<Extension>
    val advertiser: Advertiser?
    val pricing: Pricing?
    val adChoiceUrl: String?
    val adPodInfo: ResolvedAdPodInfo?
    val description: String?
    val adSystem: AdSystem?
    val adTitle: String?
    val categories: List<Category>
    val blockedAdCategories: List<String>
    val adVerifications: List<Verification>
    val followAdditionalWrappers: Boolean
    val allowMultipleAds: Boolean
}

/*
 * Holds the immutable, parcelable options for one video ad request. The class also implements
 * ParseOptions by mapping some of those options onto its members. Two values are read from the
 * extra Bundle during construction and are skipped when parcelling. Because unparcelling calls the
 * constructor with extra, both values are read again.
 */
package com.naver.ads.video

import android.os.Bundle
import android.os.Parcelable
import ads.companion.ContentProgressProvider2 as ContentProgressProvider
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import ad.vast.resolve.ParseOptions

@Parcelize
data class VideoAdsRequest(
    val source: VideoAdsRequestSource,
    val adWillAutoPlay: Boolean = true,
    val adWillPlayMuted: Boolean = false,
    override val allowMultipleAds: Boolean = DEFAULT_ALLOW_MULTIPLE_ADS,
    override val maxRedirects: Int = DEFAULT_MAX_REDIRECTS,
    val vastLoadTimeout: Long = DEFAULT_VAST_LOAD_TIMEOUT,
    val inStreamAd: Boolean = true,
    val contentProgressProvider: @RawValue ContentProgressProvider? = null,
    val contentDuration: Float? = -1f,
    val contentUrl: String? = null,
    val useVideoClicksTag: Boolean = true,
    val extra: Bundle? = null
) : ParseOptions, Parcelable {

    @IgnoredOnParcel
    val adChoiceNeeded: Int = extra?.getInt(KEY_AD_CHOICE_NEEDED) ?: 0

    @IgnoredOnParcel
    val alteredPrivacyUrl: String? = extra?.getString(KEY_ALTERNATIVE_PRIVACY_URL)

    override val maxBitrateKbps: Int
        get() = adChoiceNeeded

    /**
     * This is the VAST load timeout in milliseconds, 5000 by default.
     */
    override val timeoutMillis: Long
        get() = vastLoadTimeout

    /**
     * This is null when extra is null or lacks the key.
     */
    override val userAgent: String?
        get() = alteredPrivacyUrl

    companion object {
        const val DEFAULT_ALLOW_MULTIPLE_ADS: Boolean = false
        /**
         * This is the default redirect limit passed to parsing through the maxRedirects override.
         */
        const val DEFAULT_MAX_REDIRECTS: Int = 5
        const val DEFAULT_VAST_LOAD_TIMEOUT: Long = 5000L
        const val KEY_AD_CHOICE_NEEDED: String = "is_ad_choice_needed"
        const val KEY_ALTERNATIVE_PRIVACY_URL: String = "alternative_privacy_url"
    }
}

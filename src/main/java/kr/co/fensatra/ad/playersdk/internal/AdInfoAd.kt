/*
 * Adapts parsed VAST data to the Ad interface: most fields are passed in directly, while media
 * size and content type are read from the MediaFile on every access.
 */
package kr.co.fensatra.ad.playersdk.internal

import kotlin.jvm.internal.Ref

import kr.co.fensatra.ad.playersdk.addata.Ad
import kr.co.fensatra.ad.playersdk.addata.AdPodInfo
import kr.co.fensatra.ad.playersdk.api.data.MediaFile

internal class AdInfoAd(
    override val duration: Double,
    override val skipTimeOffset: Double?,
    private val mediaFile: MediaFile,
    override val adPodInfo: AdPodInfo,
    override val adId: String,
    override val adSystem: String,
    override val creativeId: String,
    override val description: String,
    override val title: String
) : Ad {
    override val vastMediaHeight: Int
        get() = mediaFile.height.toInt()

    override val vastMediaWidth: Int
        get() = mediaFile.width.toInt()

    override val contentType: String
        get() = mediaFile.type


    /**
     * Skippability depends only on whether an offset exists, so a zero offset still counts as
     * skippable.
     */
    override val isSkippable: Boolean
        get() = skipTimeOffset != null
}

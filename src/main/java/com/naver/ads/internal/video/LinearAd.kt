/*
 * Pairs one chosen linear creative of a resolved ad with one selected media file, and exposes the
 * file's size and bitrate and the creative's duration and skip offset to the selected-ad base
 * type. The tracker and the media info are built once, when the object is constructed. The object
 * is rebuilt across a Parcel from only the ad, the creative, the media file and the bitrate cap,
 * so every derived property is recomputed on the receiving side.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.raw.MediaFile
import app.nas.common.Preconditions
import ad.vast.resolve.ResolvedAdMediaInfo

internal class LinearAd(
    val ad: ResolvedAd,
    private val suggestedCreative: ResolvedLinear,
    private val mediaFile: MediaFile,
    private val maxBitrateKbps: Int,
) : AbstractSelectedAd.CreativeSelectedAd<ResolvedLinear>(ad) {

    override val creative: ResolvedLinear get() = suggestedCreative
    override val isLinear: Boolean = true
    /**
     * Requires the tracker lookup for this creative to return a value; otherwise construction
     * fails with the given message.
     */
    override val tracker = Preconditions.checkNotNull(
        AdEventTracker(ad).getCreativeTracker(creative),
        "Tracker of Linear creative is required."
    )
    override val linearBitrate = mediaFile.bitrate
    override val linearWidth = mediaFile.width
    override val linearHeight = mediaFile.height
    /**
     * A linear selection has no non-linear dimensions, so both stay 0 and can only be set from
     * inside this class.
     */
    override var nonLinearWidth = 0
        private set
    override var nonLinearHeight = 0
        private set
    val duration = creative.duration
    val skipOffset = creative.skipOffset
    val adMediaInfo = ResolvedAdMediaInfo(
        mediaUrl = mediaFile.uri,
        mediaBitrate = mediaFile.bitrate,
        mediaWidth = mediaFile.width,
        mediaHeight = mediaFile.height,
        mediaType = mediaFile.type,
        mediaDelivery = mediaFile.delivery,
        maxBitrateKbps = maxBitrateKbps,
    )

    override fun describeContents() = 0
    /**
     * The write order here (ad, creative, media file, int) must match the read order in
     * createFromParcel, or fields are read into the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(ad, flags)
        writeParcelable(suggestedCreative, flags)
        writeParcelable(mediaFile, flags)
        writeInt(maxBitrateKbps)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinearAd> {
            // Each `!!` turns a null read into an exception rather than building a partial ad.
            override fun createFromParcel(parcel: Parcel) = LinearAd(
                ad = parcel.readParcelable(LinearAd::class.java.classLoader)!!,
                suggestedCreative = parcel.readParcelable(
                    LinearAd::class.java.classLoader
                )!!,
                mediaFile = parcel.readParcelable(LinearAd::class.java.classLoader)!!,
                maxBitrateKbps = parcel.readInt(),
            )

            override fun newArray(size: Int): Array<LinearAd?> = arrayOfNulls(size)
        }
    }
}

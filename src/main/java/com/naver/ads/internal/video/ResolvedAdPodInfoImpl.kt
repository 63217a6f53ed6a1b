/*
 * Holds an ad's place in a pod: its position, the total number of ads, and a time offset in
 * milliseconds. The defaults describe a lone ad, position 1 of 1 at offset 0. The value is
 * parcelled as two ints followed by a long.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedAdPodInfo

internal data class ResolvedAdPodInfoImpl internal constructor(
    val adPosition: Int = 1,
    val totalAds: Int = 1,
    override val timeOffsetMillis: Long = 0L
) : ResolvedAdPodInfo, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(adPosition)
        parcel.writeInt(totalAds)
        parcel.writeLong(timeOffsetMillis)
    }

    class ResolvedAdPodInfoCreator : Parcelable.Creator<ResolvedAdPodInfoImpl> {

        override fun createFromParcel(parcel: Parcel): ResolvedAdPodInfoImpl {
            // The reads must mirror writeToParcel exactly: int, int, then long. Swapping the two
            // ints would exchange the position and the total without any error.
            return ResolvedAdPodInfoImpl(
                adPosition = parcel.readInt(),
                totalAds = parcel.readInt(),
                timeOffsetMillis = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<out ResolvedAdPodInfoImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedAdPodInfoImpl> =
            ResolvedAdPodInfoCreator()
    }

}

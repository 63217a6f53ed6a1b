/*
 * Pairs a resolved ad with one of its non-linear creatives as a parcelable selection. At
 * construction it looks up the creative's event tracker and fails if there is none. It reports
 * zero linear size and bitrate, and takes its non-linear size from the creative. writeToParcel and
 * createFromParcel must keep the same field order: ad first, then creative.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedNonLinear
import app.nas.common.Preconditions

internal class NonLinearAd constructor(
    private val ad: ResolvedAd,
    private val suggestedCreative: ResolvedNonLinear,
) : AbstractSelectedAd.CreativeSelectedAd<ResolvedNonLinear>(
    ad,
) {

    companion object CREATOR : Parcelable.Creator<NonLinearAd> {
        override fun createFromParcel(parcel: Parcel): NonLinearAd {
            return NonLinearAd(
                parcel.readParcelable(NonLinearAd::class.java.classLoader)!!,
                parcel.readParcelable(NonLinearAd::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<NonLinearAd?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Uses the creative getter, which reads the constructor parameter, so it works even though
     * that override is declared below. A null tracker makes construction throw with this message.
     */
    override val tracker = Preconditions.checkNotNull(
        AdEventTracker(ad).getCreativeTracker(
            creative,
        ),
        "Tracker of Non Linear creative is required.",
    )

    override var linearWidth: Int = 0
    override var linearHeight: Int = 0
    override var linearBitrate: Int = 0

    /**
     * A creative with no width or height reports 0.
     */
    override val nonLinearWidth: Int = creative.width ?: 0
    override val nonLinearHeight: Int = creative.height ?: 0
    override var isLinear: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ad, flags)
        parcel.writeParcelable(suggestedCreative, flags)
    }

    fun getAd(): ResolvedAd {
        return ad
    }

    override val creative: ResolvedNonLinear
        get() = suggestedCreative
}

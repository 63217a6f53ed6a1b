/*
 * Holds an active-view impression threshold as a visible fraction from 0 to 1 plus a minimum
 * visible duration in milliseconds, with a label. Three preset thresholds are shared constants.
 * fromViewableImpConfig turns a percent-based config into an instance, falling back to the 50%+1s
 * preset. Parcel round-trips work only because writeToParcel and CREATOR use the same field order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import util.RangeUtil

data class ActiveViewImpressionType(
    val visibleRatio: Double,
    val visibleTimeMillis: Long,
    val desc: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes double, long, then string; createFromParcel must read them back in exactly this
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(visibleRatio)
        out.writeLong(visibleTimeMillis)
        out.writeString(desc)
    }

    companion object {
        /**
         * The config ratio is a percent, so it is divided by this value to get the 0 to 1 fraction
         * stored in visibleRatio.
         */
        const val MAX_PERCENT = 100.0

        @JvmField
        val HALF_VISIBLE_1S: ActiveViewImpressionType = ActiveViewImpressionType(
            visibleRatio = 0.5,
            visibleTimeMillis = 1_000L,
            desc = "50%+1s"
        )

        @JvmField
        val HALF_VISIBLE_2S: ActiveViewImpressionType = ActiveViewImpressionType(
            visibleRatio = 0.5,
            visibleTimeMillis = 2_000L,
            desc = "50%+2s"
        )

        @JvmField
        val FULL_VISIBLE_IMMEDIATE: ActiveViewImpressionType = ActiveViewImpressionType(
            visibleRatio = 1.0,
            visibleTimeMillis = 0L,
            desc = "100%+0s"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ActiveViewImpressionType> =
            object : Parcelable.Creator<ActiveViewImpressionType> {
                // desc is non-null, so the string written is never null and the !! on readString
                // does not fail for parcels written by writeToParcel.
                override fun createFromParcel(
                    parcel: Parcel
                ): ActiveViewImpressionType = ActiveViewImpressionType(
                    visibleRatio = parcel.readDouble(),
                    visibleTimeMillis = parcel.readLong(),
                    desc = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<ActiveViewImpressionType?> =
                    arrayOfNulls(size)
            }

        /**
         * waterfall에서 파싱된 viewableImp 기준을 ActiveViewImpressionType 으로 변환합니다.
         *
         * @param viewableImpConfig waterfall에서 파싱된 viewableImp 기준(ratio, duration)
         *
         * @return viewableImp 기준이 setting 되어있지 않거나 잘못된 value 일 경우 default 값(50%+1s) 반환
         */
        fun fromViewableImpConfig(viewableImpConfig: ViewableImpConfig?): ActiveViewImpressionType {
            // Zero is accepted for both ratio and ms; only negative values or a missing config
            // select the default.
            return if (viewableImpConfig == null || viewableImpConfig.ratio < 0 || viewableImpConfig.ms < 0) {
                HALF_VISIBLE_1S
            } else {
                // The ratio passes through RangeUtil.coerceAtMost with MAX_PERCENT as the bound
                // and is then divided by MAX_PERCENT, so a result of 50 becomes 0.5.
                val visibleRatio = RangeUtil.coerceAtMost(
                    viewableImpConfig.ratio,
                    MAX_PERCENT
                ) / MAX_PERCENT
                ActiveViewImpressionType(
                    visibleRatio = visibleRatio,
                    visibleTimeMillis = viewableImpConfig.ms,
                    desc = "From Waterfall"
                )
            }
        }
    }
}

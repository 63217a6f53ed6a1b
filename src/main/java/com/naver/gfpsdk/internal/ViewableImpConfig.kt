/*
 * Holds a visibility ratio and a duration in milliseconds. The companion object builds it from
 * JSON, and the nested creator rebuilds it from a Parcel written by writeToParcel. The write side
 * and the read side must both use the same field order: a double first, then a long.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

data class ViewableImpConfig(
    val ratio: Double,
    val ms: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel, ratio first and then ms. Swapping either side
     * would read the bytes back into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(ratio)
        out.writeLong(ms)
    }

    override fun toString(): String {
        return "ViewableImpConfig(ratio=$ratio, ms=$ms)"
    }

    companion object : JsonParser<ViewableImpConfig> {
        const val KEY_RATIO = "ratio"
        const val KEY_DURATION_MS = "ms"

        @JvmField
        val CREATOR: Parcelable.Creator<ViewableImpConfig> =
            ViewableImpConfigCreator()

        const val DEFAULT_RATIO = 0.0

        /**
         * Null input gives null. A missing ratio falls back to DEFAULT_RATIO (0.0) and a missing
         * ms to 0, so {"ratio":0.5} yields ratio 0.5, ms 0. runCatching turns any exception during
         * construction into null.
         */
        override fun parse(jsonObject: JSONObject?): ViewableImpConfig? {
            if (jsonObject == null) return null
            return runCatching {
                ViewableImpConfig(
                    ratio = jsonObject.optDouble(KEY_RATIO, DEFAULT_RATIO),
                    ms = jsonObject.optLong(KEY_DURATION_MS),
                )
            }.getOrNull()
        }
    }

    class ViewableImpConfigCreator : Parcelable.Creator<ViewableImpConfig> {
        override fun createFromParcel(parcel: Parcel): ViewableImpConfig {
            return ViewableImpConfig(
                ratio = parcel.readDouble(),
                ms = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ViewableImpConfig?> {
            return arrayOfNulls(size)
        }
    }
}

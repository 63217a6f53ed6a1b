/*
 * Holds an auto-play time in seconds and a control type, built from JSON by the companion parse
 * and carried across Parcel boundaries by writeToParcel and AutoPlayConfigCreator. Int.MAX_VALUE
 * acts as the time sentinel: it is the default, it replaces negative or absent JSON times, and
 * timeInMillis passes it through unscaled.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

data class AutoPlayConfig(

    val timeInSeconds: Int = Int.MAX_VALUE,
    val controlType: ControlType = ControlType.DEFAULT

) : Parcelable {

    /**
     * Scales seconds by 1000, e.g. 5 gives 5000, but returns the Int.MAX_VALUE sentinel unchanged
     * rather than multiplying it.
     */
    val timeInMillis: Int get() = if (timeInSeconds != Int.MAX_VALUE) timeInSeconds * 1000 else Int.MAX_VALUE

    enum class ControlType(val key: Int) {
        DEFAULT(key = 1),
        CENTER_VERTICAL_LINE_MET(key = 2);

        companion object {

            // Unknown keys fall back to DEFAULT.
            @JvmStatic
            fun fromKey(key: Int): ControlType {
                return values().firstOrNull { it.key == key } ?: DEFAULT
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(timeInSeconds)
        // Writes the enum name rather than its key, so createFromParcel must decode with valueOf;
        // the field order here must match the reads there.
        dest.writeString(controlType.name)
    }

    class AutoPlayConfigCreator : Parcelable.Creator<AutoPlayConfig> {
        override fun createFromParcel(parcel: Parcel): AutoPlayConfig {
            return AutoPlayConfig(
                parcel.readInt(),
                ControlType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AutoPlayConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object : JsonParser<AutoPlayConfig> {

        const val KEY_TIME = "time"

        const val KEY_CONTROL_TYPE = "controlType"

        override fun parse(jsonObject: JSONObject?): AutoPlayConfig? {
            return jsonObject?.let { json ->
                runCatching {
                    AutoPlayConfig(
                        timeInSeconds = json.optInt(KEY_TIME, Int.MAX_VALUE)
                            .let {
                                when {
                                    // Zero is kept; any negative time, e.g. -1, is replaced by
                                    // Int.MAX_VALUE.
                                    it >= 0 -> it
                                    else -> Int.MAX_VALUE
                                }
                            },
                        controlType = ControlType.fromKey(key = json.optInt(KEY_CONTROL_TYPE, ControlType.DEFAULT.key))
                    )
                }.getOrNull()
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AutoPlayConfig> = AutoPlayConfigCreator()
    }
}

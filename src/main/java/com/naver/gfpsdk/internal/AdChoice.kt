/*
 * Carries two strings, privacy and mute, read from the JSON keys "priv" and "mute" or from a
 * Parcel, where they are written and read as two strings in that order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

data class AdChoice(
    val privacy: String,
    val mute: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(privacy)
        parcel.writeString(mute)
    }

    companion object : JsonParser<AdChoice> {
        const val KEY_PRIVACY = "priv"
        const val KEY_MUTE = "mute"

        @JvmField
        val CREATOR: Parcelable.Creator<AdChoice> = AdChoiceCreator()

        @JvmStatic
        override fun parse(jsonObject: JSONObject?): AdChoice? {
            // A null object gives null, and a missing key yields "" from optString rather than an
            // error.
            return jsonObject?.let {
                runCatching {
                    AdChoice(
                        privacy = it.optString(KEY_PRIVACY),
                        mute = it.optString(KEY_MUTE)
                    )
                }.getOrNull()
            }
        }
    }

    class AdChoiceCreator : Parcelable.Creator<AdChoice> {
        override fun createFromParcel(parcel: Parcel): AdChoice {
            // Kotlin evaluates arguments left to right, so the first string read becomes privacy,
            // which matches the order in writeToParcel.
            return AdChoice(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AdChoice?> {
            return arrayOfNulls(size)
        }
    }
}

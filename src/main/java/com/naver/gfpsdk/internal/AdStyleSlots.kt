/*
 * Wraps a single slot type string that can be rebuilt from a Parcel or read from JSON.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

/**
 * Native Ad Style Model.
 */
data class AdStyleSlots(
    val type: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
    }

    class AdStyleSlotsCreator : Parcelable.Creator<AdStyleSlots> {
        override fun createFromParcel(source: Parcel): AdStyleSlots {
            // The !! throws if the parcel holds a null string here, but writeToParcel only ever
            // writes the non-null type.
            return AdStyleSlots(
                type = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdStyleSlots?> {
            return arrayOfNulls(size)
        }
    }

    companion object : JsonParser<AdStyleSlots> {
        const val KEY_TYPE = "type"

        @JvmField
        val CREATOR: Parcelable.Creator<AdStyleSlots> = AdStyleSlotsCreator()

        override fun parse(jsonObject: JSONObject?): AdStyleSlots? {
            // getString throws when the type key is missing, and runCatching turns that into a
            // null result, so an empty object gives null rather than an empty type.
            return jsonObject?.runCatching {
                AdStyleSlots(
                    type = getString(KEY_TYPE),
                )
            }?.getOrNull()
        }
    }
}

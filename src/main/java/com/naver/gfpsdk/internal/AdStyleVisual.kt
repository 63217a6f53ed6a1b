/*
 * Holds an id and key pair that can be parsed from a JSON object and passed through a Parcel.
 * parse returns null when the JSON is null or the key can't be read; the parcel code writes and
 * reads the fields in the same order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

data class AdStyleVisual(
    val id: String,
    val key: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AdStyleVisual>, JsonParser<AdStyleVisual> {
        const val KEY_ID = "id"
        const val KEY_KEY = "key"

        @JvmStatic
        override fun parse(jsonObject: JSONObject?): AdStyleVisual? {
            // getString throws when "key" is missing, and runCatching turns that into null; a
            // missing "id" doesn't fail, because optString is used for it.
            return jsonObject?.runCatching {
                val id = optString(KEY_ID)
                val key = getString(KEY_KEY)
                AdStyleVisual(id, key)
            }?.getOrNull()
        }

        /**
         * Reads id and then key, matching the write order in writeToParcel; a null string read
         * here throws through the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): AdStyleVisual {
            return AdStyleVisual(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdStyleVisual?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
    }
}

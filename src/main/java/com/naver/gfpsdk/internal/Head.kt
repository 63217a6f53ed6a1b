/*
 * Pairs a version string with a description, parsed from JSON through the companion parse and
 * written to or restored from a Parcel in version-then-description order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

data class Head(

    val version: String,

    val description: String,

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        dest.writeString(description)
    }

    class HeadCreator : Parcelable.Creator<Head> {
        /**
         * Reads in the same order writeToParcel writes; the non-null assertions throw if either
         * string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): Head = Head(
            version = parcel.readString()!!,
            description = parcel.readString()!!
        )
        override fun newArray(size: Int): Array<Head?> = arrayOfNulls(size)
    }

    companion object : JsonParser<Head> {

        const val KEY_VERSION = "version"

        const val KEY_DESCRIPTION = "description"

        @JvmStatic
        override fun parse(jsonObject: JSONObject?): Head? {
            // A null jsonObject gives null, and optString does not throw on missing keys, so
            // absent fields do not fail the parse.
            return jsonObject?.let { json ->
                runCatching {
                    Head(
                        version = json.optString(KEY_VERSION),
                        description = json.optString(KEY_DESCRIPTION)
                    )
                }.getOrNull()
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Head> = HeadCreator()
    }
}

/*
 * Holds an ad width and height that can be rebuilt from a Parcel, stored by Java serialization or
 * read from JSON. The Parcel writer and the creator must keep the same order, width first and then
 * height.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

/**
 * Specifies an Ad size.
 */
data class AdSize(val width: Int, val height: Int) : Parcelable, java.io.Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }

    class AdSizeCreator : Parcelable.Creator<AdSize> {
        override fun createFromParcel(source: Parcel): AdSize {
            return AdSize(source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<AdSize?> {
            return arrayOfNulls(size)
        }
    }

    companion object : JsonParser<AdSize> {
        const val KEY_WIDTH = "width"
        const val KEY_HEIGHT = "height"

        @JvmField
        val CREATOR: Parcelable.Creator<AdSize> = AdSizeCreator()

        @JvmStatic
        override fun parse(jsonObject: JSONObject?): AdSize? {
            // A missing or non-numeric key becomes 0 through optInt, so an empty object gives
            // AdSize(0, 0), while a null object gives null.
            return jsonObject?.runCatching {
                AdSize(width = optInt(KEY_WIDTH), height = optInt(KEY_HEIGHT))
            }?.getOrNull()
        }
    }
}

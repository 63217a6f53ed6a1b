/*
 * Models a native ad style as a type, an id and optional visual and slots parts, read from JSON by
 * parse or rebuilt from a Parcel by the nested creator. Each optional part is written as an int
 * flag, 0 for null and 1 for present, followed by that part's own parcel data. The creator reads
 * the same flags in the same order, so the writer and the reader must change together.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

/**
 * Native Ad Style Model.
 */
data class AdStyle(
    val type: String,
    val id: String,
    val visual: AdStyleVisual?,
    val slots: AdStyleSlots?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(id)
        // Without the flag the reader could not tell whether visual data follows, and it would
        // misread the slots flag as visual data.
        if (visual == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            visual.writeToParcel(dest, flags)
        }
        if (slots == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            slots.writeToParcel(dest, flags)
        }
    }

    class AdStyleCreator : Parcelable.Creator<AdStyle> {
        override fun createFromParcel(source: Parcel): AdStyle {
            return AdStyle(
                type = source.readString()!!,
                id = source.readString()!!,
                visual = if (source.readInt() != 0) AdStyleVisual.CREATOR.createFromParcel(source)
                else null,
                slots = if (source.readInt() != 0) AdStyleSlots.CREATOR.createFromParcel(source)
                else null,
            )
        }

        override fun newArray(size: Int): Array<AdStyle?> {
            return arrayOfNulls(size)
        }
    }

    companion object : JsonParser<AdStyle> {
        const val KEY_TYPE = "type"
        const val KEY_ID = "id"
        const val KEY_VISUAL = "visual"
        const val KEY_SLOTS = "slots"

        @JvmField
        val CREATOR: Parcelable.Creator<AdStyle> = AdStyleCreator()

        @JvmStatic
        override fun parse(jsonObject: JSONObject?): AdStyle? {
            return jsonObject?.runCatching {
                // A missing type or id becomes an empty string through optString. A missing or
                // non-object slots key gives a null object, which AdStyleSlots.parse turns into
                // null slots. Any exception thrown while building the style makes the result null.
                AdStyle(
                    type = optString(KEY_TYPE),
                    id = optString(KEY_ID),
                    visual = AdStyleVisual.parse(optJSONObject(KEY_VISUAL)),
                    slots = AdStyleSlots.parse(optJSONObject(KEY_SLOTS)),
                )
            }?.getOrNull()
        }
    }
}

/*
 * Holds style values (colors, alpha, corner radius, four margins, shadow settings, max width and
 * gravity bits). The companion's parse builds it from JSON, and it crosses Android component
 * boundaries as a Parcelable. parse fills absent numbers with defaults instead of failing.
 * getGravityFlags turns the gravity bits into android.view.Gravity flags. writeToParcel and
 * CREATOR must handle the sixteen fields in the same order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import json.JsonParser
import org.json.JSONObject

data class StyleRecord(
    val bgColor: String?,
    val textColor: String?,
    val alpha: Float,
    val radius: Int,
    val leftMargin: Int,
    val topMargin: Int,
    val rightMargin: Int,
    val bottomMargin: Int,
    val shadowColor: String?,
    val shadowAlpha: Float,
    val shadowX: Int,
    val shadowY: Int,
    val shadowBlur: Int,
    val shadowSpread: Int,
    val maxWidth: Int,
    val gravity: Int
) : Parcelable {
    /**
     * The companion implements JsonParser, so StyleRecord's parser is reached through it. It also
     * holds the key names, the gravity map, the default background color and the Parcelable
     * CREATOR.
     */
    companion object StyleRecordCompanion : JsonParser<StyleRecord> {
        // JSON key
        const val KEY_BG_COLOR: String = "bgColor"
        const val KEY_TEXT_COLOR: String = "textColor"
        const val KEY_ALPHA: String = "alpha"
        const val KEY_RADIUS: String = "radius"
        const val KEY_LEFT_MARGIN: String = "leftMargin"
        const val KEY_TOP_MARGIN: String = "topMargin"
        const val KEY_RIGHT_MARGIN: String = "rightMargin"
        const val KEY_BOTTOM_MARGIN: String = "bottomMargin"
        const val KEY_SHADOW_COLOR: String = "shadowColor"
        const val KEY_SHADOW_ALPHA: String = "shadowAlpha"
        const val KEY_SHADOW_X: String = "shadowX"
        const val KEY_SHADOW_Y: String = "shadowY"
        const val KEY_SHADOW_BLUR: String = "shadowBlur"
        const val KEY_SHADOW_SPREAD: String = "shadowSpread"
        const val KEY_MAX_WIDTH: String = "maxWidth"
        const val KEY_GRAVITY: String = "gravity"

        @JvmStatic
        override fun parse(jsonObject: JSONObject?): StyleRecord? {
            // A null object gives null, not a record filled with defaults.
            jsonObject ?: return null
            // Any exception thrown while building the record becomes a null result through
            // getOrNull.
            return runCatching {
                // optString gives an empty string, not null, for an absent key. optInt gives 0 for
                // absent or non-numeric values. Both alphas are read as strings, so "0.5" and 0.5
                // both give 0.5f, while an absent value or text such as "abc" falls back to 1f.
                StyleRecord(
                    bgColor = jsonObject.optString(KEY_BG_COLOR),
                    textColor = jsonObject.optString(KEY_TEXT_COLOR),
                    alpha = jsonObject.optString(KEY_ALPHA).toFloatOrNull() ?: 1f,
                    radius = jsonObject.optInt(KEY_RADIUS),
                    leftMargin = jsonObject.optInt(KEY_LEFT_MARGIN),
                    topMargin = jsonObject.optInt(KEY_TOP_MARGIN),
                    rightMargin = jsonObject.optInt(KEY_RIGHT_MARGIN),
                    bottomMargin = jsonObject.optInt(KEY_BOTTOM_MARGIN),
                    shadowColor = jsonObject.optString(KEY_SHADOW_COLOR),
                    shadowAlpha = jsonObject.optString(KEY_SHADOW_ALPHA).toFloatOrNull() ?: 1f,
                    shadowX = jsonObject.optInt(KEY_SHADOW_X),
                    shadowY = jsonObject.optInt(KEY_SHADOW_Y),
                    shadowBlur = jsonObject.optInt(KEY_SHADOW_BLUR),
                    shadowSpread = jsonObject.optInt(KEY_SHADOW_SPREAD),
                    maxWidth = jsonObject.optInt(KEY_MAX_WIDTH),
                    gravity = jsonObject.optInt(KEY_GRAVITY)
                )
            }.getOrNull()
        }

        // Gravity flag bits mapped to android.view.Gravity values
        private val FLAG_GRAVITY_MAP: Map<Int, Int> = mapOf(
            1 to Gravity.LEFT,
            2 to Gravity.RIGHT,
            4 to Gravity.TOP,
            8 to Gravity.BOTTOM,
            16 to Gravity.CENTER_HORIZONTAL,
            32 to Gravity.CENTER_VERTICAL,
            48 to Gravity.CENTER
        )
        /**
         * parse does not use this value; bgColor keeps whatever the JSON held.
         */
        const val DEFAULT_BG_COLOR: String = "#F5F6F8"

        @JvmField
        val CREATOR = object : Parcelable.Creator<StyleRecord> {
            override fun createFromParcel(parcel: Parcel): StyleRecord {
                // Reads values in exactly the order writeToParcel writes them. Reordering either
                // side shifts every later field; a string would then be read as an int, for
                // example.
                return StyleRecord(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            // Parcelable.Creator needs this factory for typed arrays of the record.
            override fun newArray(size: Int): Array<StyleRecord?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Maps the gravity bits to Gravity flags, e.g. gravity 5 (1|4) gives LEFT|TOP. Key 48 only
     * matches when both 16 and 32 are set. With no mapped bit set, e.g. 0, the result is 0
     * (Gravity.NO_GRAVITY).
     */
    fun getGravityFlags(): Int {
        return FLAG_GRAVITY_MAP.filter {
            // For gravity 48, keys 16, 32 and 48 all match. OR-ing CENTER_HORIZONTAL,
            // CENTER_VERTICAL and CENTER still gives CENTER, because CENTER is those two combined.
            // Bits outside the map are ignored, so 64 gives 0.
            it.key and gravity == it.key
        }.values.fold(0) { acc, flag ->
            acc or flag
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel layout that CREATOR reads back. The flags parameter is not
     * used.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bgColor)
        out.writeString(textColor)
        out.writeFloat(alpha)
        out.writeInt(radius)
        out.writeInt(leftMargin)
        out.writeInt(topMargin)
        out.writeInt(rightMargin)
        out.writeInt(bottomMargin)
        out.writeString(shadowColor)
        out.writeFloat(shadowAlpha)
        out.writeInt(shadowX)
        out.writeInt(shadowY)
        out.writeInt(shadowBlur)
        out.writeInt(shadowSpread)
        out.writeInt(maxWidth)
        out.writeInt(gravity)
    }
}

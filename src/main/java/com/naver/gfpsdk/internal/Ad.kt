/*
 * Holds one ad entry read from a JSON response and lets it cross Android component boundaries as a
 * Parcelable. The companion parses a JSONObject into an Ad and hands the nested AdInfo and
 * EventTracking objects to their own parsers. parseWithLink does the same but passes a
 * NativeData.Link down to AdInfo. writeToParcel and AdCreator.createFromParcel must keep the same
 * field order, with an int flag written in front of each nullable nested object.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

data class Ad(
    val encrypted: String,
    val connectionType: String,
    val adProviderName: String,
    val adInfo: AdInfo?,
    val eventTracking: EventTracking?,
    val creativeType: String,
    val renderType: String,
    val layoutType: String,
    val videoOutput: String,
    val vastSkippable: Boolean,
    val vastMaxRedirect: Int
) : Parcelable {

    /**
     * Returns 0 to report no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents() = 0

    /**
     * Writes fields in exactly the order AdCreator reads them, so reordering either side shifts
     * every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(encrypted)
        writeString(connectionType)
        writeString(adProviderName)
        // A leading 0 or 1 marks whether an AdInfo follows, which tells the reader whether to call
        // the nested creator; eventTracking below uses the same scheme.
        if (adInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            adInfo.writeToParcel(parcel, flags)
        }
        if (eventTracking == null) {
            writeInt(0)
        } else {
            writeInt(1)
            eventTracking.writeToParcel(parcel, flags)
        }
        writeString(creativeType)
        writeString(renderType)
        writeString(layoutType)
        writeString(videoOutput)
        // The boolean goes out as an int, 1 for true and 0 for false, and the reader maps any
        // non-zero value back to true.
        writeInt(if (vastSkippable) 1 else 0)
        writeInt(vastMaxRedirect)
    }

    companion object : JsonParser<Ad> {

        const val KEY_ENCRYPTED = "encrypted"

        const val KEY_CONNECTION_TYPE = "connectionType"

        const val KEY_AD_PROVIDER_NAME = "adProviderName"

        const val KEY_AD_INFO = "adInfo"

        const val KEY_EVENT_TRACKING = "eventTracking"

        const val KEY_CREATIVE_TYPE = "creativeType"

        const val KEY_RENDER_TYPE = "renderType"

        const val KEY_LAYOUT_TYPE = "layoutType"

        const val KEY_VIDEO_OUTPUT = "videoOutput"

        const val KEY_VAST_SKIPPABLE = "vastSkippable"

        const val KEY_VAST_MAX_REDIRECT = "vastMaxRedirect"

        @JvmField
        val CREATOR: Parcelable.Creator<Ad> = AdCreator()

        @JvmStatic
        override fun parse(jsonObject: JSONObject?): Ad? {
            // A null input gives null, and runCatching turns any exception thrown while building
            // into null. Missing keys do not fail: optString yields an empty string, optBoolean
            // false and optInt 0, so an empty object parses to an Ad with blank strings, false and
            // 0.
            return jsonObject?.runCatching {
                Ad(
                    encrypted = optString(KEY_ENCRYPTED),
                    connectionType = optString(KEY_CONNECTION_TYPE),
                    adProviderName = optString(KEY_AD_PROVIDER_NAME),
                    adInfo = AdInfo.parseOrNull(optJSONObject(KEY_AD_INFO)),
                    eventTracking = EventTracking.parseOrNull(optJSONObject(KEY_EVENT_TRACKING)),
                    creativeType = optString(KEY_CREATIVE_TYPE),
                    renderType = optString(KEY_RENDER_TYPE),
                    layoutType = optString(KEY_LAYOUT_TYPE),
                    videoOutput = optString(KEY_VIDEO_OUTPUT),
                    vastSkippable = optBoolean(KEY_VAST_SKIPPABLE),
                    vastMaxRedirect = optInt(KEY_VAST_MAX_REDIRECT),
                )
            }?.getOrNull()
        }

        @JvmStatic
        internal fun parseWithLink(jsonObject: JSONObject?, link: NativeData.Link?): Ad? {
            return jsonObject?.runCatching {
                Ad(
                    encrypted = optString(KEY_ENCRYPTED),
                    connectionType = optString(KEY_CONNECTION_TYPE),
                    adProviderName = optString(KEY_AD_PROVIDER_NAME),
                    adInfo = AdInfo.parseWithLink(optJSONObject(KEY_AD_INFO), link = link),
                    eventTracking = EventTracking.parseOrNull(optJSONObject(KEY_EVENT_TRACKING)),
                    creativeType = optString(KEY_CREATIVE_TYPE),
                    renderType = optString(KEY_RENDER_TYPE),
                    layoutType = optString(KEY_LAYOUT_TYPE),
                    videoOutput = optString(KEY_VIDEO_OUTPUT),
                    vastSkippable = optBoolean(KEY_VAST_SKIPPABLE),
                    vastMaxRedirect = optInt(KEY_VAST_MAX_REDIRECT),
                )
            }?.getOrNull()
        }
    }

    class AdCreator : Parcelable.Creator<Ad> {
        override fun createFromParcel(parcel: Parcel): Ad = with(parcel) {
            // Reads fields back in writeToParcel's order, and each !! throws if its string slot
            // holds null.
            Ad(
                encrypted = readString()!!,
                connectionType = readString()!!,
                adProviderName = readString()!!,
                adInfo = if (readInt() == 0) null else AdInfo.CREATOR.createFromParcel(parcel),
                eventTracking = if (readInt() == 0) null else EventTracking.CREATOR.createFromParcel(parcel),
                creativeType = readString()!!,
                renderType = readString()!!,
                layoutType = readString()!!,
                videoOutput = readString()!!,
                vastSkippable = readInt() != 0,
                vastMaxRedirect = readInt()
            )
        }

        override fun newArray(size: Int): Array<Ad?> = arrayOfNulls(size)
    }
}

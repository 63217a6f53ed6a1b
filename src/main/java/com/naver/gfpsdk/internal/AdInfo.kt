/*
 * Holds one ad response entry, either read from a JSON object or rebuilt from an Android Parcel,
 * and can be nested because each entry has a list of child entries in slots. The two companion
 * parsers build instances from JSON. The writeToParcel method and CREATOR form a pair that must
 * read and write the same fields in the same order. During JSON parsing, the link from the
 * top-level native data is passed down to every nested slot, at any depth. Expiry and base URL are
 * exposed in derived forms, not as the raw stored values.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import ad.mediation.ServerConfig
import org.json.JSONObject

/**
 * The constructor stores expireTime as given. The JSON parsers use optString and optLong, so a
 * missing key gives an empty string or 0, not null.
 */
data class AdInfo(
    val adm: String,
    val responseSize: AdSize?,
    val requestSizes: List<AdSize>,
    val sdkRequestInfo: Map<String, String>,
    val timeout: Long,
    val template: String,
    val bidPrice: String,
    val nativeData: NativeData?,
    val adStyle: AdStyle?,
    val adChoice: AdChoice?,
    private val expireTime: Long,
    internal val baseUrl: String?,
    val videoLoadTimeout: Long,
    val rewardedInfo: RewardedInfo?,
    val creativeId: String,
    val slots: List<AdInfo>
) : Parcelable {
    /**
     * Computed once when the object is built, treating expireTime as seconds; for example, an exp
     * of 300 becomes 300000. An absent exp gives 0.
     */
    val expireTimeMillis: Long = expireTime * 1000

    fun getBaseUrlOrDefault(): String {
        // Treats null, empty and whitespace-only values the same. This matters because parsing
        // stores an absent baseUrl as an empty string, which still falls back to the server
        // constant.
        val baseUrl = baseUrl?.takeIf { it.isNotBlank() }
        return baseUrl ?: ServerConfig.GFP_SERVER_URL
    }

    /**
     * Returns 0 because no fields hold file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly, since a Parcel has no field names.
     * Adding, removing or reordering one field without changing the other shifts every read after
     * it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adm)
        // Each nullable child object is preceded by an int flag: 0 means absent and nothing
        // follows, and 1 means the object's own parcel data comes next.
        if (responseSize == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            responseSize.writeToParcel(parcel, flags)
        }
        // Lists and the map are written with their count first, so the reader knows how many
        // entries to read back.
        parcel.writeInt(requestSizes.size)
        requestSizes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(sdkRequestInfo.size)
        sdkRequestInfo.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeLong(timeout)
        parcel.writeString(template)
        parcel.writeString(bidPrice)
        if (nativeData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            nativeData.writeToParcel(parcel, flags)
        }
        if (adStyle == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            adStyle.writeToParcel(parcel, flags)
        }
        if (adChoice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            adChoice.writeToParcel(parcel, flags)
        }
        // The raw seconds value is written, not expireTimeMillis. The reader passes it back
        // through the constructor, which recomputes the milliseconds.
        parcel.writeLong(expireTime)
        parcel.writeString(baseUrl)
        parcel.writeLong(videoLoadTimeout)
        if (rewardedInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            rewardedInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(creativeId)
        // Slots are written with this same method, so nested entries are written depth-first
        // inside the parent's data.
        parcel.writeInt(slots.size)
        slots.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * The companion is also the JsonParser for this type, so it can be passed wherever that
     * interface is expected.
     */
    companion object Companion : JsonParser<AdInfo> {

        @JvmField
        val CREATOR: Parcelable.Creator<AdInfo> =
            object : Parcelable.Creator<AdInfo> {
                // The suppression covers the cast of the nullable-typed LinkedHashMap to
                // Map<String, String> below.
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel) = AdInfo(
                    adm = parcel.readString()!!,
                    responseSize = if (parcel.readInt() == 0) null else AdSize.CREATOR.createFromParcel(
                        parcel
                    ),
                    requestSizes = MutableList(parcel.readInt()) {
                        AdSize.CREATOR.createFromParcel(parcel)
                    },
                    // Key/value pairs are read back in the order they were written
                    sdkRequestInfo = parcel.readInt().let { size ->
                        LinkedHashMap<String?, String?>(size).apply {
                            // The key is read before the value on each pass, which matches the
                            // write order of key then value.
                            repeat(size) { put(parcel.readString(), parcel.readString()) }
                        } as Map<String, String>
                    },
                    timeout = parcel.readLong(),
                    template = parcel.readString()!!,
                    bidPrice = parcel.readString()!!,
                    nativeData = if (parcel.readInt() == 0) null else NativeData.CREATOR.createFromParcel(
                        parcel
                    ),
                    adStyle = if (parcel.readInt() == 0) null else AdStyle.CREATOR.createFromParcel(
                        parcel
                    ),
                    adChoice = if (parcel.readInt() == 0) null else AdChoice.CREATOR.createFromParcel(
                        parcel
                    ),
                    expireTime = parcel.readLong(),
                    baseUrl = parcel.readString(),
                    videoLoadTimeout = parcel.readLong(),
                    rewardedInfo = if (parcel.readInt() == 0) null else RewardedInfo.CREATOR.createFromParcel(
                        parcel
                    ),
                    creativeId = parcel.readString()!!,
                    slots = MutableList(parcel.readInt()) {
                        // This is the recursive counterpart of the slots loop in writeToParcel and
                        // rebuilds each child entry before the parent is built.
                        AdInfo.CREATOR.createFromParcel(parcel)
                    }
                )

                // Returns an array of nulls that the Parcelable framework fills in.
                override fun newArray(size: Int) =
                    arrayOfNulls<AdInfo>(size)
            }

        /**
         * These are the JSON keys shared by both parsers. Some keys differ from their property
         * names, such as adchoice, exp and crid.
         */
        const val NATIVE_DATA_KEY = "nativeData"
        const val AD_STYLE_KEY = "adStyle"
        const val AD_CHOICE_KEY = "adchoice"
        const val EXP_KEY = "exp"
        const val BASE_URL_KEY = "baseUrl"
        const val VIDEO_LOAD_TIMEOUT_KEY = "videoLoadTimeout"
        const val REWARDED_INFO_KEY = "rewardedInfo"
        const val CRID_KEY = "crid"
        const val SLOTS_KEY = "slots"
        const val ADM_KEY = "adm"
        const val RESPONSE_SIZE_KEY = "responseSize"
        const val REQUEST_SIZES_KEY = "requestSizes"
        const val SDK_REQUEST_INFO_KEY = "sdkRequestInfo"
        const val TIMEOUT_KEY = "timeout"
        const val TEMPLATE_KEY = "template"
        const val BID_PRICE_KEY = "bidPrice"

        @JvmStatic
        override fun parse(jsonObject: JSONObject?): AdInfo? {
            // A null object gives null without trying to parse.
            return if (jsonObject != null) {
                // Any exception thrown while parsing turns the whole entry into null, so one bad
                // field drops the entire ad, including its slots.
                runCatching {
                    // Native data is parsed first so that its link can be handed to each slot
                    // below.
                    val nativeData = NativeData.parse(jsonObject.optJSONObject(NATIVE_DATA_KEY))
                    AdInfo(
                        adm = jsonObject.optString(ADM_KEY),
                        responseSize = AdSize.parse(jsonObject.optJSONObject(RESPONSE_SIZE_KEY)),
                        requestSizes = jsonObject.optJSONArray(REQUEST_SIZES_KEY).parseObjectList { AdSize.parse(it) },
                        sdkRequestInfo = jsonObject.optJSONObject(SDK_REQUEST_INFO_KEY).parseStringMap(),
                        timeout = jsonObject.optLong(TIMEOUT_KEY),
                        template = jsonObject.optString(TEMPLATE_KEY),
                        bidPrice = jsonObject.optString(BID_PRICE_KEY),
                        nativeData = nativeData,
                        adStyle = AdStyle.parse(jsonObject.optJSONObject(AD_STYLE_KEY)),
                        adChoice = AdChoice.parse(jsonObject.optJSONObject(AD_CHOICE_KEY)),
                        expireTime = jsonObject.optLong(EXP_KEY),
                        baseUrl = jsonObject.optString(BASE_URL_KEY),
                        videoLoadTimeout = jsonObject.optLong(VIDEO_LOAD_TIMEOUT_KEY),
                        rewardedInfo = RewardedInfo.parse(jsonObject.optJSONObject(REWARDED_INFO_KEY)),
                        creativeId = jsonObject.optString(CRID_KEY),
                        slots = jsonObject.optJSONArray(SLOTS_KEY).parseObjectList { AdInfo.parseWithLink(it, nativeData?.link) },
                    )
                }.getOrNull()
            } else null
        }

        /**
         * Used for nested slots. It differs from parse in two ways: the native data is built with
         * the inherited link, and child slots receive that same inherited link, not one from this
         * entry's own native data. As a result, the top-level link reaches every nesting level.
         */
        @JvmStatic
        fun parseWithLink(jsonObject: JSONObject?, link: NativeData.Link?): AdInfo? {
            return if (jsonObject != null) {
                runCatching {
                    val nativeData = NativeData.parseWithLink(
                        jsonObject.optJSONObject(NATIVE_DATA_KEY),
                        link
                    )
                    AdInfo(
                        adm = jsonObject.optString(ADM_KEY),
                        responseSize = AdSize.parse(jsonObject.optJSONObject(RESPONSE_SIZE_KEY)),
                        requestSizes = jsonObject.optJSONArray(REQUEST_SIZES_KEY).parseObjectList { AdSize.parse(it) },
                        sdkRequestInfo = jsonObject.optJSONObject(SDK_REQUEST_INFO_KEY).parseStringMap(),
                        timeout = jsonObject.optLong(TIMEOUT_KEY),
                        template = jsonObject.optString(TEMPLATE_KEY),
                        bidPrice = jsonObject.optString(BID_PRICE_KEY),
                        nativeData = nativeData,
                        adStyle = AdStyle.parse(jsonObject.optJSONObject(AD_STYLE_KEY)),
                        adChoice = AdChoice.parse(jsonObject.optJSONObject(AD_CHOICE_KEY)),
                        expireTime = jsonObject.optLong(EXP_KEY),
                        baseUrl = jsonObject.optString(BASE_URL_KEY),
                        videoLoadTimeout = jsonObject.optLong(VIDEO_LOAD_TIMEOUT_KEY),
                        rewardedInfo = RewardedInfo.parse(jsonObject.optJSONObject(REWARDED_INFO_KEY)),
                        creativeId = jsonObject.optString(CRID_KEY),
                        slots = jsonObject.optJSONArray(SLOTS_KEY).parseObjectList { AdInfo.parseWithLink(it, link) },
                    )
                }.getOrNull()
            } else null
        }
    }
}

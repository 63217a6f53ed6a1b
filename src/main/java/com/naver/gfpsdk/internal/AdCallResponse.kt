/*
 * Holds one ad call's result, which comes either from a JSON object through the companion parse or
 * from a Parcel through AdCallResponseCreator, and writeToParcel writes it back out. The Parcel
 * layout is purely positional, so writeToParcel and createFromParcel must handle the eleven fields
 * in the same order. A 0/1 presence int goes ahead of each nullable Head, EventTracking and
 * SdkConfig, and a count goes ahead of the ads. Adding or reordering a field means changing both
 * methods together.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

data class AdCallResponse(
    val requestId: String,
    val head: Head?,
    val eventTracking: EventTracking?,
    val adUnit: String,
    val ads: List<Ad>,
    val randomNumber: Int,
    val adDuplicationKeys: List<String>,
    val advertiserDomains: List<String>,
    val videoSkipMin: Int,
    val videoSkipAfter: Int,
    val config: SdkConfig?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        // Nullable parcelables are prefixed with a presence flag.
        if (head == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            head.writeToParcel(parcel, flags)
        }
        if (eventTracking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eventTracking.writeToParcel(parcel, flags)
        }
        parcel.writeString(adUnit)
        // The ad count goes first so the reader knows how many Ad entries follow; an empty list
        // writes just 0 and nothing after it.
        parcel.writeInt(ads.size)
        for (ad in ads) {
            ad.writeToParcel(parcel, flags)
        }
        parcel.writeInt(randomNumber)
        // writeStringList records its own length, so createStringArrayList can read each list back
        // without a separate count here.
        parcel.writeStringList(adDuplicationKeys)
        parcel.writeStringList(advertiserDomains)
        parcel.writeInt(videoSkipMin)
        parcel.writeInt(videoSkipAfter)
        if (config == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            config.writeToParcel(parcel, flags)
        }
    }

    companion object : JsonParser<AdCallResponse> {
        const val KEY_REQUEST_ID = "requestId"
        const val KEY_HEAD = "head"
        const val KEY_EVENT_TRACKING = "eventTracking"
        const val KEY_AD_UNIT = "adUnit"
        const val KEY_ADS = "ads"
        const val KEY_RANDOM_NUMBER = "randomNumber"
        const val KEY_AD_DUPLICATION_KEYS = "adDuplicationKeys"
        const val KEY_ADVERTISER_DOMAINS = "advertiserDomains"
        const val KEY_VIDEO_SKIP_MIN = "videoSkipMin"
        const val KEY_VIDEO_SKIP_AFTER = "videoSkipAfter"
        const val KEY_CONFIG = "config"

        @JvmField
        val CREATOR: Parcelable.Creator<AdCallResponse> = AdCallResponseCreator()

        @JvmStatic
        override fun parse(jsonObject: JSONObject?): AdCallResponse? {
            return jsonObject?.let {
                runCatching {
                    AdCallResponse(
                        requestId = it.optString(KEY_REQUEST_ID),
                        head = Head.fromJson(it.optJSONObject(KEY_HEAD)),
                        eventTracking = EventTracking.fromJson(it.optJSONObject(KEY_EVENT_TRACKING)),
                        adUnit = it.optString(KEY_AD_UNIT),
                        ads = it.optJSONArray(KEY_ADS).parseObjectList { adObject -> Ad.fromJson(adObject) },
                        randomNumber = it.optInt(KEY_RANDOM_NUMBER),
                        adDuplicationKeys = it.optJSONArray(KEY_AD_DUPLICATION_KEYS).parseStringList(),
                        advertiserDomains = it.optJSONArray(KEY_ADVERTISER_DOMAINS).parseStringList(),
                        videoSkipMin = it.optInt(KEY_VIDEO_SKIP_MIN),
                        videoSkipAfter = it.optInt(KEY_VIDEO_SKIP_AFTER),
                        config = SdkConfig.fromJson(it.optJSONObject(KEY_CONFIG))
                    )
                }.getOrNull()
            }
        }
    }

    class AdCallResponseCreator : Parcelable.Creator<AdCallResponse> {
        override fun createFromParcel(parcel: Parcel): AdCallResponse {
            // Reads must follow writeToParcel's order exactly. The !! holds for parcels written by
            // writeToParcel, since requestId and adUnit are non-null properties.
            val requestId = parcel.readString()!!
            val head = if (parcel.readInt() == 0) null else Head.CREATOR.createFromParcel(parcel)
            val eventTracking = if (parcel.readInt() == 0) null else EventTracking.CREATOR.createFromParcel(parcel)
            val adUnit = parcel.readString()!!
            val adCount = parcel.readInt()
            // Sized from the count written ahead of the elements. For example, a count of 3 reads
            // exactly three Ad entries.
            val ads = ArrayList<Ad>(adCount)
            repeat(adCount) {
                ads.add(Ad.CREATOR.createFromParcel(parcel))
            }
            val randomNumber = parcel.readInt()
            val adDuplicationKeys = parcel.createStringArrayList()!!
            val advertiserDomains = parcel.createStringArrayList()!!
            val videoSkipMin = parcel.readInt()
            val videoSkipAfter = parcel.readInt()
            // This is the same presence flag as for head and eventTracking, tested the other way
            // round: any non-zero value means an SdkConfig follows.
            val config = if (parcel.readInt() != 0) SdkConfig.CREATOR.createFromParcel(parcel) else null
            return AdCallResponse(
                requestId,
                head,
                eventTracking,
                adUnit,
                ads,
                randomNumber,
                adDuplicationKeys,
                advertiserDomains,
                videoSkipMin,
                videoSkipAfter,
                config
            )
        }

        /**
         * The framework uses this to allocate typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<AdCallResponse?> {
            return arrayOfNulls(size)
        }
    }
}

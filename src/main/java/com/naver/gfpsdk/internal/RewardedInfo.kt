/*
 * Holds three reward settings for an ad, parsed from a JSON object or restored from a Parcel. The
 * parcel layout is a Long followed by two Ints, written and read in the same order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

data class RewardedInfo(
    val rewardGrantSec: Long,
    val showCloseButton: Int,
    val preventLeave: Int,
) : Parcelable {
    /**
     * Zero means the parcelled content flags no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The order here, Long then two Ints, must match the reads in CREATOR exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(rewardGrantSec)
        out.writeInt(showCloseButton)
        out.writeInt(preventLeave)
    }

    companion object : JsonParser<RewardedInfo> {
        /**
         * The JSON key rewardGrant fills rewardGrantSec; the other two keys match their field
         * names.
         */
        const val KEY_REWARD_GRANT = "rewardGrant"
        const val KEY_SHOW_CLOSE_BUTTON = "showCloseButton"
        const val KEY_PREVENT_LEAVE = "preventLeave"

        @JvmField
        val CREATOR = object : Parcelable.Creator<RewardedInfo> {
            override fun createFromParcel(parcel: Parcel): RewardedInfo = RewardedInfo(
                // rewardGrantSec
                parcel.readLong(),
                // showCloseButton
                parcel.readInt(),
                // preventLeave
                parcel.readInt(),
            )

            override fun newArray(size: Int): Array<RewardedInfo?> = arrayOfNulls(size)
        }

        /**
         * @param jsonObject JSONObject of RewardedInfo
         * @return instance of RewardedInfo with its data or null
         */
        @JvmStatic
        override fun parse(jsonObject: JSONObject?): RewardedInfo? {
            if (jsonObject == null) {
                return null
            }

            // optLong and optInt return 0 when a key is missing or its value cannot be converted,
            // so an empty object yields an instance with all zeros, not null. runCatching still
            // turns any thrown exception into null.
            return runCatching {
                RewardedInfo(
                    rewardGrantSec = jsonObject.optLong(KEY_REWARD_GRANT),
                    showCloseButton = jsonObject.optInt(KEY_SHOW_CLOSE_BUTTON, 0),
                    preventLeave = jsonObject.optInt(KEY_PREVENT_LEAVE, 0),
                )
            }.getOrNull()
        }
    }
}

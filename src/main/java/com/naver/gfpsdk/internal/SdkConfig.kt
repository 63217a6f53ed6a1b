/*
 * Holds SDK configuration built either from JSON through the companion's parse or from a Parcel
 * through CREATOR, and writes itself back to a Parcel. The parcel layout is a fixed sequence: the
 * init timestamp, a presence flag then the viewable impression config, the ad choice int, and a
 * presence flag then the auto-play config. writeToParcel and createFromParcel must keep this order
 * identical. The nested configs handle their own parcel and JSON parts.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

data class SdkConfig(
    val sdkInitLastUpdateMillis: Long,
    val viewableImpConfig: ViewableImpConfig?,
    val adChoice: Int,
    val autoPlayConfig: AutoPlayConfig?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(sdkInitLastUpdateMillis)
        // A 0/1 presence marker goes before each nullable nested config so the reader knows
        // whether there is a config to decode.
        if (viewableImpConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            viewableImpConfig.writeToParcel(parcel, flags)
        }
        parcel.writeInt(adChoice)
        if (autoPlayConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            autoPlayConfig.writeToParcel(parcel, flags)
        }
    }

    override fun toString(): String {
        return "Config(" +
            "sdkInitLastUpdateMillis=$sdkInitLastUpdateMillis, " +
            "viewableImpConfig=$viewableImpConfig, " +
            "adChoice=$adChoice, " +
            "autoPlayConfig=$autoPlayConfig)"
    }

    companion object : JsonParser<SdkConfig?> {
        @JvmField
        val CREATOR: Parcelable.Creator<SdkConfig> = object : Parcelable.Creator<SdkConfig> {
            override fun createFromParcel(parcel: Parcel): SdkConfig {
                // Reads fields in the same order writeToParcel wrote them; a nonzero flag means
                // the nested config follows.
                return SdkConfig(
                    sdkInitLastUpdateMillis = parcel.readLong(),
                    viewableImpConfig = if (parcel.readInt() == 0) {
                        null
                    } else {
                        ViewableImpConfig.CREATOR.createFromParcel(parcel)
                    },
                    adChoice = parcel.readInt(),
                    autoPlayConfig = if (parcel.readInt() == 0) {
                        null
                    } else {
                        AutoPlayConfig.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<SdkConfig?> {
                return arrayOfNulls(size)
            }
        }
        const val KEY_SDK_INIT_LAST_UPDATE_MILLIS = "sdkInitLastUpdateMillis"
        const val KEY_IMP = "imp"
        const val KEY_AD_CHOICE = "adChoice"
        const val KEY_AUTO_PLAY = "autoPlay"

        /**
         * Missing keys give 0 for the timestamp and -1 for adChoice. Any exception while building,
         * including one from the nested fromJson calls, is turned into null instead of being
         * thrown.
         */
        override fun parse(jsonObject: JSONObject?): SdkConfig? {
            jsonObject ?: return null
            return runCatching {
                SdkConfig(
                    sdkInitLastUpdateMillis = jsonObject.optLong(KEY_SDK_INIT_LAST_UPDATE_MILLIS),
                    viewableImpConfig = ViewableImpConfig.fromJson(jsonObject.optJSONObject(KEY_IMP)),
                    adChoice = jsonObject.optInt(KEY_AD_CHOICE, -1),
                    autoPlayConfig = AutoPlayConfig.fromJson(jsonObject.optJSONObject(KEY_AUTO_PLAY)),
                )
            }.getOrNull()
        }
    }
}

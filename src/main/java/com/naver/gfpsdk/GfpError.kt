/*
 * Carries an ad error code, sub-code, message and load result, and exposes them as JSON that
 * toString also uses. It parcels the two enums by name so the creator can restore them with
 * valueOf. The companion invoke lets callers omit the message and result, and it falls back to the
 * code's own message and ERROR.
 */
package com.naver.gfpsdk

import ad.mediation.AdErrorCode
import ad.mediation.AdLoadResult
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class GfpError(
    val errorType: AdErrorCode,
    val errorSubCode: String,
    val errorMessage: String,
    val stat: AdLoadResult
) : Parcelable {
    /**
     * This value is not written to the parcel; it is derived again from errorType when the object
     * is restored.
     */
    val errorCode = errorType.code

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GfpError> = GfpErrorCreator()

        @JvmStatic
        @JvmOverloads
        operator fun invoke(
            errorType: AdErrorCode,
            errorSubType: String,
            errorMessage: String? = null,
            stat: AdLoadResult? = null
        ): GfpError {
            return GfpError(errorType, errorSubType, errorMessage ?: errorType.message,
                stat ?: AdLoadResult.ERROR
            )
        }
    }

    fun toJson(): JSONObject = JSONObject().apply {
        put("errorCode", errorCode)
        put("errorSubCode", errorSubCode)
        put("errorMessage", errorMessage)
        put("stat",stat)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(errorType.name)
        dest.writeString(errorSubCode)
        dest.writeString(errorMessage)
        dest.writeString(stat.name)
    }

    private class GfpErrorCreator : Parcelable.Creator<GfpError> {
        override fun createFromParcel(source: Parcel): GfpError = GfpError(
            AdErrorCode.valueOf(source.readString()!!),
            source.readString()!!,
            source.readString()!!,
            AdLoadResult.valueOf(source.readString()!!),

        )
        override fun newArray(size: Int): Array<GfpError?> = arrayOfNulls(size)
    }

    /**
     * If building or formatting the JSON throws, the fixed fallback text is returned instead.
     */
    override fun toString(): String = runCatching {
        toJson().toString(2)
    }.getOrDefault("Error forming toString output.")
}

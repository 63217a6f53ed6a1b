/*
 * Wraps a response body string in a Parcelable data class so it can pass through an Android
 * Parcel, writing and reading its single field.
 */
package com.naver.ads.network

import android.os.Parcel
import android.os.Parcelable

/**
 * Default response.
 */
data class DefaultResponse(
    /**
     * Body in string.
     */
    val rawBody: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rawBody)
    }

    companion object CREATOR : Parcelable.Creator<DefaultResponse> {
        override fun createFromParcel(parcel: Parcel): DefaultResponse {
            // The !! throws if a null string was read here, so rawBody is never null.
            return DefaultResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DefaultResponse?> {
            return arrayOfNulls(size)
        }
    }
}

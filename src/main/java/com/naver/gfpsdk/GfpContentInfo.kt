/*
 * Holds a content source's type, sub-type and id. It parcels them as three strings in that order
 * and renders them as a query fragment.
 */
package com.naver.gfpsdk

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class GfpContentInfo internal constructor(
    val sourceType: String,
    val sourceSubType: String,
    val sourceId: String,
) : Parcelable {

    /**
     * Each value is URI-encoded so a comma or colon inside it cannot break the format, for example
     * a type of "a,b" becomes "st:a%2Cb".
     */
    internal fun toQueryString() =
        "st:${Uri.encode(sourceType)},sst:${Uri.encode(sourceSubType)},si:${Uri.encode(sourceId)}"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sourceType)
        dest.writeString(sourceSubType)
        dest.writeString(sourceId)
    }

    class GfpContentInfoCreator : Parcelable.Creator<GfpContentInfo> {
        /**
         * Reads the strings back in write order, and a null string makes the assertion throw.
         */
        override fun createFromParcel(source: Parcel) = GfpContentInfo(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<GfpContentInfo>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GfpContentInfo> = GfpContentInfoCreator()

        const val SOURCE_TYPE_KEY = "st"
        const val SOURCE_SUB_TYPE_KEY = "sst"
        const val SOURCE_ID_KEY = "si"

    }

}

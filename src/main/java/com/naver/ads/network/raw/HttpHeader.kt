/*
 * Holds one HTTP header name with an optional, mutable value and makes it Parcelable. The name is
 * written first, then the value, and they are read back in that order.
 */
package com.naver.ads.network.raw

import android.os.Parcel
import android.os.Parcelable

data class HttpHeader(
    val name: String,
    var value: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<HttpHeader> {
        override fun createFromParcel(parcel: Parcel): HttpHeader {
            // Only name is forced non-null with !!, so value may come back null.
            return HttpHeader(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<HttpHeader?> {
            return arrayOfNulls(size)
        }
    }
}

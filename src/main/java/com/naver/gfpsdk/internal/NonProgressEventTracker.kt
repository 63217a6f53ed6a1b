/*
 * Wraps a tracking URI as a parcelable BaseAdSource and exposes its one-time flag, fired state and
 * path suffix through the base type's isReady, isAvailable and adType. setActive is the only way
 * the fired flag changes after construction, and that state is carried through the Parcel along
 * with the other fields.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

data class NonProgressEventTracker(
    override val uri: String,
    private val oneTime: Boolean,
    private var fired: Boolean = false,
    private val postfixPath: String = ""
) : BaseAdSource(), Parcelable {

    override val isAvailable: Boolean get() = fired

    /**
     * This changes a data class constructor property, so equals and hashCode of the same instance
     * change along with it.
     */
    override fun setActive(active: Boolean) {
        this.fired = active
    }

    override val isReady: Boolean get() = oneTime
    override val adType: String get() = postfixPath

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
        // Booleans are written as ints, 1 for true and 0 for false, and the creator treats any
        // non-zero int as true.
        parcel.writeInt(if (oneTime) 1 else 0)
        parcel.writeInt(if (fired) 1 else 0)
        parcel.writeString(postfixPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NonProgressEventTracker> {
            override fun createFromParcel(parcel: Parcel): NonProgressEventTracker {
                return NonProgressEventTracker(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NonProgressEventTracker?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * A parcelable ad-source record whose BaseAdSource members are backed directly by its constructor
 * fields: fired answers isAvailable and is changed by setActive, oneTime answers isReady, and
 * postfixPath answers adType. All five fields, including offset, are written to and read back from
 * a Parcel in one fixed order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

data class ProgressEventTracker(

    override val uri: String,

    private val oneTime: Boolean,

    private val offset: Long,

    private var fired: Boolean,

    private var postfixPath: String

) : BaseAdSource(), Parcelable {

    override fun setActive(active: Boolean) {
        fired = active
    }

    override val isAvailable: Boolean get() = fired

    override val isReady: Boolean get() = oneTime

    override val adType: String get() = postfixPath

    override fun describeContents() = 0

    /**
     * Booleans travel as 1 or 0 ints; the creator treats any nonzero int as true, so this write
     * order must match its reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uri)
        dest.writeInt(if (oneTime) 1 else 0)
        dest.writeLong(offset)
        dest.writeInt(if (fired) 1 else 0)
        dest.writeString(postfixPath)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressEventTracker> = ProgressEventTrackerCreator()
    }

    class ProgressEventTrackerCreator : Parcelable.Creator<ProgressEventTracker> {
        override fun createFromParcel(parcel: Parcel): ProgressEventTracker {

            return ProgressEventTracker(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProgressEventTracker?> {
            return arrayOfNulls(size)
        }
    }
}

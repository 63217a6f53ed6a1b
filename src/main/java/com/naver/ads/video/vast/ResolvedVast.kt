/*
 * Bundles a list of resolved ads, error URL templates and a nullable version into a Parcelable.
 * writeToParcel and the private creator must keep the same order: ad count, each ad, the string
 * list, then the version.
 */
package com.naver.ads.video.vast

import android.os.Parcel
import android.os.Parcelable

data class ResolvedVast(
    val resolvedAds: List<ResolvedAd>,
    val errorUrlTemplates: List<String>,
    val version: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many ads to read, for example 3
        // followed by three parcelables.
        dest.writeInt(resolvedAds.size)
        resolvedAds.forEach { dest.writeParcelable(it, flags) }
        dest.writeStringList(errorUrlTemplates)
        dest.writeString(version)
    }

    private class ResolvedVastCreator : Parcelable.Creator<ResolvedVast> {
        override fun createFromParcel(source: Parcel): ResolvedVast {
            val size = source.readInt()
            return ResolvedVast(
                ArrayList<ResolvedAd>(
                    size
                ).also { list ->
                    repeat(size) {
                        // Uses ResolvedVast's class loader, and the non-null assertion throws if a
                        // null ad is read back.
                        list.add(source.readParcelable<ResolvedAd>(ResolvedVast::class.java.classLoader)!!)
                    }
                },
                source.createStringArrayList()!!,
                source.readString(),
            )
        }

        override fun newArray(size: Int): Array<ResolvedVast?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedVast> = ResolvedVastCreator()
    }
}

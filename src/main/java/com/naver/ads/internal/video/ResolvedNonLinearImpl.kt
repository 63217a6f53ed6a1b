/*
 * Holds a fully resolved non-linear ad creative and lets it travel through an Android Parcel.
 * writeToParcel writes the fields in one fixed order, and ParcelCreator.createFromParcel reads
 * them back in that same order, so any field added, removed or reordered on one side must be
 * changed on the other too. A nullable Int or Boolean is written as a presence flag followed by
 * its value. A list of parcelables is written as a count followed by each element, and string
 * lists use Parcel's own string-list format. The static CREATOR exposes the creator to the
 * platform.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedNonLinear
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.StaticResource
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId

/**
 * As a data class, equality and copy cover every constructor property, including the four fields
 * that are not part of ResolvedNonLinear.
 */
internal data class ResolvedNonLinearImpl(
    override val id: String?,
    override val adId: String?,
    override val sequence: Int?,
    override val apiFramework: String?,
    override val universalAdIds: List<UniversalAdId>,
    override val creativeExtensions: List<Extension>,
    override val trackingEvents: List<Tracking>,
    override val clickThroughUrlTemplate: String?,
    override val clickTrackingUrlTemplates: List<String>,
    override val customClickUrlTemplates: List<String>,
    override val width: Int?,
    override val height: Int?,
    val expandedWidth: Int?,
    val expandedHeight: Int?,
    val scalable: Boolean?,
    val maintainAspectRatio: Boolean?,
    val minSuggestedDuration: Long,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
) : ResolvedNonLinear {

    /**
     * Returns 0, so no content-description flags are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the wire format that createFromParcel depends on, one write per
     * read.
     */
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(id)
        out.writeString(adId)
        // Nullable values are prefixed with a 0/1 presence flag
        if (sequence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sequence)
        }
        out.writeString(apiFramework)

        // The count comes first so the reader can size List(count) before reading elements. An
        // empty list writes only 0, and two entries write 2 and then two parcelables.
        out.writeInt(universalAdIds.size)
        universalAdIds.forEach { out.writeParcelable(it, flags) }

        out.writeInt(creativeExtensions.size)
        creativeExtensions.forEach { out.writeParcelable(it, flags) }

        out.writeInt(trackingEvents.size)
        trackingEvents.forEach { out.writeParcelable(it, flags) }

        out.writeString(clickThroughUrlTemplate)
        out.writeStringList(clickTrackingUrlTemplates)
        out.writeStringList(customClickUrlTemplates)
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(width)
        }
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height)
        }
        if (expandedWidth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expandedWidth)
        }
        if (expandedHeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expandedHeight)
        }
        // Parcel ints carry the booleans after their presence flag: null becomes [0], true becomes
        // [1, 1] and false becomes [1, 0].
        if (scalable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (scalable) 1 else 0)
        }
        if (maintainAspectRatio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (maintainAspectRatio) 1 else 0)
        }
        // This duration is non-nullable, so it is written directly with no presence flag, and the
        // reader takes it with a single readLong.
        out.writeLong(minSuggestedDuration)

        out.writeInt(staticResources.size)
        staticResources.forEach { out.writeParcelable(it, flags) }

        out.writeStringList(iFrameResources)
        out.writeStringList(htmlResources)
    }

    /**
     * Rebuilds an instance by consuming the Parcel sequentially. It is only correct when it reads
     * a stream produced by writeToParcel.
     */
    internal class ParcelCreator : Parcelable.Creator<ResolvedNonLinearImpl> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ResolvedNonLinearImpl {
            // Named arguments are evaluated in source order, so reads happen in write order. For a
            // nullable Int, the first readInt is the flag: [1, 5] gives 5, while [0] gives null
            // and consumes only one int.
            return ResolvedNonLinearImpl(
                id = parcel.readString(),
                adId = parcel.readString(),
                sequence = if (parcel.readInt() == 0) null else parcel.readInt(),
                apiFramework = parcel.readString(),
                universalAdIds = List(parcel.readInt()) {
                    // List(n) calls this lambda n times in order, using this class's class loader.
                    // The unchecked cast is needed because readParcelable returns nullable
                    // elements.
                    parcel.readParcelable<UniversalAdId>(
                        ResolvedNonLinearImpl::class.java.classLoader,
                    )
                } as List<UniversalAdId>,
                creativeExtensions = List(parcel.readInt()) {
                    parcel.readParcelable<Extension>(
                        ResolvedNonLinearImpl::class.java.classLoader,
                    )
                } as List<Extension>,
                trackingEvents = List(parcel.readInt()) {
                    parcel.readParcelable<Tracking>(
                        ResolvedNonLinearImpl::class.java.classLoader,
                    )
                } as List<Tracking>,
                clickThroughUrlTemplate = parcel.readString(),
                clickTrackingUrlTemplates = parcel.createStringArrayList() as List<String>,
                customClickUrlTemplates = parcel.createStringArrayList() as List<String>,
                width = if (parcel.readInt() == 0) null else parcel.readInt(),
                height = if (parcel.readInt() == 0) null else parcel.readInt(),
                expandedWidth = if (parcel.readInt() == 0) null else parcel.readInt(),
                expandedHeight = if (parcel.readInt() == 0) null else parcel.readInt(),
                scalable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                maintainAspectRatio = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                minSuggestedDuration = parcel.readLong(),
                staticResources = List(parcel.readInt()) {
                    parcel.readParcelable<StaticResource>(
                        ResolvedNonLinearImpl::class.java.classLoader,
                    )
                } as List<StaticResource>,
                iFrameResources = parcel.createStringArrayList() as List<String>,
                htmlResources = parcel.createStringArrayList() as List<String>,
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the platform fills when it
         * unparcels arrays.
         */
        override fun newArray(size: Int): Array<ResolvedNonLinearImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedNonLinearImpl> = ParcelCreator()
    }
}

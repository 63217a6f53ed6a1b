/*
 * Holds a resolved VAST linear creative as an immutable value and carries it across Android
 * Parcels. A secondary constructor clones another ResolvedLinear but swaps in a new media file
 * list. writeToParcel and CREATOR.createFromParcel must stay exact mirrors. Both sides handle
 * fields in the same order, mark the nullable Int with a presence flag, and write each Parcelable
 * list as a size followed by its elements. Adding, removing or reordering a property means
 * changing the constructor, the writer and the reader together, or every later read will be
 * shifted.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedIcon
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.raw.ClosedCaptionFile
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.Mezzanine
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId

data class ResolvedLinearImpl(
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
    override val duration: Long,
    override val skipOffset: Long,
    override val mediaFiles: List<MediaFile>,
    override val mezzanine: Mezzanine?,
    override val interactiveCreativeFile: InteractiveCreativeFile?,
    override val closedCaptionFiles: List<ClosedCaptionFile>,
    override val icons: List<ResolvedIcon>
) : ResolvedLinear {

    /**
     * Takes the other sixteen properties from linear as they are, so its lists are shared by
     * reference rather than copied, and only mediaFiles differs from the source.
     */
    constructor(linear: ResolvedLinear, newMediaFiles: List<MediaFile>) : this(
        id = linear.id,
        adId = linear.adId,
        sequence = linear.sequence,
        apiFramework = linear.apiFramework,
        universalAdIds = linear.universalAdIds,
        creativeExtensions = linear.creativeExtensions,
        trackingEvents = linear.trackingEvents,
        clickThroughUrlTemplate = linear.clickThroughUrlTemplate,
        clickTrackingUrlTemplates = linear.clickTrackingUrlTemplates,
        customClickUrlTemplates = linear.customClickUrlTemplates,
        duration = linear.duration,
        skipOffset = linear.skipOffset,
        mediaFiles = newMediaFiles,
        mezzanine = linear.mezzanine,
        interactiveCreativeFile = linear.interactiveCreativeFile,
        closedCaptionFiles = linear.closedCaptionFiles,
        icons = linear.icons
    )

    /**
     * Returns 0, so no CONTENTS_FILE_DESCRIPTOR bit is reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(adId)
        // Writes a 1 flag followed by the value, or a lone 0 when sequence is null; for example,
        // sequence 3 becomes the ints 1, 3, and null becomes just 0. The elvis branch runs only
        // for null because writeInt returns Unit, which is not null.
        sequence?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeString(apiFramework)
        // Each Parcelable list is written as its size and then its elements one by one, so the
        // reader can presize its ArrayList and loop exactly that many times; an empty list writes
        // only a 0.
        out.writeInt(universalAdIds.size)
        universalAdIds.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeInt(creativeExtensions.size)
        creativeExtensions.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeInt(trackingEvents.size)
        trackingEvents.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeString(clickThroughUrlTemplate)
        // writeStringList stores its own length, unlike the Parcelable lists, so the reader uses
        // createStringArrayList instead of a manual loop.
        out.writeStringList(clickTrackingUrlTemplates)
        out.writeStringList(customClickUrlTemplates)
        out.writeLong(duration)
        out.writeLong(skipOffset)
        out.writeInt(mediaFiles.size)
        mediaFiles.forEach {
            out.writeParcelable(it, flags)
        }
        // These two nullable fields go through writeParcelable directly, which records a null
        // marker when the value is absent.
        out.writeParcelable(mezzanine, flags)
        out.writeParcelable(interactiveCreativeFile, flags)
        out.writeInt(closedCaptionFiles.size)
        closedCaptionFiles.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeInt(icons.size)
        icons.forEach {
            out.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResolvedLinearImpl> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; any mismatch in order or
         * type misreads every later field.
         */
        override fun createFromParcel(parcel: Parcel): ResolvedLinearImpl {
            val id = parcel.readString()
            val adId = parcel.readString()
            // The flag is read first, and the second readInt runs only when the flag is nonzero,
            // so a null sequence consumes one int and a present one consumes two.
            val sequence = if (parcel.readInt() == 0) null else parcel.readInt()
            val apiFramework = parcel.readString()
            val universalAdIdsSize = parcel.readInt()
            val universalAdIds = ArrayList<UniversalAdId>(universalAdIdsSize)
            repeat(universalAdIdsSize) {
                // Elements are loaded with this class's ClassLoader, and the !! throws if an entry
                // comes back null, because the property lists hold only non-null items.
                universalAdIds.add(parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader)!!)
            }
            val creativeExtensionsSize = parcel.readInt()
            val creativeExtensions = ArrayList<Extension>(creativeExtensionsSize)
            repeat(creativeExtensionsSize) {
                creativeExtensions.add(parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader)!!)
            }
            val trackingEventsSize = parcel.readInt()
            val trackingEvents = ArrayList<Tracking>(trackingEventsSize)
            repeat(trackingEventsSize) {
                trackingEvents.add(parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader)!!)
            }
            val clickThroughUrlTemplate = parcel.readString()
            // The !! relies on the writer always storing a list, which holds because both template
            // properties are non-null; a parcel with a null list here would throw.
            val clickTrackingUrlTemplates = parcel.createStringArrayList()!!
            val customClickUrlTemplates = parcel.createStringArrayList()!!
            val duration = parcel.readLong()
            val skipOffset = parcel.readLong()
            val mediaFilesSize = parcel.readInt()
            val mediaFiles = ArrayList<MediaFile>(mediaFilesSize)
            repeat(mediaFilesSize) {
                mediaFiles.add(parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader)!!)
            }
            // No !! here, since these properties are nullable and a null written on the other side
            // reads back as null.
            val mezzanine = parcel.readParcelable<Mezzanine>(ResolvedLinearImpl::class.java.classLoader)
            val interactiveCreativeFile = parcel.readParcelable<InteractiveCreativeFile>(ResolvedLinearImpl::class.java.classLoader)
            val closedCaptionFilesSize = parcel.readInt()
            val closedCaptionFiles = ArrayList<ClosedCaptionFile>(closedCaptionFilesSize)
            repeat(closedCaptionFilesSize) {
                closedCaptionFiles.add(parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader)!!)
            }
            val iconsSize = parcel.readInt()
            val icons = ArrayList<ResolvedIcon>(iconsSize)
            repeat(iconsSize) {
                icons.add(parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader)!!)
            }
            // Fills the primary constructor by name, so the argument order here does not need to
            // match the read order above.
            return ResolvedLinearImpl(
                id = id,
                adId = adId,
                sequence = sequence,
                apiFramework = apiFramework,
                universalAdIds = universalAdIds,
                creativeExtensions = creativeExtensions,
                trackingEvents = trackingEvents,
                clickThroughUrlTemplate = clickThroughUrlTemplate,
                clickTrackingUrlTemplates = clickTrackingUrlTemplates,
                customClickUrlTemplates = customClickUrlTemplates,
                duration = duration,
                skipOffset = skipOffset,
                mediaFiles = mediaFiles,
                mezzanine = mezzanine,
                interactiveCreativeFile = interactiveCreativeFile,
                closedCaptionFiles = closedCaptionFiles,
                icons = icons
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for reading typed arrays.
         */
        override fun newArray(size: Int): Array<ResolvedLinearImpl?> {
            return arrayOfNulls(size)
        }
    }
}

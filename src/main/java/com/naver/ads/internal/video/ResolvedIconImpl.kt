/*
 * Holds an icon whose click, tracking and impression URL templates sit alongside its layout and
 * resource data, and lets it be passed as an Android Parcelable. writeToParcel emits the fields in
 * a fixed sequence, and ResolvedIconCreator.createFromParcel reads them back in exactly that
 * sequence. Any field added, removed or reordered must therefore change both methods together.
 * CREATOR exposes the creator under the name the Parcelable mechanism looks up.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedIcon
import com.naver.ads.video.vast.raw.StaticResource

data class ResolvedIconImpl(
    override val clickThroughUrlTemplate: String?,
    override val clickTrackingUrlTemplates: List<String>,
    override val customClickUrlTemplates: List<String>,
    override val impressionUrlTemplates: List<String>,
    override val program: String?,
    override val width: Int?,
    override val height: Int?,
    override val xPosition: String?,
    override val yPosition: String?,
    override val duration: Long,
    override val offset: Long,
    override val apiFramework: String?,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>
) : ResolvedIcon, Parcelable {
    class ResolvedIconCreator : Parcelable.Creator<ResolvedIconImpl> {
        /**
         * The suppression covers the unchecked cast of the nullable-element list to
         * List<StaticResource> when the result is built.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ResolvedIconImpl {
            val clickThroughUrlTemplate = parcel.readString()
            val clickTrackingUrlTemplates = parcel.createStringArrayList()
            val customClickUrlTemplates = parcel.createStringArrayList()
            val impressionUrlTemplates = parcel.createStringArrayList()
            // The string read here is the program value. The local name differs, but its position
            // matches the writeString(program) call.
            val type = parcel.readString()
            // Nullable ints use a presence flag. A 0 means null and nothing more is read; any
            // other flag means the next int is the value, mirroring writeToParcel.
            val width = parcel.run { if (readInt() == 0) null else readInt() }
            val height = parcel.run { if (readInt() == 0) null else readInt() }
            val xPosition = parcel.readString()
            val yPosition = parcel.readString()
            val duration = parcel.readLong()
            val offset = parcel.readLong()
            val apiFramework = parcel.readString()
            // Static resources are stored as a count followed by that many parcelables. Each one
            // is read with this class's loader so the concrete StaticResource class can be found.
            val size = parcel.readInt()
            val companionStaticResources = ArrayList<StaticResource?>(size)
            repeat(size) {
                val companionStaticResource =
                    parcel.readParcelable<StaticResource>(ResolvedIconImpl::class.java.classLoader)
                companionStaticResources.add(companionStaticResource)
            }
            // The non-null assertions rely on writeToParcel always writing these lists, since the
            // properties are non-null. createStringArrayList returns null only for a list that was
            // written as null.
            val iFrameResources = parcel.createStringArrayList()!!
            val htmlResources = parcel.createStringArrayList()!!
            return ResolvedIconImpl(
                clickThroughUrlTemplate = clickThroughUrlTemplate,
                clickTrackingUrlTemplates = clickTrackingUrlTemplates!!,
                customClickUrlTemplates = customClickUrlTemplates!!,
                impressionUrlTemplates = impressionUrlTemplates!!,
                program = type,
                width = width,
                height = height,
                xPosition = xPosition,
                yPosition = yPosition,
                duration = duration,
                offset = offset,
                apiFramework = apiFramework,
                staticResources = companionStaticResources as List<StaticResource>,
                iFrameResources = iFrameResources,
                htmlResources = htmlResources
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ResolvedIconImpl?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clickThroughUrlTemplate)
        dest.writeStringList(clickTrackingUrlTemplates)
        dest.writeStringList(customClickUrlTemplates)
        dest.writeStringList(impressionUrlTemplates)
        dest.writeString(program)
        // A width of 300 writes 1 then 300, while a null width writes only 0, which
        // createFromParcel reads back as null.
        width?.run { dest.writeInt(1); dest.writeInt(this) } ?: dest.writeInt(0)
        height?.run { dest.writeInt(1); dest.writeInt(this) } ?: dest.writeInt(0)
        dest.writeString(xPosition)
        dest.writeString(yPosition)
        dest.writeLong(duration)
        dest.writeLong(offset)
        dest.writeString(apiFramework)
        dest.writeInt(staticResources.size)
        // The same flags are passed on to each nested resource's writeParcelable.
        staticResources.forEach { dest.writeParcelable(it, flags) }
        dest.writeStringList(iFrameResources)
        dest.writeStringList(htmlResources)
    }

    /**
     * Zero declares that the written contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ResolvedIconImpl(clickThroughUrlTemplate=" + clickThroughUrlTemplate +
            ", clickTrackingUrlTemplates=" + clickTrackingUrlTemplates + ", customClickUrlTemplates=" +
            customClickUrlTemplates + ", impressionUrlTemplates=" + impressionUrlTemplates +
            ", program=" + program + ", width=" + width + ", height=" + height + ", xPosition=" +
            xPosition + ", yPosition=" + yPosition + ", duration=" + duration + ", offset=" +
            offset + ", apiFramework=" + apiFramework + ", staticResources=" + staticResources +
            ", iFrameResources=" + iFrameResources + ", htmlResources=" + htmlResources + ")"
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field on the class, which is where Android looks
         * for a Parcelable creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedIconImpl> = ResolvedIconCreator()
    }
}

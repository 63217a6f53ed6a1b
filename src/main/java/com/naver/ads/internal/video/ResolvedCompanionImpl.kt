/*
 * Holds everything needed to render one resolved companion ad and carries it across Android
 * Parcels. writeToParcel writes every field in a fixed order, and the Parcel constructor reads
 * them back in exactly that order when CREATOR.createFromParcel is called. Nullable scalars and
 * enums are stored as an int presence flag, followed by the value only when the flag is 1.
 * Parcelable lists are stored as an element count followed by each element, and enums are stored
 * by name. Adding, removing or reordering a field therefore has to be done identically on both
 * sides, or every later read is shifted.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedCompanion.RenderingMode
import com.naver.ads.video.vast.ResolvedCompanion.RequiredMode
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.StaticResource
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId

/**
 * Companion ad을 렌더링하기 위해 필요한 모든 정보들을 포함하는 데이터입니다.
 *
 * @property assetWidth iframe, html 또는 static 컨텐츠의 너비입니다.
 * @property assetHeight iframe, html 또는 static 컨텐츠의 높이입니다.
 * @property expandedWidth expandable companion의 확장 너비입니다.
 * @property expandedHeight expandable companion의 확장 높이입니다.
 * @property apiFramework resource에 접근하기 위한 api name입니다.
 * @property adSlotId optional하게 설정될 수 있는 ad slot id입니다.
 */
data class ResolvedCompanionImpl(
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
    override val required: RequiredMode?,
    override val width: Int,
    override val height: Int,
    val assetWidth: Int?,
    val assetHeight: Int?,
    val expandedWidth: Int?,
    val expandedHeight: Int?,
    val adSlotId: String?,
    override val renderingMode: RenderingMode,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    val xmlEncoded: Boolean?,
    val altText: String?,
) : ResolvedCompanion, Parcelable {
    // Parcelable lists are read as-is, so null entries are kept like the original creator did
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        kotlin.run {
            // This count is the size written before the elements in writeToParcel; it presizes the
            // list and bounds the loop. For example, two ids write 2 and then two parcelables, so
            // this loop reads exactly two.
            val count = parcel.readInt()
            ArrayList<UniversalAdId?>(count).apply {
                for (i in 0 until count) {
                    // The element class is loaded through this class's class loader.
                    // readParcelable may return null, which is why the list is built with a
                    // nullable element type and then cast.
                    add(parcel.readParcelable<UniversalAdId>(ResolvedCompanionImpl::class.java.classLoader))
                }
            }
        } as List<UniversalAdId>,
        kotlin.run {
            // Same count-then-elements layout as the id list, matching the creativeExtensions
            // block in writeToParcel.
            val count = parcel.readInt()
            ArrayList<Extension?>(count).apply {
                for (i in 0 until count) {
                    add(parcel.readParcelable<Extension>(ResolvedCompanionImpl::class.java.classLoader))
                }
            }
        } as List<Extension>,
        kotlin.run {
            // Same count-then-elements layout, matching the trackingEvents block in writeToParcel.
            val count = parcel.readInt()
            ArrayList<Tracking?>(count).apply {
                for (i in 0 until count) {
                    add(parcel.readParcelable<Tracking>(ResolvedCompanionImpl::class.java.classLoader))
                }
            }
        } as List<Tracking>,
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else RequiredMode.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        RenderingMode.valueOf(parcel.readString()!!),
        kotlin.run {
            // Same count-then-elements layout, matching the staticResources block in
            // writeToParcel.
            val count = parcel.readInt()
            ArrayList<StaticResource?>(count).apply {
                for (i in 0 until count) {
                    add(parcel.readParcelable<StaticResource>(ResolvedCompanionImpl::class.java.classLoader))
                }
            }
        } as List<StaticResource>,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    /**
     * Returns 0 because the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order of the Parcel constructor. Each nullable field costs
     * one extra int for its flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(adId)
        // Presence flag example: sequence 3 writes 1 and then 3, while null writes only 0. The
        // reader checks the flag before it reads the value.
        if (sequence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sequence)
        }
        parcel.writeString(apiFramework)
        parcel.writeInt(universalAdIds.size)
        for (adId in universalAdIds) {
            parcel.writeParcelable(adId, flags)
        }
        parcel.writeInt(creativeExtensions.size)
        for (extension in creativeExtensions) {
            parcel.writeParcelable(extension, flags)
        }
        parcel.writeInt(trackingEvents.size)
        for (tracking in trackingEvents) {
            parcel.writeParcelable(tracking, flags)
        }
        parcel.writeString(clickThroughUrlTemplate)
        // These lists are non-null properties, so the reader's createStringArrayList result is
        // asserted non-null.
        parcel.writeStringList(clickTrackingUrlTemplates)
        parcel.writeStringList(customClickUrlTemplates)
        if (required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its constant name. On read, valueOf throws if the name is not
            // a RequiredMode constant.
            parcel.writeString(required.name)
        }
        // width and height are non-null Ints, so they are written directly without a flag.
        parcel.writeInt(width)
        parcel.writeInt(height)
        if (assetWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(assetWidth)
        }
        if (assetHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(assetHeight)
        }
        if (expandedWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expandedWidth)
        }
        if (expandedHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expandedHeight)
        }
        parcel.writeString(adSlotId)
        // renderingMode is non-null, so its name is written without a flag and restored with
        // valueOf.
        parcel.writeString(renderingMode.name)
        parcel.writeInt(staticResources.size)
        for (resource in staticResources) {
            parcel.writeParcelable(resource, flags)
        }
        parcel.writeStringList(iFrameResources)
        parcel.writeStringList(htmlResources)
        // The nullable Boolean takes two ints: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1. The reader turns the second int back with != 0.
        if (xmlEncoded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (xmlEncoded) 1 else 0)
        }
        parcel.writeString(altText)
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel; createFromParcel simply
     * delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ResolvedCompanionImpl> {
        override fun createFromParcel(parcel: Parcel): ResolvedCompanionImpl {
            return ResolvedCompanionImpl(parcel)
        }

        override fun newArray(size: Int): Array<ResolvedCompanionImpl?> {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return arrayOfNulls(size)
        }
    }
}

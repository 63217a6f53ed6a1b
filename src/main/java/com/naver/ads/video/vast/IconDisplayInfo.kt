/*
 * Wraps a ResolvedIcon together with a resource code and value, and exposes the icon's own
 * properties so the wrapper can be used wherever a ResolvedIcon is expected. Only the code, the
 * value and the wrapped icon are written to a Parcel; the delegated properties are copied from the
 * icon again when the parcel is read back.
 */
package com.naver.ads.video.vast

import android.os.Parcel
import android.os.Parcelable

data class IconDisplayInfo internal constructor(
    val resourceCode: String?,
    val resourceValue: String?,
    val resolvedIcon: ResolvedIcon
) : ResolvedIcon {

    /**
     * Null when resourceCode is null or matches no NoticeType code.
     */
    private val staticResourceCode = NoticeType.fromCode(resourceCode)

    // Values are copied from the resolved icon once, at construction.
    override val program = resolvedIcon.program
    override val width = resolvedIcon.width
    override val height = resolvedIcon.height
    override val xPosition = resolvedIcon.xPosition
    override val yPosition = resolvedIcon.yPosition
    override val duration = resolvedIcon.duration
    override val offset = resolvedIcon.offset
    override val apiFramework = resolvedIcon.apiFramework
    override val clickThroughUrlTemplate = resolvedIcon.clickThroughUrlTemplate
    override val clickTrackingUrlTemplates = resolvedIcon.clickTrackingUrlTemplates
    override val customClickUrlTemplates = resolvedIcon.customClickUrlTemplates
    override val impressionUrlTemplates = resolvedIcon.impressionUrlTemplates
    override val staticResources = resolvedIcon.staticResources
    override val iFrameResources = resolvedIcon.iFrameResources
    override val htmlResources = resolvedIcon.htmlResources

    /**
     * Write order must match the read order in createFromParcel: two strings, then the icon.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceCode)
        parcel.writeString(resourceValue)
        parcel.writeParcelable(resolvedIcon, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        const val CODE_KEY = "code"
        const val VALUE_KEY = "value"

        @JvmField
        val CREATOR: Parcelable.Creator<IconDisplayInfo> = ParcelCreator()
    }

    class ParcelCreator internal constructor() : Parcelable.Creator<IconDisplayInfo> {
        /**
         * The !! throws NullPointerException if the parcel holds no icon.
         */
        override fun createFromParcel(parcel: Parcel): IconDisplayInfo = IconDisplayInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(IconDisplayInfo::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<IconDisplayInfo?> = arrayOfNulls(size)
    }

    public enum class NoticeType(val code: String) {
        NDA_PROVIDER("NDA.MESSAGE.PROVIDER_NOTICE"),
        NDA_AD_PROVIDER("NDA.MESSAGE.AD_PROVIDER_NOTICE"),
        NDA_ELECTION_AD("NDA.MESSAGE.ELECTION_AD"),
        NDA_EVENT_ALERT("NDA.MESSAGE.EVENT_ALERT"),
        NDA_KEYWORD_AD("NDA.MESSAGE.KEYWORD_AD");

        public companion object {
            /**
             * The comparison is case-sensitive and must match the full code string.
             */
            public fun fromCode(code: String?): NoticeType? {
                return values().firstOrNull { it.code == code }
            }
        }
    }
}

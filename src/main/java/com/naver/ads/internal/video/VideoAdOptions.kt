package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.StaticResource
import app.nas.common.Preconditions
import org.xmlpull.v1.XmlPullParser
import xml.XmlObjectFactory

data class VideoAdOptions(
    override val creativeType: String,
    override val content: String?
) : StaticResource, Parcelable {

    companion object : XmlObjectFactory<VideoAdOptions> {
        const val CREATIVE_TYPE_ATTR = "creativeType"

        @JvmField
        val CREATOR: Parcelable.Creator<VideoAdOptions> = Creator()

        override fun createFromXmlPullParser(parser: XmlPullParser) = parse(parser)

        @JvmStatic
        fun parse(xpp: XmlPullParser): VideoAdOptions {
            val creativeType = getStringAttributeValue(xpp, CREATIVE_TYPE_ATTR)
            val content = getContent(xpp)

            // A missing creativeType throws here. Content may stay null.
            return VideoAdOptions(
                creativeType = Preconditions.checkNotNull(
                    creativeType,
                    "creativeType is required attribute."
                ),
                content = content,
            )
        }
    }

    override fun describeContents() = 0

    override fun toString(): String = "StaticResourceImpl(creativeType=$creativeType, content=$content)"

    /**
     * The write order must match the read order in Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(creativeType)
        writeString(content)
    }

    class Creator : Parcelable.Creator<VideoAdOptions> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            VideoAdOptions(
                creativeType = parcel.readString()!!,
                content = parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<VideoAdOptions?>(size)
    }
}

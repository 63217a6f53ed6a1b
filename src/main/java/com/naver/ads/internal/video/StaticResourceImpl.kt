/*
 * Models a VAST static resource, made of a required creativeType attribute and the element's text
 * content, parsed from XML and passed as a Parcelable. parse enforces creativeType through
 * Preconditions before construction. The parcel writes and reads the two strings in the same
 * order, so any new field must be added in the same position on both sides.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.StaticResource
import app.nas.common.Preconditions
import org.xmlpull.v1.XmlPullParser
import xml.XmlObjectFactory

data class StaticResourceImpl(
    override val creativeType: String,
    override val content: String?
) : StaticResource, Parcelable {

    companion object : XmlObjectFactory<StaticResourceImpl> {
        const val CREATIVE_TYPE_ATTR = "creativeType"

        @JvmField
        val CREATOR: Parcelable.Creator<StaticResourceImpl> = Creator()

        override fun createFromXmlPullParser(parser: XmlPullParser) = parse(parser)

        @JvmStatic
        fun parse(xpp: XmlPullParser): StaticResourceImpl {
            // Unlike JavaScriptResourceImpl, no fallback value is passed here; the checkNotNull
            // below is what makes creativeType mandatory.
            val creativeType = getStringAttributeValue(xpp, CREATIVE_TYPE_ATTR)
            val content = getContent(xpp)

            return StaticResourceImpl(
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

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(creativeType)
        writeString(content)
    }

    class Creator : Parcelable.Creator<StaticResourceImpl> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Strings are read in write order; a null creativeType in the parcel throws at !!.
            StaticResourceImpl(
                creativeType = parcel.readString()!!,
                content = parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<StaticResourceImpl?>(size)
    }
}

/*
 * Represents a VAST closed caption file taken from one XML element: the type and language
 * attributes, plus the element's text as the URI. The companion object works as the XML factory by
 * delegating createFromXmlPullParser to parse. CREATOR restores an instance from a Parcel by
 * reading the three strings back in the order writeToParcel wrote them, and all three may be null
 * at every step.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import xml.XmlElementParser
import com.naver.ads.video.vast.raw.ClosedCaptionFile
import org.xmlpull.v1.XmlPullParser
import xml.XmlObjectFactory

internal data class ClosedCaptionFileImpl internal constructor(
    val type: String?,
    val language: String?,
    val uri: String?
) : ClosedCaptionFile, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(language)
        dest.writeString(uri)
    }

    companion object ClosedCaptionFileParser : XmlObjectFactory<ClosedCaptionFileImpl> {

        const val TYPE_ATTRIBUTE = "type"
        const val LANGUAGE_ATTRIBUTE = "language"

        @JvmField
        val CREATOR: Parcelable.Creator<ClosedCaptionFileImpl> = ClosedCaptionFileCreator()

        @JvmStatic
        fun parse(xpp: XmlPullParser): ClosedCaptionFileImpl {
            // Nothing is validated here. A missing attribute or empty content simply leaves that
            // field null, and the result is still built.
            return ClosedCaptionFileImpl(
                type = xpp.getStringAttributeValue(TYPE_ATTRIBUTE),
                language = xpp.getStringAttributeValue(LANGUAGE_ATTRIBUTE),
                uri = xpp.getContent()
            )
        }

        override fun createFromXmlPullParser(xpp: XmlPullParser): ClosedCaptionFileImpl {
            return parse(xpp)
        }
    }

    class ClosedCaptionFileCreator : Parcelable.Creator<ClosedCaptionFileImpl> {
        override fun createFromParcel(source: Parcel): ClosedCaptionFileImpl {
            // Reads follow the write order type, language, uri. Reordering one side without the
            // other would silently swap the values, because all three are plain strings.
            return ClosedCaptionFileImpl(
                type = source.readString(),
                language = source.readString(),
                uri = source.readString()
            )
        }

        override fun newArray(size: Int): Array<out ClosedCaptionFileImpl?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds one interactive creative file entry from VAST XML and carries it across an Android Parcel.
 * The companion parses it from an XmlPullParser, taking three attributes plus the element content
 * as uri, and also serves as its XmlObjectFactory. CREATOR rebuilds an instance by reading values
 * in the same order that writeToParcel writes them.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import org.xmlpull.v1.XmlPullParser
import xml.XmlObjectFactory

public data class InteractiveCreativeFileImpl internal constructor(
    override val type: String?,
    override val apiFramework: String?,
    override val variableDuration: Boolean?,
    override val uri: String?,
) : InteractiveCreativeFile {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel field for field, or every
     * later value is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(apiFramework)
        // A presence flag comes before the value.
        if (variableDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (variableDuration) 1 else 0)
        }
        parcel.writeString(uri)
    }

    private class ParcelCreator : Parcelable.Creator<InteractiveCreativeFileImpl> {
        override fun createFromParcel(parcel: Parcel) = InteractiveCreativeFileImpl(
            type = parcel.readString(),
            apiFramework = parcel.readString(),
            variableDuration = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            uri = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<InteractiveCreativeFileImpl?>(size)
    }

    internal companion object : XmlObjectFactory<InteractiveCreativeFileImpl> {
        private const val TYPE_ATTR = "type"
        private const val API_FRAMEWORK_ATTR = "apiFramework"
        private const val VARIABLE_DURATION_ATTR = "variableDuration"

        @JvmStatic
        fun parse(xpp: XmlPullParser) = InteractiveCreativeFileImpl(
            type = xpp.getStringAttributeValue(TYPE_ATTR),
            apiFramework = xpp.getStringAttributeValue(API_FRAMEWORK_ATTR),
            variableDuration = xpp.getBooleanAttributeValue(VARIABLE_DURATION_ATTR),
            uri = xpp.getContent(),
        )

        override fun createFromXmlPullParser(parser: XmlPullParser): InteractiveCreativeFileImpl =
            parse(parser)

        @JvmField
        public val CREATOR: Parcelable.Creator<InteractiveCreativeFileImpl> = ParcelCreator()
    }
}

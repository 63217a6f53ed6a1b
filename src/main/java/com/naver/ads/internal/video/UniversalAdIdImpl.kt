/*
 * Represents a VAST universal ad id read from XML and makes it Parcelable for passing between
 * Android components. Every field defaults to "unknown", and the parser passes the same fallback
 * for both attributes and for missing text, so all three strings are non-null.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import xml.XmlElementParser
import com.naver.ads.video.vast.raw.UniversalAdId
import org.xmlpull.v1.XmlPullParser
import xml.XmlObjectFactory

data class UniversalAdIdImpl(
    override val idRegistry: String = UNKNOWN_VALUE,
    val idValue: String = UNKNOWN_VALUE,
    override val value: String = UNKNOWN_VALUE
) : UniversalAdId, Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes idRegistry, idValue and value in that order, and UniversalAdIdCreator reads them back
     * in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idRegistry)
        dest.writeString(idValue)
        dest.writeString(value)
    }

    companion object {
        const val ID_REGISTRY_ATTR = "idRegistry"
        const val ID_VALUE_ATTR = "idValue"
        const val UNKNOWN_VALUE = "unknown"
        /**
         * A single parser instance is shared by every call to the companion's parse.
         */
        val universalAdIdParser = UniversalAdIdParser()

        @JvmField
        val CREATOR: Parcelable.Creator<UniversalAdIdImpl> = UniversalAdIdCreator()

        @JvmStatic
        fun parse(parser: XmlPullParser): UniversalAdIdImpl {
            return universalAdIdParser.parse(parser)
        }
    }

    class UniversalAdIdParser : XmlObjectFactory<UniversalAdIdImpl> {
        fun parse(xpp: XmlPullParser): UniversalAdIdImpl {
            val idRegistryAttr = getStringAttributeValue(xpp, ID_REGISTRY_ATTR, UNKNOWN_VALUE)
            val idValue = getStringAttributeValue(xpp, ID_VALUE_ATTR, UNKNOWN_VALUE)
            // The element text becomes value, or "unknown" when getContent returns null.
            val value = getContent(xpp) ?: UNKNOWN_VALUE

            return UniversalAdIdImpl(idRegistryAttr, idValue, value)
        }

        override fun createFromXmlPullParser(xpp: XmlPullParser): UniversalAdIdImpl {
            return parse(xpp)
        }
    }

    class UniversalAdIdCreator : Parcelable.Creator<UniversalAdIdImpl> {
        /**
         * The !! assertions hold because writeToParcel writes three non-null strings.
         */
        override fun createFromParcel(source: Parcel) =
            UniversalAdIdImpl(source.readString()!!, source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<UniversalAdIdImpl?> = arrayOfNulls(size)
    }
}

/*
 * Models a VAST AdSystem value. parse reads the version attribute and the element text from an
 * XmlPullParser, and the parcel methods write and read those two nullable strings in the same
 * order.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.AdSystem
import org.xmlpull.v1.XmlPullParser
import xml.XmlObjectFactory

data class AdSystemImpl(
    override val version: String?,
    override val adServerName: String?
) : AdSystem, Parcelable {

    /**
     * Reads version before adServerName, matching writeToParcel; swapping the order on either side
     * would exchange the two fields.
     */
    internal class AdSystemCreator : Parcelable.Creator<AdSystemImpl> {
        override fun createFromParcel(parcel: Parcel): AdSystemImpl {
            val version = parcel.readString()
            val adServerName = parcel.readString()
            return AdSystemImpl(version, adServerName)
        }

        override fun newArray(size: Int): Array<AdSystemImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object : XmlObjectFactory<AdSystemImpl> {
        @JvmField
        val CREATOR: Parcelable.Creator<AdSystemImpl> = AdSystemCreator()

        @Suppress("MemberVisibilityCanBePrivate")
        const val VERSION_ATTR = "version"

        override fun createFromXmlPullParser(parser: XmlPullParser): AdSystemImpl {
            return parse(parser)
        }

        @JvmStatic
        fun parse(xpp: XmlPullParser): AdSystemImpl {
            // XmlPullParser attributes can only be read while the parser sits on a start tag, so
            // this read must come before the content is read.
            val version = getStringAttributeValue(xpp, VERSION_ATTR)

            val adServerName = xpp.getContent()

            return AdSystemImpl(version, adServerName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(version)
        out.writeString(adServerName)
    }
}

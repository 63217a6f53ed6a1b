/*
 * Represents a VAST category built from an XML element: the authority attribute and the element's
 * text content become its two fields. The companion object is the XML factory, and
 * createFromXmlPullParser simply delegates to parse. CREATOR rebuilds an instance from a Parcel by
 * reading the two strings in the same order that writeToParcel writes them.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import app.nas.common.Preconditions
import xml.XmlElementParser
import com.naver.ads.video.vast.raw.Category
import org.xmlpull.v1.XmlPullParser
import xml.XmlObjectFactory

internal data class CategoryImpl internal constructor(
    val authority: String,
    override val categoryCode: String?
) : Category, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authority)
        dest.writeString(categoryCode)
    }

    companion object CategoryParser : XmlObjectFactory<CategoryImpl> {

        const val AUTHORITY_ATTRIBUTE = "authority"

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryImpl> = CategoryCreator()

        @JvmStatic
        fun parse(xpp: XmlPullParser): CategoryImpl {
            // The authority attribute may be absent. The constructor needs a non-null String, so
            // checkNotNull must yield one before any instance exists. The text content, by
            // contrast, is passed on as is and may be null.
            val authority = xpp.getStringAttributeValue(AUTHORITY_ATTRIBUTE)
            val code = xpp.getContent()

            return CategoryImpl(
                authority = Preconditions.checkNotNull(authority, "authority is required element."),
                categoryCode = code
            )
        }

        override fun createFromXmlPullParser(xpp: XmlPullParser): CategoryImpl {
            return parse(xpp)
        }
    }

    class CategoryCreator : Parcelable.Creator<CategoryImpl> {
        override fun createFromParcel(source: Parcel): CategoryImpl {
            return CategoryImpl(
                authority = source.readString()!!,
                categoryCode = source.readString()
            )
        }

        override fun newArray(size: Int): Array<out CategoryImpl?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds an advertiser's id and name, read from an XML element and carried across Android Parcels.
 * The companion's parse takes the id from the "id" attribute and the name from the element's
 * content. writeToParcel writes the id and then the name. VastAdvertiserCreator reads two strings
 * back in that same order, so the two must change together.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Advertiser
import org.xmlpull.v1.XmlPullParser
import xml.XmlElementParser
import xml.XmlObjectFactory

data class VastAdvertiser(
    private val advertiserId: String?,
    private val advertiserName: String?,
) : Advertiser {

    override fun getId(): String? {
        return advertiserId
    }

    override fun getName(): String? {
        return advertiserName
    }

    /**
     * Replaces the data class's generated toString, which is why the label differs from the class
     * name.
     */
    override fun toString(): String {
        return "AdvertiserImpl(id=$advertiserId, name=$advertiserName)"
    }

    class VastAdvertiserCreator : Parcelable.Creator<VastAdvertiser> {

        override fun createFromParcel(parcel: Parcel): VastAdvertiser {
            // Reads the id first and the name second, mirroring writeToParcel. Swapping either
            // side would silently swap the two fields.
            return VastAdvertiser(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VastAdvertiser?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(advertiserId)
        dest.writeString(advertiserName)
    }

    companion object : XmlObjectFactory<VastAdvertiser> {
        private const val ID_KEY = "id"

        @JvmField
        val CREATOR: Parcelable.Creator<VastAdvertiser> = VastAdvertiserCreator()

        @JvmStatic
        fun parse(xpp: XmlPullParser): VastAdvertiser {
            return VastAdvertiser(
                getStringAttributeValue(xpp, ID_KEY),
                getContent(xpp)
            )
        }

        override fun createFromXmlPullParser(xpp: XmlPullParser): VastAdvertiser {
            return parse(xpp)
        }
    }
}

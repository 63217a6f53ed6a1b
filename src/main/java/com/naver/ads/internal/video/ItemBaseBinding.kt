package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Tracking
import org.xmlpull.v1.XmlPullParser
import ad.vast.VideoEvent
import xml.XmlObjectFactory

data class ItemBaseBinding(
    override val event: VideoEvent,
    override val offset: String?,
    override val url: String
) : Tracking, Parcelable {

    companion object : XmlObjectFactory<ItemBaseBinding> {
        const val EVENT_ATTR = "event"
        const val OFFSET_ATTR = "offset"
        const val DEFAULT_URL = ""

        @JvmField
        val CREATOR: Parcelable.Creator<ItemBaseBinding> = Creator()

        override fun createFromXmlPullParser(parser: XmlPullParser) = parse(parser)

        @JvmStatic
        fun parse(xpp: XmlPullParser): ItemBaseBinding {
            val event = VideoEvent.parse(getStringAttributeValue(xpp, EVENT_ATTR))
            // A blank offset counts as absent. Start and quartile events get fixed percent
            // offsets; other events keep null.
            val offset = getStringAttributeValue(xpp, OFFSET_ATTR).takeUnless {
                it.isNullOrBlank()
            }.let {
                it ?: when (event) {
                    VideoEvent.START -> "0%"
                    VideoEvent.FIRST_QUARTILE -> "25%"
                    VideoEvent.MID_POINT -> "50%"
                    VideoEvent.THIRD_QUARTILE -> "75%"
                    else -> null
                }
            }
            // Missing content becomes "" so url stays non-null.
            val url = getContent(xpp) ?: DEFAULT_URL

            return ItemBaseBinding(event = event, offset = offset, url = url)
        }
    }

    override fun describeContents() = 0

    override fun toString(): String = "TrackingImpl(event=$event, offset=$offset, url=$url)"

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The event travels as its enum name and is restored with valueOf, which throws on a name
        // it does not know.
        writeString(event.name)
        writeString(offset)
        writeString(url)
    }

    class Creator : Parcelable.Creator<ItemBaseBinding> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ItemBaseBinding(
                event = VideoEvent.valueOf(parcel.readString()!!),
                offset = parcel.readString(),
                url = parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ItemBaseBinding?>(size)
    }
}

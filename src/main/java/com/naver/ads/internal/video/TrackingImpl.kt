/*
 * Models a VAST tracking entry: the event it fires on, an optional playback offset and the URL
 * taken from the element's text. parse requires a recognized event, and when the XML gives no
 * offset it fills in a percent offset for the start and quartile events. The Parcelable form
 * stores the event by its enum name and must be read back in the same order as it is written.
 */
package com.naver.ads.internal.video

import app.nas.common.Preconditions
import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Tracking
import org.xmlpull.v1.XmlPullParser
import ad.vast.VideoEvent
import xml.XmlObjectFactory

data class TrackingImpl(
    override val event: VideoEvent,
    override val offset: String?,
    override val url: String
) : Tracking, Parcelable {

    companion object : XmlObjectFactory<TrackingImpl> {
        const val EVENT_ATTR = "event"
        const val OFFSET_ATTR = "offset"
        const val DEFAULT_URL = ""

        @JvmField
        val CREATOR: Parcelable.Creator<TrackingImpl> = Creator()

        override fun createFromXmlPullParser(parser: XmlPullParser) = parse(parser)

        @JvmStatic
        fun parse(xpp: XmlPullParser): TrackingImpl {
            val event = Preconditions.checkNotNull(VideoEvent.parse(getStringAttributeValue(xpp, EVENT_ATTR)), "event is required attribute.")
            // A blank offset counts as missing; then START maps to '0%', the three quartiles to
            // '25%', '50%' and '75%', and any other event keeps null.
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
            // Missing text becomes DEFAULT_URL, so url is never null.
            val url = getContent(xpp) ?: DEFAULT_URL

            return TrackingImpl(event = event, offset = offset, url = url)
        }
    }

    override fun describeContents() = 0

    override fun toString(): String = "TrackingImpl(event=$event, offset=$offset, url=$url)"

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(event.name)
        writeString(offset)
        writeString(url)
    }

    class Creator : Parcelable.Creator<TrackingImpl> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The event is restored from its enum name with valueOf, which throws if the name is
            // not a VideoEvent constant.
            TrackingImpl(
                event = VideoEvent.valueOf(parcel.readString()!!),
                offset = parcel.readString(),
                url = parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TrackingImpl?>(size)
    }
}
